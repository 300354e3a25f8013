/*
 * Plays a live stream and shows its chat room beside the video. `onCreate` binds views, reads the
 * stream url, id and chat room from the intent, loads chat history over HTTP and opens a WebSocket
 * for new messages. A one-second task runs from `onResume` until `onPause` cancels it. It
 * refreshes the stream details, sends an application-level ping and restarts the socket when no
 * message has arrived for ten seconds. Keyboard height callbacks lift the input bar through its
 * bottom margin, and horizontal swipes slide the bottom panel off and back onto the screen.
 * `onResume` and `onPause` each post a viewing record carrying a start or end time.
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
import android.view.ViewTreeObserver;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Receives onKeyboardHeightChanged only while onResume has registered this activity with the
 * provider; onPause unregisters it.
 */
public class LiveBroadcastWithWsActivity extends AppCompatActivity implements KeyboardHeightObserver {
    @Bind(R.id.clContent)
    ConstraintLayout clContent;
    @Bind(R.id.video_view)
    IjkVideoView videoView;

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
    @Bind(R.id.barrier)
    Barrier barrier;
    @Bind(R.id.tvSend)
    TextView tvSend;

    /**
     * Taken from the intent, or from the first detail response when the intent supplied none.
     */
    private String mUrl;
    private SubscriberOnNextListener liveBroadcastDetailSubscriberdListener, liveBroadcastBarragesSubscriberdListener, postLiveBroadcastClickSubscriberdListener;

    /**
     * Gates the one-time setup in the detail response; later responses only refresh the audience
     * count.
     */
    private Boolean isFirstLoad = true;
    /**
     * True while the bottom panel sits at x = 0; the swipe handler flips it before animating.
     */
    Boolean isShowAudience = true;
    private String _id, chatroom;

    private ScheduledFuture scheduledFuture;

    /**
     * Returned by the server for each viewing record and sent back with the next one, so the start
     * and end posts can be paired.
     */
    private String startId;
    /**
     * Each is non-zero only for the duration of the single post that carries it, so a record holds
     * either a start or an end time.
     */
    private long startTime, endTime;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Captured once after the first post of clContent; cancleInput restores this margin when the
     * keyboard closes.
     */
    private int oriBottomMargin;
    KeyboardHeightProvider keyboardHeightProvider;

    View rootView;

    WsManager wsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Stops the window from resizing for the keyboard; the input bar is moved by hand in
        // onKeyboardHeightChanged instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        getString(R.string.pref_key_player);

        setContentView(R.layout.app_activity_livebroadcast);

        // Binding has to happen before initView and initshowAudience, which use the bound fields.
        ButterKnife.bind(this);

        rootView = getWindow().getDecorView().getRootView();
        initOnNext();
        initView();
        initshowAudience();
        // First detail request is made at once; the scheduled task repeats it each second once
        // onResume runs.
        getLiveBroadcastDetail();

