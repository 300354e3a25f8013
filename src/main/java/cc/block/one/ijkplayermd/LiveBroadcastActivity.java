/*
 * Plays a live stream and runs a polled chat room beside it. onCreate binds views, reads the
 * stream id, URL and chatroom from the intent, and makes the first detail and chat requests. While
 * the screen is resumed, a scheduled task repeats both requests every second. The detail response
 * fills the header once and refreshes the audience count each time; the chat response appends only
 * messages newer than the last id seen. Logged-in users can post messages. Start and end of
 * viewing are reported on resume and pause. The input bar is moved above the keyboard, and a
 * horizontal swipe slides the bottom bar off screen.
 */
package cc.block.one.ijkplayermd;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.livebroadcast.LiveBroadcastChatRoomAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.LiveBroadcastActivityData;
import cc.block.one.data.LiveBroadcastChatroomData;
import cc.block.one.data.UserLoginData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.ijkplayermd.weight.media.IjkVideoView;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.KeyboardktUtils;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.ThreadPoolExecutorUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.tool.loginwithpopwindow.KeyboardHeightObserver;
import cc.block.one.tool.loginwithpopwindow.KeyboardHeightProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 直播
 */
public class LiveBroadcastActivity extends AppCompatActivity implements KeyboardHeightObserver {

    /**
     * Fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @Bind(R.id.video_view)
    IjkVideoView videoView;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    @Bind(R.id.tv_loading_info)
    TextView tvLoadingInfo;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.rl_loading_layout)
    RelativeLayout rlLoadingLayout;
    @Bind(R.id.viewTop)
    View viewTop;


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

    @Bind(R.id.rvComment)
    RecyclerView rvComment;
    @Bind(R.id.viewInput)
    View viewInput;
    @Bind(R.id.ivInput)
    ImageView ivInput;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.clBottom)
    ConstraintLayout clBottom;
    @Bind(R.id.tvSend)
    TextView tvSend;

    /**
     * Boxed Boolean; it gates the one-time header setup in the detail response and is cleared
     * after the first response.
     */
    private Boolean isFirstLoad = true;
    /**
     * Comes from the intent; when absent it is taken from the first detail response's pull URL.
     */
    private String mUrl;
    /**
     * From the intent or the first detail response; chat polling and posting return early while it
     * is null.
     */
    private String chatroom;

    private SubscriberOnNextListener liveBroadcastBarragesSubscriberdListener;
    private SubscriberOnNextListener liveBroadcastDetailSubscriberdListener;
    private SubscriberOnNextListener postLiveBroadcastClickSubscriberdListener;
    private String _id;
    private int chatCount = 0;
    private int chatSize = 10;
    private ScheduledFuture scheduledFuture;
    /**
     * Highest chat message id already handled; -1 means none yet, and the chat request sends an
     * empty id while it is not positive.
     */
    private int message_id = -1;
    private int chatroomMaxSize = 100;
    /**
     * startId is returned by the server for the start report and sent back with the end report;
     * startTime and endTime are nonzero only during their own report call.
     */
    private String startId;
    private long startTime;
    private long endTime;
    private boolean isClickCancle = true;
    /**
     * Draft text kept from onPause so onResume can restore it.
     */
    private String inputText = "";
    /**
     * Polling task run by the scheduled pool in onResume; it only issues the two requests, whose
     * results arrive through the subscribers.
     */
    private Runnable runnable;
    KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Bottom margin of clBottom as laid out, restored whenever input is dismissed.
     */
    private int oriBottomMargin;
    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window is not resized for the keyboard, so the bar's position is adjusted by hand in
        // onKeyboardHeightChanged.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getString(R.string.pref_key_player);


        setContentView(R.layout.app_activity_livebroadcast);
        // Must follow setContentView so the ids exist.
        ButterKnife.bind(this);
        rootView = getWindow().getDecorView().getRootView();


        // Order matters: listeners must exist before subscribers wrap them, and initView reads _id
        // and chatroom from the intent before the two requests use them.
        initOnNext();
        initView();
        initshowAudience();
        getLiveBroadcastDetail();
        getliveBroadcastChatroom();
        runnable = new Runnable() {
            @Override
            public void run() {
                getLiveBroadcastDetail();
                getliveBroadcastChatroom();
            }
        };
        keyboardHeightProvider = new KeyboardHeightProvider(this);


