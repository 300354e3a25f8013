/*
 * Plays a recorded live broadcast and replays its chat messages in step with playback. The intent
 * supplies the recording's address, start and end times and chat room. The activity then requests
 * three things: the detail, which yields the play URLs, the host info and the `_id`; the
 * page-by-page list of other recordings for the drawer; and the chat messages for the recording's
 * time window. Once a play list arrives, a once-a-second task moves the seek bar and time text and
 * appends every chat message whose timestamp has been passed. Resume and pause report open and
 * close events with `_id`. Picking a drawer entry resets the state and reloads the detail and
 * chat.
 */
package cc.block.one.ijkplayermd;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.adapter.livebroadcast.LiveBroadcastChatRoomAdapter;
import cc.block.one.adapter.livebroadcast.PlaybackDefinitionAdapter;
import cc.block.one.adapter.livebroadcast.PlaybackListAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.LiveBroadcastChatroomData;
import cc.block.one.data.LiveBroadcastData;
import cc.block.one.data.LivePlayBackData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.ijkplayermd.weight.media.IjkVideoView;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.ThreadPoolExecutorUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.CommonPopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayBackActivity extends AppCompatActivity {
    @Bind(R.id.viewTop)
    View viewTop;
    @Bind(R.id.video_view)
    IjkVideoView videoView;
    @Bind(R.id.tv_loading_info)
    TextView tvLoadingInfo;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.rl_loading_layout)
    RelativeLayout rlLoadingLayout;
    @Bind(R.id.viewHeadBackground)
    View viewHeadBackground;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvHead)
    TextView tvHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivAudience)
    ImageView ivAudience;
    @Bind(R.id.tvAudience)
    TextView tvAudience;
    @Bind(R.id.barrier)
    Barrier barrier;
    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.rvComment)
    RecyclerView rvComment;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.tvTotalTime)
    TextView tvTotalTime;
    @Bind(R.id.tvSetting)
    TextView tvSetting;
    @Bind(R.id.ivList)
    ImageView ivList;
    @Bind(R.id.clBottom)
    ConstraintLayout clBottom;

    private String chatroomStartTime;
    private String chatroomEndTime;

    private Boolean isFirstLoad = true;
    private List<LivePlayBackData.PlayListBean> playList = new ArrayList<>();
    /**
     * Every recording with a start time loaded so far; each page of the list is appended, never replaced.
     */
    private List<LiveBroadcastData.ListBean> playBackList = new ArrayList<>();

    private String ossUrl = "";
    private String liveStreamId = "";

    /**
     * Seek bar resolution: progress runs from 0 to this value, and positions scale to it as a
     * fraction of the video duration.
     */
    private long SeekBarMaxProgress = 1000;
    //默认画质
    private int definitionIndex = 0;
    //播放回放列表页码
    private int playBackListPage = 0;

    /**
     * Recording start in epoch milliseconds (startedAt seconds × 1000). Adding the playback
     * position to it gives the moment a chat message must have been posted to be shown.
     */
    private Long chatroomTime = 0l;

    private List<LiveBroadcastChatroomData.ListBean> chatroomList = new ArrayList<>();
    /**
     * Index of the next message in `chatroomList` not yet added to the comment list. It only moves
     * forward until a new chat response resets it to 0.
     */
    private int chatroomIndex = 0;
    private String chatroom;


    /**
     * A single buffer shared by every `stringForTime` call. It is truncated before each format, so
     * the result is only valid until the next call.
     */
    StringBuilder mFormatterBuilder;
    Formatter mFormatter;

    /**
     * Handle of the once-a-second `timeRunnable` schedule. It is null until a play list has
     * arrived, and `onResume` restarts the timer only when it is non-null.
     */
    private ScheduledFuture scheduledFuture;
    private Runnable timeRunnable;

    private Long startedAt;
    private int userNum = -1;
    @Bind(R.id.clContent)
    ConstraintLayout clContent;
    @Bind(R.id.tvLiveBroadcast)
    TextView tvLiveBroadcast;
    @Bind(R.id.rvPlaybackLisk)
    RecyclerView rvPlaybackLisk;
    @Bind(R.id.clDrawer)
    ConstraintLayout clDrawer;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.srlPlaybackLisk)
    SmartRefreshLayout srlPlaybackLisk;

    private SubscriberOnNextListener livePlayBackDetailSubscriberdListener;
    private SubscriberOnNextListener playBackListSubscriberdListener;
    private SubscriberOnNextListener liveBroadcastBarragesSubscriberdListener;
    private SubscriberOnNextListener postLiveBroadcastClickSubscriberdListener;

    /**
     * Id returned by the open report. `postCloseVedio` sends it back, so the close report pairs
     * with the open report only if that response arrived first.
     */
    private String startId;
    private String _id;
    private long startTime;
    private long endTime;

    /**
     * Playback position in milliseconds saved in `onPause` and sought to in `onResume`. Zero means
     * no seek.
     */
    private int videoCurrentPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        getString(R.string.pref_key_player);
        setContentView(R.layout.app_activity_playback);
        // Order matters: the views must be bound before any listener setup, and the intent must be
        // read before the requests use `ossUrl`, `liveStreamId` and the chat window. `initOnNext`
        // must precede the request calls because each request wraps a listener field. The comment
        // and drawer adapters must exist before the responses cast and fill them.
        ButterKnife.bind(this);

        analysIntent();
        initOnNext();
        initView();
        initDrawer();
        getLivePlayBackDetail();
        getPlayBackList();
        getPlaybackChatroom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is restarted only when a schedule already exists, meaning the play list has
        // loaded. This undoes the cancel in `onPause`.
        if(!Utils.isNull(scheduledFuture)) {
            scheduledFuture = ThreadPoolExecutorUtils.getInstance().getScheduledThreadPool().scheduleWithFixedDelay(timeRunnable, 0, 1, TimeUnit.SECONDS);
        }

        // Restores the position saved by `onPause`. A definition switch clears it to 0, which
        // skips this seek.
        if(!Utils.isNull(videoView) && videoCurrentPosition != 0){
            videoView.seekTo(videoCurrentPosition);
        }

        // Each resume reports a new open event, paired with the close event sent from `onPause`.
        postOpenVedio();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(!Utils.isNull(scheduledFuture)){
            scheduledFuture.cancel(true);
        }
        if(!Utils.isNull(videoView)) {
            // Saves the position before the close report and before `onStop` stops playback, so
            // `onResume` can seek back to it.
            videoCurrentPosition = videoView.getCurrentPosition();
        }

        postCloseVedio();
    }

    private void postOpenVedio(){
        if(Utils.isNull(_id)){
            return;
        }
        // Sends an open event: `startTime` carries the current time while `endTime` is 0, and
        // `startId` is cleared so the response can supply a fresh one. `startTime` is reset right
        // after the request is issued, so a later close report carries only `endTime`.
        startTime = Calendar.getInstance().getTimeInMillis();
        startId = "";
        postLiveBroadcastClick();
        startTime = 0;
    }


    private void postCloseVedio() {
        if(Utils.isNull(_id)){
            return;
        }
        // Sends a close event carrying the `startId` from the last open response and the current
        // time. `endTime` is then reset to 0.
        endTime = Calendar.getInstance().getTimeInMillis();
        postLiveBroadcastClick();
        endTime = 0;
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(videoView != null){
            // Stops the player entirely. Playback resumes only after a new URI is set, and
            // `videoCurrentPosition` is saved in `onPause`, which runs before this method.
            videoView.stopPlayback();
        }
    }

    private void initView() {
        mFormatterBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatterBuilder, Locale.getDefault());

        tvTotalTime.setText(stringForTime(0));
        tvTime.setText(stringForTime(0));

        timeRunnable = new Runnable() {
            @Override
            public void run() {
                // The schedule runs on a pool thread, so all player and view access is posted to
                // the UI thread.
                runOnUiThread(new Runnable(){
                    @Override
                    public void run() {

                        int currentPosition = (int) videoView.getCurrentPosition();
                        int duration = (int) videoView.getDuration();
                        // Maps position to seek bar progress: at 150000 ms of a 600000 ms video,
                        // 1000 × 150000 / 600000 = 250.
                        long progress = (SeekBarMaxProgress * currentPosition / duration);
                        // While the user drags, the drag listener owns the bar and time text, so
                        // the timer leaves them alone.
                        if(!isSeekBarSetting){
                            seekBar.setProgress((int) progress);
                            tvTime.setText(stringForTime(currentPosition));
                        }

                        int count = 0;

                        // append every chat message whose timestamp has been reached by playback
                        for(int i = chatroomIndex;i<chatroomList.size()&&chatroomList.get(chatroomIndex).getTimestamp()<(chatroomTime + currentPosition);i++){
                            ((LiveBroadcastChatRoomAdapter)rvComment.getAdapter()).getDataList().add(chatroomList.get(chatroomIndex));
                            ++chatroomIndex;
                            ++count;
                        }

                        if(count == 0){
                            return;
                        }
                        // Only the newly appended rows are announced, and the list scrolls to the
                        // last one. When nothing was added, the method returned early above, so no
                        // scroll happens.
                        rvComment.getAdapter().notifyItemRangeInserted(rvComment.getAdapter().getItemCount()-count,count);
                        rvComment.scrollToPosition(rvComment.getAdapter().getItemCount()-1);

                    }
                });
            }
        };

        seekBar.setMax((int) SeekBarMaxProgress);
        seekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

        // Starts playback as soon as the player is prepared, and shows the duration only then,
        // because it is not known before.
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                videoView.start();

                long duration = videoView.getDuration();
                tvTotalTime.setText(stringForTime((int) duration));
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        // Shows the loading overlay while buffering. The first video frame or the
                        // end of buffering hides it again.
                        rlLoadingLayout.setVisibility(View.VISIBLE);
                        if(videoView.isPlaying()){
                            ivPlay.setImageResource(R.mipmap.ic_play_white);
                        }
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        rlLoadingLayout.setVisibility(View.GONE);
                        break;
                }
                // Returning false leaves each info event unhandled for any other processing by the
                // player.
                return false;
            }
        });

        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(new LiveBroadcastChatRoomAdapter(this));
    }

    private void initDrawer() {
        // The scrim is fully transparent, and the drawer is locked closed so swipes cannot open
        // it. It opens only through `openDrawer` from the list button.
        drawerLayout.setScrimColor(0x00000000);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rvPlaybackLisk.setLayoutManager(new LinearLayoutManager(this));
        PlaybackListAdapter adapter = new PlaybackListAdapter(this);
        adapter.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {

                // Tapping the recording already playing does nothing.
                if(position == adapter.getSelectIndex()){
                    return;
                }

                // The close report uses the current `_id` before the switch. The detail response
                // for the new recording then sets a new `_id` and sends an open report.
                postCloseVedio();

                // Clears the old definitions, the pending chat and the shown chat, so messages
                // from two recordings never mix. A new detail response appends its URLs to an
                // empty list.
                playList.clear();
                chatroomList.clear();
                ((LiveBroadcastChatRoomAdapter)rvComment.getAdapter()).getDataList().clear();
                rvComment.getAdapter().notifyDataSetChanged();

                rlLoadingLayout.setVisibility(View.VISIBLE);

                drawerLayout.closeDrawers();

                // `position` indexes `playBackList` directly. This works because the list and the
                // adapter's labels are appended together, entry for entry.
                ossUrl = playBackList.get(position).getOss_url();
                startedAt = playBackList.get(position).getStarted_at();
                ((PlaybackListAdapter)rvPlaybackLisk.getAdapter()).setSelectIndex(position);
                rvPlaybackLisk.getAdapter().notifyDataSetChanged();

                // The chat window and the offset are rebuilt from the chosen recording's start and
                // end seconds, in milliseconds, the same way `analysIntent` builds them from the
                // intent.
                chatroomStartTime = "" + playBackList.get(position).getStarted_at()*1000;
                chatroom = playBackList.get(position).getChatroom();
                chatroomEndTime = "" + playBackList.get(position).getEnded_at()*1000;
                chatroomTime = playBackList.get(position).getStarted_at()*1000;

                getLivePlayBackDetail();
                getPlaybackChatroom();

                drawerLayout.closeDrawers();
            }
        });
        rvPlaybackLisk.setAdapter(adapter);
        ViewUtils.setSMRLDefaultSetting(srlPlaybackLisk);

        srlPlaybackLisk.setEnableRefresh(false);
        srlPlaybackLisk.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page. If that request fails, its error handler steps the page
                // back so the next load-more retries it. The load-more indicator is closed after
                // 2000 ms whether or not the page has arrived.
                ++playBackListPage;
                getPlayBackList();
                srlPlaybackLisk.finishLoadMore(2000);
            }
        });

        // Sizes the drawer content to the window height. The list button sets it again each time
        // the drawer opens.
        clDrawer.getLayoutParams().height = ViewUtils.getWindowHeight(this);
        clDrawer.requestFocus();
    }

    private void analysIntent() {
        ossUrl = getIntent().getStringExtra("ossUrl");
        liveStreamId = getIntent().getStringExtra("liveStreamId");
        // `startedAt` and `endedAt` extras are in seconds and default to 0. They are multiplied by
        // 1000 for the millisecond chat window and the offset.
        startedAt = getIntent().getLongExtra("startedAt",0l);

        chatroomStartTime = "" + getIntent().getLongExtra("startedAt",0l)*1000;
        chatroom = getIntent().getStringExtra("chatroom");
        chatroomEndTime = "" + getIntent().getLongExtra("endedAt",0l)*1000;
        chatroomTime = getIntent().getLongExtra("startedAt",0l)*1000;

        // The audience count defaults to -1 when the extra is absent.
        userNum = getIntent().getIntExtra("userNum",-1);

    }

    private void initOnNext() {

        livePlayBackDetailSubscriberdListener = new SubscriberOnNextListener<HttpResponse<LivePlayBackData>>() {
            @Override
            public void onNext(HttpResponse<LivePlayBackData> httpResponse) {
                // The detail response appends its play URLs and starts the last entry, which then
                // becomes the selected definition in the popup.
                if(!Utils.isNull(httpResponse.getData().getPlay_list())) {
                    playList.addAll(httpResponse.getData().getPlay_list());

                    definitionIndex = playList.size()-1;
                    videoView.setVideoURI(Uri.parse(playList.get(definitionIndex).getUrl()));

                    tvSetting.setText(playList.get(definitionIndex).getResolution());

                    // Any earlier schedule is cancelled before a new one starts, so only one timer
                    // ever drives the seek bar and chat.
                    if(!Utils.isNull(scheduledFuture)){
                        scheduledFuture.cancel(true);
                    }
                    scheduledFuture = ThreadPoolExecutorUtils.getInstance().getScheduledThreadPool().scheduleWithFixedDelay(timeRunnable, 0, 1, TimeUnit.SECONDS);
                }
                // Without stream info, no header is shown and no `_id` is set, so no open report
                // is sent.
                if(Utils.isNull(httpResponse.getData().getStream())){
                    return;
                }
                if(!Utils.isNull(httpResponse.getData().getStream().getStreamer())) {
                    new GlideUtils().with(PlayBackActivity.this)
                            .load(httpResponse.getData().getStream().getStreamer().getAvatar())
                            .apply(GlideUtils.getInstance().getCircleCropOptions())
                            .into(ivHead);
                    tvName.setText(httpResponse.getData().getStream().getStreamer().getName() + " |");
                }
                tvHead.setText(httpResponse.getData().getStream().getName());
                tvAudience.setText(""+httpResponse.getData().getStream().getUser_num() + "次观看");
                // The stream id is needed by both reports. The open report is sent here because
                // the `onResume` attempt returns early while `_id` is still null.
                _id = httpResponse.getData().getStream().get_id();
                postOpenVedio();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("PlayBackActivity: liveBroadcastDetailSubscriberdListener",e);
            }
        };

        // Appends each recording that has a start time together with one "date time期" label.
        playBackListSubscriberdListener = new SubscriberOnNextListener<HttpResponse<LiveBroadcastData>>() {
            @Override
            public void onNext(HttpResponse<LiveBroadcastData> httpResponse) {
                if(!Utils.isNull(httpResponse.getData().getList())){
                    // Starts numbering at the adapter's current size, so select positions stay
                    // aligned with `playBackList` across appended pages.
                    int index = ((PlaybackListAdapter) rvPlaybackLisk.getAdapter()).getDataList().size();
                    for(LiveBroadcastData.ListBean bean: httpResponse.getData().getList()) {
                        if(Utils.isNull(bean.getStarted_at())){
                            continue;
                        }
                        playBackList.add(bean);
                        long stamp = bean.getStarted_at()*1000;
                        ((PlaybackListAdapter)rvPlaybackLisk.getAdapter()).getDataList().add(TimeUtils.formatDate("" + stamp) + " " + TimeUtils.timestampHMDate("" + stamp) + "期");

                        // Marks the recording that is playing, matched by start time. The first
                        // match wins, and only while no entry is selected.
                        if(bean.getStarted_at().longValue() == startedAt.longValue() && ((PlaybackListAdapter) rvPlaybackLisk.getAdapter()).getSelectIndex() < 0 ){
                            ((PlaybackListAdapter) rvPlaybackLisk.getAdapter()).setSelectIndex(index);
                        }
                        index++;
                    }
                    rvPlaybackLisk.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("PlayBackActivity: playBackListSubscriberdListener",e);
                if (playBackListPage > 0) --playBackListPage;
            }
        };

        liveBroadcastBarragesSubscriberdListener = new SubscriberOnNextListener<HttpResponse<List<LiveBroadcastChatroomData.ListBean>>>() {
            @Override
            public void onNext(HttpResponse<List<LiveBroadcastChatroomData.ListBean>> httpResponse) {
                if(Utils.isNull(httpResponse.getData())){
                    return;
                }
                // Replaces rather than appends, and restarts playback matching at the first
                // message.
                chatroomList.clear();
                chatroomIndex = 0;
                chatroomList.addAll(httpResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("PlayBackActivity: liveBroadcastBarragesSubscriberdListener");
            }
        };

        postLiveBroadcastClickSubscriberdListener = new SubscriberOnNextListener<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> httpResponse) {
                startId = httpResponse.getData();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("LiveBroadcastActivity: postLiveBroadcastClickSubscriberdListener");
            }
        };
    }


    /**
     * Loads the detail for the current `ossUrl`; the result arrives in
     * `livePlayBackDetailSubscriberdListener`.
     */
    private void getLivePlayBackDetail() {
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<LivePlayBackData>>(livePlayBackDetailSubscriberdListener);
        HttpMethodsBlockCC.getInstance().getLivePlayBackDetail(subscriber, ossUrl);
    }


    private void getPlayBackList() {
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<LiveBroadcastData>>(playBackListSubscriberdListener);
        // Requests page `playBackListPage` of this stream's recordings, 20 per page.
        HttpMethodsBlockCC.getInstance().getPlaybackLiveBroadcast(subscriber, ""+playBackListPage, "20", 2, liveStreamId);
    }

    private void getPlaybackChatroom() {
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<List<LiveBroadcastChatroomData.ListBean>>>(liveBroadcastBarragesSubscriberdListener);
        // Requests the chat for the current chat room between the window's start and end, both
        // given as millisecond strings.
        HttpMethodsBlockCC.getInstance().getPlaybackChatroom(subscriber, chatroom,chatroomStartTime,chatroomEndTime);
    }

    private SeekBar.OnSeekBarChangeListener  mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(!fromUser) return;


            // Raising the flag stops the timer from overwriting the bar during a drag. Only the
            // time text follows the finger; the player does not seek until release.
            isSeekBarSetting = true;
            // The progress is scaled back to a position; the duration is widened to long so the
            // product cannot overflow. With a 600000 ms video and progress 250, the position is
            // 600000 × 250 / 1000 = 150000 ms.
            long newPosition = ((long)videoView.getDuration() * progress) / SeekBarMaxProgress;
            tvTime.setText(stringForTime((int)newPosition));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {  }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int seekBarProgress = seekBar.getProgress();

            long newPosition = ((long)videoView.getDuration() * seekBarProgress) / SeekBarMaxProgress;
            videoView.seekTo((int)newPosition);

            // Clearing the flag after the seek hands the bar back to the timer.
            isSeekBarSetting = false;
        }
    };

    private Boolean isSeekBarSetting = false;

    @OnClick({R.id.ivClose, R.id.ivPlay, R.id.tvSetting,R.id.ivList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivPlay:
                // The play button toggles between playing and paused, and swaps the icon in the
                // same step.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    ivPlay.setImageResource(R.mipmap.ic_pause_white);
                } else {
                    videoView.start();
                    ivPlay.setImageResource(R.mipmap.ic_play_white);
                }
                break;
            case R.id.tvSetting:
                showPopupWindow(tvSetting);
                break;
            case R.id.ivList:
                drawerLayout.openDrawer(Gravity.END);
                clDrawer.getLayoutParams().height = ViewUtils.getWindowHeight(this);
                clDrawer.requestLayout();
                break;
        }
    }
    private void showPopupWindow(View view) {

        // With no definitions, no popup opens.
        if(Utils.isNull(playList)){
            return;
        }
        CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.app_popupwindow_playbackdefinition, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 1) {
            @Override
            protected void initView() {
                View view = getContentView();
                view.findViewById(R.id.clContent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPopupWindow().dismiss();
                    }
                });

                RecyclerView recyclerView = view.findViewById(R.id.rvDefintion);
                recyclerView.setLayoutManager(new LinearLayoutManager(PlayBackActivity.this));
                PlaybackDefinitionAdapter adapter = new PlaybackDefinitionAdapter(PlayBackActivity.this);

                // Each row shows the resolution and definition of one play list entry, in play
                // list order, so the tapped row position indexes `playList`.
                List<String> resolutions = new ArrayList<>();
                for (LivePlayBackData.PlayListBean bean : playList) {
                    resolutions.add(bean.getResolution()+" "+bean.getDefinition());
                }

                adapter.getDataList().addAll(resolutions);
                adapter.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        rlLoadingLayout.setVisibility(View.VISIBLE);

                        definitionIndex = position;
                        videoCurrentPosition = 0;

                        // The position is read before the new URI replaces the source, then
                        // applied to the new source, so the other definition continues from the
                        // same point.
                        int currentPosition = (int) videoView.getCurrentPosition();
                        videoView.setVideoURI(Uri.parse(playList.get(definitionIndex).getUrl()));
                        videoView.seekTo(currentPosition);

                        tvSetting.setText(playList.get(definitionIndex).getResolution());
                        getPopupWindow().dismiss();
                    }
                });

                // The current definition is highlighted when the popup opens.
                adapter.setSelectIndex(definitionIndex);
                recyclerView.setAdapter(adapter);
            }

            @Override
            protected void initEvent() {
            }
        };

        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(129);
        layoutGravity.setHoriGravity(256);
        layoutGravity.setVertGravity(8);
        popupWindow.showBashOfAnchor(view, layoutGravity, 0, 0);
    }

    private void postLiveBroadcastClick() {
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<String>>(postLiveBroadcastClickSubscriberdListener);
        // One request serves both reports: an open event has a nonzero `startTime`, and a close
        // event has a nonzero `endTime` and the returned `startId`.
        HttpMethodsBlockCC.getInstance().postLiveBroadcastClick(subscriber, "LIVEHISTORY", _id, startId, startTime, endTime);
    }


    /**
     * 将毫秒数转换成时分秒的字符串表示
     */
    private String stringForTime(int timeMs) {
        // Example: 3725000 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds, formatted as
        // "1:02:05". 65000 ms has no hours and formats as "01:05".
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Truncating the shared buffer makes each call return only its own text.
        mFormatterBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