        // Runs on the scheduled pool's thread, not as a UI callback.
        runnable = new Runnable() {
            @Override
            public void run() {
                getLiveBroadcastDetail();

                if (!Utils.isNull(chatroom)) {


                    Long nowHeart = Calendar.getInstance().getTimeInMillis();
                    // heartTime is 2999 ms, so with one-second ticks a ping after one sent at 0
                    // goes out at the 3000 ms tick, since 3000 − 0 > 2999.
                    if (nowHeart - lastHeartTimestamp > heartTime) {
                        wsManager.sendMessage("{\"type\":\"ping\",\"data\":{}}");
                        lastHeartTimestamp = nowHeart;
                    }


                    // The flag keeps later ticks from restarting again until onOpen clears it.
                    // Because lastOnMessageTimestamp starts at 0, the first tick with a chat room
                    // starts a connect attempt unless onOpen has already run.
                    if (!isTryingReConnect && nowHeart - lastOnMessageTimestamp > reConnectTime) {
                        isTryingReConnect = true;
                        wsManager.startConnect();
                    }
                }
            }
        };

        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // Posted so it runs once clContent's queue reaches it after attachment; the margin saved
        // here is what cancleInput returns to.
        clContent.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();
                oriBottomMargin = layoutParams.bottomMargin;
                keyboardHeightProvider.start();
                etInput.clearFocus();
                KeyboardktUtils.INSTANCE.hideKeyboard(etInput);
            }
        });
    }

    /**
     * Does nothing without a chat room. If the intent supplied one, it runs from initView;
     * otherwise the first detail response supplies it and calls this, so the socket is set up once
     * either way.
     */
    private void initChatroomWs() {
        if (Utils.isNull(chatroom)) return;
        // OkHttp's 15-second protocol ping is separate from the JSON ping sent by the scheduled
        // task.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .pingInterval(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        wsManager = new WsManager.Builder(this)
                .wsUrl(cc.block.one.common.SystemConfig.getDomain() + "/api/v3/websocket/barrage")
                .needReconnect(true)
                .client(client)
                .build();

        wsManager.setWsStatusListener(new WsStatusListener() {
            @Override
            public void onOpen(Response response) {
                super.onOpen(response);
                // A new connection resets the staleness clock and clears the reconnect flag, then
                // re-sends the subscribe message, which each fresh connection needs.
                lastOnMessageTimestamp = Calendar.getInstance().getTimeInMillis();
                isTryingReConnect = false;
                bindChatroom();
            }

            @Override
            public void onMessage(String text) {
                super.onMessage(text);
                Gson gson = new Gson();
                // Each text frame is parsed as one chat entry. The timestamp is updated before the
                // group-id check, so frames without a group id still count as activity for the
                // ten-second watchdog even though they are not shown.
                LiveBroadcastChatroomData.ListBean listBean = gson.fromJson(text, LiveBroadcastChatroomData.ListBean.class);
                lastOnMessageTimestamp = Calendar.getInstance().getTimeInMillis();
                if (Utils.isNull(listBean.getGroup_id())) {
                    return;
                }
                ((LiveBroadcastChatRoomAdapter) rvComment.getAdapter()).getDataList().add(listBean);
                // The entry was appended at the end, so the inserted position is the new last
                // index.
                rvComment.getAdapter().notifyItemInserted(rvComment.getAdapter().getItemCount() - 1);
                // Posted so the scroll runs after the insertion has been processed.
                rvComment.post(new Runnable() {
                    @Override
                    public void run() {
                        rvComment.smoothScrollToPosition(rvComment.getAdapter().getItemCount());
                    }
                });
            }

            @Override
            public void onMessage(ByteString bytes) {
                super.onMessage(bytes);
            }

            @Override
            public void onReconnect() {
                super.onReconnect();
                // Gives a reconnect attempt a fresh ten-second window before the scheduled task
                // tries again.
                lastOnMessageTimestamp = Calendar.getInstance().getTimeInMillis();
            }

            @Override
            public void onClosing(int code, String reason) {
                super.onClosing(code, reason);
            }

            @Override
            public void onClosed(int code, String reason) {
                super.onClosed(code, reason);
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                super.onFailure(t, response);
            }

        });
        wsManager.startConnect();
    }

    float touchX = 0;
    /**
     * Horizontal travel in pixels a move must exceed from the touch-down point to toggle the
     * bottom panel.
     */
    float showAudienceDistance = 200;

    /**
     * For example, a touch-down at x = 100 followed by a move to 350 is 250 px to the right, above
     * 200, so the panel animates from x = 0 to the window width over 700 ms. A later leftward
     * travel over 200 px animates it back. Flipping isShowAudience before start keeps later move
     * events in the same gesture from starting a second animation.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initshowAudience() {
        // Swiping horizontally slides the bottom panel out of or back into view
        final ValueAnimator.AnimatorUpdateListener showAudienceListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                clBottom.setX((float) animation.getAnimatedValue());
            }
        };

        clContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (event.getX() - touchX > showAudienceDistance && isShowAudience) {
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, ViewUtils.getWindowWidth(LiveBroadcastWithWsActivity.this));
                        valueAnimator.setDuration(700);
                        valueAnimator.addUpdateListener(showAudienceListener);
                        isShowAudience = false;
                        valueAnimator.start();
                    }

                    if (touchX - event.getX() > showAudienceDistance && !isShowAudience) {
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(ViewUtils.getWindowWidth(LiveBroadcastWithWsActivity.this), 0f);
                        valueAnimator.setDuration(700);
                        valueAnimator.addUpdateListener(showAudienceListener);
                        isShowAudience = true;
                        valueAnimator.start();
                    }
                }
                // Returning false lets clContent handle the event itself, so its click listener
                // still closes the input after a tap.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First run after one second, then one second between the end of one run and the start of
        // the next.
        scheduledFuture = ThreadPoolExecutorUtils.getInstance().getScheduledThreadPool().scheduleWithFixedDelay(runnable,
                1, 1, TimeUnit.SECONDS);
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        startTime = Calendar.getInstance().getTimeInMillis();
        // Clearing startId marks a new viewing session; the response listener stores the id the
        // server returns, which the onPause post then sends.
        startId = "";
        postLiveBroadcastClick();
        // Reset right after the call so the pause-time post carries only its end time.
        startTime = 0;
        // Restores the draft saved in onPause, since cancleInput emptied the field there; the
        // keyboard is shown before the text is put back.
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


        // Restarts a socket that onPause stopped; nothing happens before initChatroomWs has
        // created the manager.
        if (!Utils.isNull(chatroom)) {
            if (!Utils.isNull(wsManager)) {
                wsManager.startConnect();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the one-second task, interrupting it if it is mid-run, so no detail requests or
        // pings go out while paused.
        scheduledFuture.cancel(true);
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        endTime = Calendar.getInstance().getTimeInMillis();
        postLiveBroadcastClick();
        endTime = 0;
        // Saved before cancleInput, which clears the field.
        inputText = etInput.getText().toString();
        cancleInput();
        if (wsManager != null) {
            wsManager.stopConnect();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard height provider started in onCreate.
        keyboardHeightProvider.close();
    }

    private void initOnNext() {
        liveBroadcastDetailSubscriberdListener = new SubscriberOnNextListener<HttpResponse<LiveBroadcastActivityData>>() {
            @Override
            public void onNext(HttpResponse<LiveBroadcastActivityData> liveBroadcastActivityData) {
                //成功的回调
                if (isFirstLoad) {
                    //创建人信息
                    if (!Utils.isNull(liveBroadcastActivityData.getData().getStreamer())) {
                        new GlideUtils().with(LiveBroadcastWithWsActivity.this).
                                load(liveBroadcastActivityData.getData().getStreamer().getAvatar()).
                                apply(GlideUtils.getInstance().getCircleCropOptions()).
                                into(ivHead);
                        tvName.setText(liveBroadcastActivityData.getData().getStreamer().getName() + " |");
                    }
                    tvHead.setText(liveBroadcastActivityData.getData().getName());
                    isFirstLoad = false;
                    // The response's pull url is used only when the intent gave none.
                    if (Utils.isNull(mUrl)) {
                        mUrl = liveBroadcastActivityData.getData().getPull_url();
                        videoView.setVideoURI(Uri.parse(mUrl));
                    }
                    // When the intent gave no chat room, the first response supplies it; history
                    // is requested and the socket opened from here instead of from initView.
                    if (Utils.isNull(chatroom)) {
                        chatroom = liveBroadcastActivityData.getData().getChatroom();
                        getliveBroadcastChatroom();
                        initChatroomWs();
                    }
                }
                // Updated on every response, so the one-second task keeps the viewer count
                // current.
                tvAudience.setText(liveBroadcastActivityData.getData().getOnline_user_num() + "人观看");
            }

            @Override
            public void onError(Throwable ex) {
                //失败的回调
                LogUtils.e("LiveBroadcastWithWsActivity: getliveStreamOnNext");
            }
        };

        // Treats the list as newest first: it walks from the last entry to the first to build
        // chronological order, then takes entry 0's id as the new cursor.
        liveBroadcastBarragesSubscriberdListener = new SubscriberOnNextListener<HttpResponse<LiveBroadcastChatroomData>>() {
            @Override
            public void onNext(HttpResponse<LiveBroadcastChatroomData> liveBroadcastChatroomDataHttpResponse) {
                if (Utils.isNull(liveBroadcastChatroomDataHttpResponse.getData().getList())) {
                    return;
                }
                if (Utils.isNull(liveBroadcastChatroomDataHttpResponse.getData().getList())) {
                    return;
                }
                List<LiveBroadcastChatroomData.ListBean> list = new ArrayList<>();
                for (int i = liveBroadcastChatroomDataHttpResponse.getData().getList().size() - 1; i >= 0; i--) {
                    LiveBroadcastChatroomData.ListBean message = liveBroadcastChatroomDataHttpResponse.getData().getList().get(i);
                    // Keeps only entries newer than the cursor and with text. For example, with
                    // cursor 40 and ids [45, 43, 40], the reversed walk keeps 43 then 45, and the
                    // cursor becomes 45. With the initial cursor of −1, every entry with text is
                    // kept.
                    if (message.getMessage_id() > Long.valueOf(message_id) && !Utils.isNull(message.getText())) {
                        list.add(message);
                    }
                }

                // The cursor advances even when nothing passed the filter.
                message_id = liveBroadcastChatroomDataHttpResponse.getData().getList().get(0).getMessage_id();

                if (Utils.isNull(list)) {
                    return;
                }

                ((LiveBroadcastChatRoomAdapter) rvComment.getAdapter()).getDataList().addAll(list);
                // The range starts at the old item count, which is the new count minus the number
                // added.
                rvComment.getAdapter().notifyItemRangeInserted(rvComment.getAdapter().getItemCount() - list.size(), list.size());
                rvComment.post(new Runnable() {
                    @Override
                    public void run() {
                        rvComment.smoothScrollToPosition(rvComment.getAdapter().getItemCount());
                    }
                });
            }

            @Override
            public void onError(Throwable ex) {
                //失败的回调
                LogUtils.e("LiveBroadcastWithWsActivity: liveBroadcastBarragesSubscriberdListener");
            }
        };


        postLiveBroadcastClickSubscriberdListener = new SubscriberOnNextListener<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                startId = stringHttpResponse.getData();
            }

            @Override
            public void onError(Throwable ex) {
                LogUtils.e("LiveBroadcastWithWsActivity: postLiveBroadcastClickSubscriberdListener");
            }
        };
    }

    private int chatCount = 0;
    private int chatSize = 10;

    /**
     * −1 means no history has been read; getliveBroadcastChatroom sends an empty cursor while this
     * is not positive.
     */
    private int message_id = -1;
    private int chatroomMaxSize = 100;

    protected void initView() {

        // Intent extras "url", "_id" and "chatroom" seed the stream, the detail lookups and the
        // chat room; any of them may be absent.
        mUrl = getIntent().getStringExtra("url");
        _id = getIntent().getStringExtra("_id");
        chatroom = getIntent().getStringExtra("chatroom");
        getliveBroadcastChatroom();
        initChatroomWs();

        // Native player libraries are loaded before the video view is given a URI.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        tvLoadingInfo.setText("正在加载中...");
        if (!Utils.isNull(mUrl)) {
            videoView.setVideoURI(Uri.parse(mUrl));
        }
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                videoView.start();
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                switch (what) {
                    // Rendering start and buffering end hide the loading overlay; buffering start
                    // shows it.
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        rlLoadingLayout.setVisibility(View.GONE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        rlLoadingLayout.setVisibility(View.VISIBLE);
                    default:
                        break;
                }
                // Returning false leaves the info event unhandled here, so other handling of it is
                // not cut short.
                return false;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancleInput();
            }
        });

        clBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleInput();
            }
        });

        // Gives focus to the container so the input field does not start focused.
        clContent.requestFocus();


        initEditInput();


        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(new LiveBroadcastChatRoomAdapter(this));
        ((LiveBroadcastChatRoomAdapter) rvComment.getAdapter()).setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                cancleInput();
            }
        });
    }


    /**
     * Holds a typed draft across onPause and onResume; the empty string means there is nothing to
     * restore.
     */
    private String inputText = "";

    private void initEditInput() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank text is ignored. When text is present, it is sent and the input is closed;
                // returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!Utils.isNull(etInput.getText().toString())) {
                        postliveBroadcastChatroomText(etInput.getText().toString());
                        cancleInput();
                    }
                }
                return false;
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isNull(etInput.getText().toString())) {
                    postliveBroadcastChatroomText(etInput.getText().toString());
                    cancleInput();
                }
            }
        });
        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A user who is not logged in is sent to the login screen, and the touch is
                // consumed so the field does not take focus. A logged-in user's touch is counted
                // as an analytics event and passed on normally.
                if (!UserLoginData.getInstance().isLogin()) {
                    etInput.clearFocus();
                    Intent intent = new Intent(LiveBroadcastWithWsActivity.this, MineLoginActivity.class);
                    startActivity(intent);
                    return true;
                } else {
                    MobclickAgentUtils.onEvent(LiveBroadcastWithWsActivity.this, "live_video_comment");
                }
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            // Playback stops whenever the activity is no longer visible.
            videoView.stopPlayback();
        }
    }

    /**
     * Uses the stream id from the intent; this runs at creation and on every scheduled tick.
     */
    private void getLiveBroadcastDetail() {
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(liveBroadcastDetailSubscriberdListener);
        HttpMethodsBlockCC.getInstance().getLiveBroadcastDetail(blockccSubscriber, _id);
    }

    /**
     * No-op without a chat room; the server's reply is ignored.
     */
    private void postliveBroadcastChatroomText(String text) {
        if (Utils.isNull(chatroom)) {
            return;
        }
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
        HttpMethodsBlockCC.getInstance().postliveBroadcastChatroomText(blockccSubscriber, chatroom, text);
    }

    /**
     * Sends whichever of startTime or endTime is currently set, with the session id from the
     * previous response.
     */
    private void postLiveBroadcastClick() {
        //type,livestream_id ,start_id,start_time, end_time
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(postLiveBroadcastClickSubscriberdListener);
        HttpMethodsBlockCC.getInstance().postLiveBroadcastClick(blockccSubscriber, "LIVESTREAM", _id, startId, startTime, endTime);
    }


    private void getliveBroadcastChatroom() {
        if (Utils.isNull(chatroom)) {
            return;
        }
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(liveBroadcastBarragesSubscriberdListener);
        // A positive cursor asks for messages after that id; otherwise an empty cursor is sent.
        HttpMethodsBlockCC.getInstance().getliveBroadcastChatroom(blockccSubscriber, chatroom, message_id > 0 ? "" + message_id : "");
    }

    private boolean isClickCancle = true;
    private Runnable runnable;

    /**
     * Returns early when the margin already matches, avoiding a layout pass on repeated keyboard
     * callbacks with the same height.
     */
    private void setClBottomMarginBotton(int height) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();
        if (layoutParams.bottomMargin == height) {
            return;
        }
        layoutParams.setMargins(0, 0, 0, height);
        clBottom.requestLayout();
    }

    private Boolean isClBottomMarginBotton(int height) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();
        if (layoutParams.bottomMargin < height) {
            return false;
        }
        return true;
    }

    /**
     * Undoes everything onKeyboardHeightChanged sets: width back to wrap content, original bottom
     * margin, send button hidden. It also hides the keyboard and drops focus and text.
     */
    private void cancleInput() {
        KeyboardktUtils.INSTANCE.hideKeyboard(etInput);
        etInput.setText("");
        etInput.clearFocus();
        etInput.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        setClBottomMarginBotton(oriBottomMargin);
        tvSend.setVisibility(View.GONE);
    }


    @Override
    public void onKeyboardHeightChanged(int keyboardHeight, int orientation) {
        int[] viewLocations = new int[2];
        clContent.getLocationOnScreen(viewLocations);
        // clContent高度 -键盘高度+界面高度偏差 = 容器高度
        // 容器高度即输入栏距底部的边距
        int containerHeight = clContent.getHeight() - keyboardHeight + viewLocations[1];
        // For example, a clContent height of 1920 with a keyboard height of 700 and a screen top
        // of 0 gives 1220, which becomes the bar's bottom margin. The input is widened to the
        // window width minus 131 dp and the send button appears. A result of zero or below closes
        // the input instead.
        if (containerHeight > 0) {
            etInput.getLayoutParams().width = ViewUtils.getWindowWidth(this) - ViewUtils.dip2px(this, 131);
            setClBottomMarginBotton(containerHeight);
            tvSend.setVisibility(View.VISIBLE);
        } else {
            cancleInput();
        }
    }

    /**
     * Sends {"type":"subscribe","data":{"group_id":…}} with the chat room URL-decoded; onOpen
     * calls this on each new connection.
     */
    private void bindChatroom() {
        JsonObject jsonObject = new JsonObject();
        JsonObject groupObject = new JsonObject();
        groupObject.addProperty("group_id", Uri.decode(chatroom));
        jsonObject.addProperty("type", "subscribe");
        jsonObject.add("data", groupObject);
        wsManager.sendMessage(jsonObject.toString());
    }

    /**
     * Times are epoch milliseconds from Calendar. reConnectTime allows 10,000 ms of silence before
     * a restart, and heartTime of 2999 makes the ping go out on every third one-second tick.
     */
    private Boolean isTryingReConnect = false;
    private Long lastOnMessageTimestamp = 0L;
    private Long lastHeartTimestamp = 0L;
    private Long reConnectTime = 10 * 1000L;
    private Long heartTime = 3 * 1000L - 1;
}