        // Deferred until the content view is attached, so the margin read here is the laid-out
        // value; the provider starts and the keyboard is hidden only then.
        clContent.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();
                oriBottomMargin = params.bottomMargin;
                keyboardHeightProvider.start();
                etInput.clearFocus();
                KeyboardktUtils.INSTANCE.hideKeyboard(etInput);
            }
        });
    }

    /**
     * Horizontal drag in pixels needed to toggle the bar; isShowAudience is true while the bar is
     * in place.
     */
    float showAudienceDistance = 200;
    Boolean isShowAudience = true;

    @SuppressLint("ClickableViewAccessibility")
    private void initshowAudience() {
        final ValueAnimator.AnimatorUpdateListener showAudienceListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame moves clBottom horizontally to the animated x.
                clBottom.setX((float) valueAnimator.getAnimatedValue());
            }
        };
        clContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Drag distance is measured from where the finger went down.
                    touchX = event.getX();
                }


                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // E.g. down at x=100 and move to 360 gives 260 > 200, so the bar slides from 0
                    // to the window width over 700 ms; the flag flips before start so later MOVE
                    // events in the same drag do not start it again.
                    if (event.getX() - touchX > showAudienceDistance && isShowAudience) {
                        ValueAnimator anim = ValueAnimator.ofFloat(0, ViewUtils.getWindowWidth(LiveBroadcastActivity.this));
                        anim.setDuration(700);
                        anim.addUpdateListener(showAudienceListener);
                        isShowAudience = false;
                        anim.start();
                    }
                    // The mirror case: a leftward drag over 200 px slides a hidden bar back from
                    // the window width to 0.
                    if (touchX - event.getX() > showAudienceDistance && !isShowAudience) {
                        ValueAnimator anim = ValueAnimator.ofFloat(ViewUtils.getWindowWidth(LiveBroadcastActivity.this), 0);
                        anim.setDuration(700);
                        anim.addUpdateListener(showAudienceListener);
                        isShowAudience = true;
                        anim.start();
                    }
                }

                // Not consuming the event lets clContent's click listener still dismiss input.
                return false;
            }
        });
    }

    float touchX = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // First run after 1 s, then 1 s after each run ends; the handle is cancelled in onPause.
        scheduledFuture = ThreadPoolExecutorUtils.getInstance().getScheduledThreadPool().scheduleWithFixedDelay(runnable, 1, 1, TimeUnit.SECONDS);
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        // Sends a start report with an empty startId; startTime is reset to 0 right after, so the
        // pause report carries only endTime. Arguments are read at call time, so resetting
        // afterwards does not change this request.
        startTime = Calendar.getInstance().getTimeInMillis();
        startId = "";
        postLiveBroadcastClick();
        startTime = 0;

        // A draft saved by onPause is put back after the view is ready, with the keyboard shown
        // and the cursor at the end of the text.
        if (!"".equals(inputText)) {
            etInput.post(new Runnable() {
                @Override
                public void run() {
                    KeyboardktUtils.INSTANCE.showKeyboard(etInput);
                    etInput.setText(inputText);
                    etInput.setSelection(inputText.length());
                }
            });


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while paused; true interrupts a run in progress.
        scheduledFuture.cancel(true);
        // Detached so keyboard changes while paused do not move the bar.
        keyboardHeightProvider.setKeyboardHeightObserver(null);

        endTime = Calendar.getInstance().getTimeInMillis();
        // End report; it carries the startId returned for the start report, if that response has
        // arrived.
        postLiveBroadcastClick();
        endTime = 0;

        // Read before cancleInput, which empties the field.
        inputText = etInput.getText().toString();
        cancleInput();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the provider started in onCreate.
        keyboardHeightProvider.close();
    }

    private void initOnNext() {
        liveBroadcastDetailSubscriberdListener = new SubscriberOnNextListener<HttpResponse<LiveBroadcastActivityData>>() {
            @Override
            public void onNext(HttpResponse<LiveBroadcastActivityData> httpResponse) {
                // Header fields are set from the first response only; later responses just refresh
                // the audience count.
                if (isFirstLoad) {
                    if (!Utils.isNull(httpResponse.getData().getStreamer())) {
                        new GlideUtils().with(LiveBroadcastActivity.this).load(httpResponse.getData().getStreamer().getAvatar())
                                .apply(GlideUtils.getInstance().getCircleCropOptions()).into(ivHead);
                        tvName.setText(httpResponse.getData().getStreamer().getName() + " |");
                    }
                    tvHead.setText(httpResponse.getData().getName());
                    isFirstLoad = false;

                    // The stream URL from the intent takes priority; the detail URL is used only
                    // when none was passed.
                    if (Utils.isNull(mUrl)) {
                        mUrl = httpResponse.getData().getPull_url();
                        videoView.setVideoURI(Uri.parse(mUrl));
                    }

                    if (Utils.isNull(chatroom))
                        chatroom = httpResponse.getData().getChatroom();
                }
                // Updated on every poll, e.g. 25 users online shows 25人观看.
                tvAudience.setText(httpResponse.getData().getOnline_user_num() + "人观看");

            }


            @Override
            public void onError(Throwable e) {
                LogUtils.e("LiveBroadcastActivity: getliveStreamOnNext");
            }
        };
        liveBroadcastBarragesSubscriberdListener = new SubscriberOnNextListener<HttpResponse<LiveBroadcastChatroomData>>() {
            @Override
            public void onNext(HttpResponse<LiveBroadcastChatroomData> httpResponse) {

                // Nothing to do when Utils.isNull reports the message list as absent.
                if (Utils.isNull(httpResponse.getData().getList()))
                    return;

                if (Utils.isNull(httpResponse.getData().getList()))
                    return;

                //新消息
                List<LiveBroadcastChatroomData.ListBean> notReadBeanList = new ArrayList<>();

                //刷选
                for (int i = httpResponse.getData().getList().size() - 1; i >= 0; i--) {
                    LiveBroadcastChatroomData.ListBean entity = (LiveBroadcastChatroomData.ListBean) httpResponse.getData().getList().get(i);
                    if (entity.getMessage_id() > Long.valueOf(message_id) && !Utils.isNull(entity.getText())) {
                        notReadBeanList.add(entity);
                    }
                }


                // The next request and filter use the id at index 0, taken as the newest.
                message_id = ((LiveBroadcastChatroomData.ListBean) httpResponse.getData().getList().get(0)).getMessage_id();


                // Stop here if nothing new passed the filter, so the adapter is not notified.
                if (Utils.isNull(notReadBeanList))
                    return;
                ((LiveBroadcastChatRoomAdapter) rvComment.getAdapter()).getDataList().addAll(notReadBeanList);

                // Range starts at the old item count, e.g. 5 items plus 2 new gives 7, so it
                // notifies insertion at position 5 of 2 items; this needs getItemCount to match
                // the data list size.
                rvComment.getAdapter().notifyItemRangeInserted(rvComment.getAdapter().getItemCount() - notReadBeanList.size(), notReadBeanList.size());


                // Posted so the scroll runs after the inserted rows are laid out.
                rvComment.post(new Runnable() {
                    @Override
                    public void run() {
                        rvComment.smoothScrollToPosition(rvComment.getAdapter().getItemCount());
                    }
                });
            }


            @Override
            public void onError(Throwable e) {
                LogUtils.e("LiveBroadcastActivity: liveBroadcastBarragesSubscriberdListener");
            }
        };
        postLiveBroadcastClickSubscriberdListener = new SubscriberOnNextListener<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> viewPointList) {
                // Kept so the end report in onPause can be linked to this start report.
                startId = viewPointList.getData();
            }

            @Override
            public void onError(Throwable e) {

                LogUtils.e("LiveBroadcastActivity: postLiveBroadcastClickSubscriberdListener");
            }
        };
    }


    protected void initView() {

        // Any of these extras may be null; later code checks mUrl and chatroom before use.
        mUrl = getIntent().getStringExtra("url");
        _id = getIntent().getStringExtra("_id");
        chatroom = getIntent().getStringExtra("chatroom");
        // Native player libraries are loaded before any URI is set on the player.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        tvLoadingInfo.setText("正在加载中...");


        // Without a URL, playback waits for the first detail response.
        if (!Utils.isNull(mUrl))
            videoView.setVideoURI(Uri.parse(mUrl));
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Playback starts as soon as the stream is prepared.
                videoView.start();
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // The loading overlay shows during buffering and hides when buffering ends or
                // video starts rendering; returning false does not claim the event.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        rlLoadingLayout.setVisibility(View.VISIBLE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        rlLoadingLayout.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        View.OnClickListener cancleInput = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancleInput();
            }
        };
        // Tapping the background or the bottom bar dismisses the input.
        clContent.setOnClickListener(cancleInput);
        clBottom.setOnClickListener(cancleInput);
        // Takes focus away from the EditText at startup.
        clContent.requestFocus();

        initEditInput();


        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The chat response casts this adapter, so it must be set before any chat response
        // arrives; initView runs before the first request.
        rvComment.setAdapter(new LiveBroadcastChatRoomAdapter(this));
        ((LiveBroadcastChatRoomAdapter) rvComment.getAdapter()).setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping a chat row also dismisses the input.
                cancleInput();
            }
        });

    }


    private void initEditInput() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send key posts only non-empty text, then clears and collapses the input;
                // returning false leaves the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!Utils.isNull(etInput.getText().toString())) {
                        postliveBroadcastChatroomText(etInput.getText().toString());
                        cancleInput();
                    }
                }
                return false;
            }
        });
        // Same path as the keyboard's send action.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isNull(etInput.getText().toString())) {
                    postliveBroadcastChatroomText(etInput.getText().toString());
                    cancleInput();
                }
            }
        });


        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Logged-out users are sent to login, and the touch is consumed so the field never
                // gains focus; logged-in touches are counted as a comment event and passed on.
                if (!UserLoginData.getInstance().isLogin()) {
                    LiveBroadcastActivity.this.etInput.clearFocus();
                    Intent toLoginActivity = new Intent(LiveBroadcastActivity.this, MineLoginActivity.class);
                    startActivity(toLoginActivity);
                    return true;
                } else {
                    MobclickAgentUtils.onEvent(LiveBroadcastActivity.this, "live_video_comment");
                }
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (videoView != null) {
            // Playback is stopped whenever the activity leaves the screen.
            videoView.stopPlayback();
        }
    }


    private void getLiveBroadcastDetail() {
        BlockccSubscriber subscriber = new BlockccSubscriber(liveBroadcastDetailSubscriberdListener);
        HttpMethodsBlockCC.getInstance().getLiveBroadcastDetail(subscriber, _id);
    }

    private void getliveBroadcastChatroom() {
        if (Utils.isNull(chatroom))
            return;

        BlockccSubscriber subscriber = new BlockccSubscriber(liveBroadcastBarragesSubscriberdListener);
        // The first request sends an empty id; after that it sends the last id seen, e.g. 57
        // becomes "57".
        HttpMethodsBlockCC.getInstance().getliveBroadcastChatroom(subscriber, chatroom, message_id > 0 ? message_id + "" : "");
    }

    private void postliveBroadcastChatroomText(String text) {
        if (Utils.isNull(chatroom))
            return;

        // Posting ignores the result; the message shows up through the next chat poll.
        BlockccSubscriber subscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
        HttpMethodsBlockCC.getInstance().postliveBroadcastChatroomText(subscriber, chatroom, text);
    }

    private void postLiveBroadcastClick() {
        BlockccSubscriber subscriber = new BlockccSubscriber(postLiveBroadcastClickSubscriberdListener);
        // Used for both start and end reports; whichever of startTime and endTime is nonzero marks
        // which one this is.
        HttpMethodsBlockCC.getInstance().postLiveBroadcastClick(subscriber, "LIVESTREAM", _id, startId, startTime, endTime);
    }

    private void setClBottomMarginBotton(int marginButton) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();

        // Skipping an unchanged margin avoids an extra layout pass; setMargins also sets left, top
        // and right to 0.
        if (params.bottomMargin == marginButton)
            return;

        params.setMargins(0, 0, 0, marginButton);
        clBottom.requestLayout();
    }

    private Boolean isClBottomMarginBotton(int marginButton) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();

        if (params.bottomMargin >= marginButton) {
            return true;
        }
        return false;
    }

    /**
     * Puts the bar back in its collapsed state: keyboard hidden, text cleared, field width back to
     * wrap content, original margin, send button hidden.
     */
    private void cancleInput() {
        KeyboardktUtils.INSTANCE.hideKeyboard(etInput);
        etInput.setText("");
        etInput.clearFocus();
        etInput.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        setClBottomMarginBotton(oriBottomMargin);
        tvSend.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        int[] location = new int[2];
        clContent.getLocationOnScreen(location);


        // Content height minus the reported height, plus the content's top on screen; e.g. height
        // 1920, top 0 and a reported height of 800 give 1120.
        int bottomMargin = (clContent.getHeight() - height) + location[1];
        if (bottomMargin > 0) {
            // A positive result widens the field to the window width minus 131 dp, lifts the bar
            // by that margin and shows the send button; zero or less collapses the input.
            etInput.getLayoutParams().width = ViewUtils.getWindowWidth(this) - ViewUtils.dip2px(this, 131);
            setClBottomMarginBotton(bottomMargin);
            tvSend.setVisibility(View.VISIBLE);
        } else {
            cancleInput();
        }
    }


}
