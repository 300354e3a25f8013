/*
 * Builds a share card from Intent extras, renders it to a JPEG and opens a share board for it.
 * initView fills the views; for shareType 0 it loads coin and/or exchange images through Glide,
 * counting ended loads in count and calling initData once every expected image is done, while
 * other types call initData at once. It also splits the content extra into title and content rows
 * for the RecyclerView. initData waits for layout, stretches the list if short, draws
 * constraintLayout to a bitmap, saves it and stores its path before showBroadView opens the lazily
 * built ShareBoard.
 */
package cc.block.one.activity.youxun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.adapter.youxun.CalendarShareAdapter;
import cc.block.one.common.AppManager;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardConfig;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.common.SnsPlatform;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.RecycleViewDivider;

import cn.jiguang.share.android.api.JShareInterface;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 优讯分享页面
 */

public class CalendarShareActivity extends Activity {
    @Bind(R.id.iv_coin)
    ImageView ivCoin;
    @Bind(R.id.tv_coin_symbol)
    TextView tvCoinSymbol;
    @Bind(R.id.tv_coin_zhName)
    TextView tvCoinZhName;
    @Bind(R.id.iv_and)
    ImageView ivAnd;


    @Bind(R.id.iv_exchange)
    ImageView ivExchange;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_week)
    TextView tvWeek;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.weixincode)
    ImageView weixincode;

    @Bind(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    @Bind(R.id.srcollView)
    ScrollView srcollView;

    @Bind(R.id.iv_top_logo)
    ImageView ivTopLogo;

    @Bind(R.id.iv_bottom_logo)
    ImageView ivBottomLogo;

    @Bind(R.id.view_background)
    View viewBackground;

    @Bind(R.id.iv_share)
    ImageView ivShare;

    /**
     * Created on the first showBroadView call and reused after that; closed in onDestroy.
     */
    public ShareBoard mShareBoard;

    /**
     * Path of the saved screenshot, FILE_SAVEPATH plus a fixed file name; both stay null until
     * initData runs.
     */
    public String pathfile = null;
    public String FILE_SAVEPATH = null;
    /**
     * Screen size in pixels read in onCreate; during capture these values are only written to the
     * log.
     */
    int with = 0;
    int heigh = 0;

    int head = 0;

    /**
     * Image loads that have ended, successful or failed, summed across every Glide listener;
     * initData starts when it reaches the expected image count.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_calendarshare_with_coin_and_exchange);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        with = DeviceUtil.getWidth(this);
        heigh = DeviceUtil.getHeight(this);//获取屏幕高
        head = ShotShareUtil.getStatusHeight();//获取头部间距，暂时没用到
        // Widens the window to the full screen width; the height attribute is left unchanged.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DeviceUtil.getWidth(this);
        getWindow().setAttributes(attributes);

        initView();
        // Tapping the list reopens the share board, which showBroadView creates if it does not
        // exist yet.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBroadView(CalendarShareActivity.this);
            }
        });
    }

    public void initView() {
        // Runs after ButterKnife.bind, since every view field used here is null before that. A
        // missing shareType extra falls back to 1, the prediction layout.
        Intent intent = getIntent();

        //type0的分享内容是推荐分享，1是预测分享
        int type = intent.getIntExtra("shareType", 1);

        //新币推荐分享
        if (type == 0) {
            //设置图片圆角角度
            RoundedCornersTransformation roundedCornersTransformation =
                    new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL);

            // CenterCrop runs before the rounding, so the cropped image, not the source, gets the
            // 10 px corners on all four sides with no margin.
            MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), roundedCornersTransformation);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_coin)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .error(R.mipmap.default_coin);

            // Expected number of image loads before the capture may start: one per non-empty URL.
            // Example: both URLs present gives 2, and initData runs on the second listener
            // callback, whichever image ends last.
            int finalImgCount = Utils.isNull(intent.getStringExtra("coinImgUrl")) ? 0 : 1;
            finalImgCount += Utils.isNull(intent.getStringExtra("exchangeImgUrl")) ? 0 : 1;

            if (!Utils.isNull(intent.getStringExtra("coinImgUrl"))) {

                // finalImgCount is reassigned above, so it is not effectively final and the
                // anonymous listener needs this copy.
                int finalImgCount1 = finalImgCount;

                new GlideUtils().with(this)
                        .load(intent.getStringExtra("coinImgUrl"))
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                count++;
                                if (count >= finalImgCount1) initData();
                                // Returning false lets Glide go on and show the error drawable in
                                // ivCoin.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // count is shared by every image listener in this activity. Both
                                // a finished and a failed load count toward the total.
                                count++;
                                if (count >= finalImgCount1) initData();

                                // Returning false leaves Glide to set the drawable on ivCoin
                                // itself.
                                return false;
                            }
                        }).into(ivCoin);

                // Symbol and name come from the coin extras only when a coin image URL is given;
                // otherwise the branch below reuses these views for the exchange.
                tvCoinSymbol.setText(intent.getStringExtra("coinSymbol"));
                tvCoinZhName.setText(intent.getStringExtra("coinName"));
            }

            // Exchange-only case: with no coin URL, the exchange logo and name take the coin's
            // place in ivCoin and tvCoinSymbol, and the second slot is hidden.
            if (!Utils.isNull(intent.getStringExtra("coinImgUrl"))) {

            } else {
                int finalImgCount1 = finalImgCount;
                new GlideUtils().with(this)
                        .load(intent.getStringExtra("exchangeImgUrl"))
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                count++;
                                if (count >= finalImgCount1) initData();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                count++;
                                if (count >= finalImgCount1) initData();

                                return false;
                            }
                        }).into(ivCoin);
                tvCoinSymbol.setText(intent.getStringExtra("exchangeName"));
                tvCoinZhName.setVisibility(View.GONE);
                ivAnd.setVisibility(View.GONE);
                ivExchange.setVisibility(View.GONE);
                tvExchange.setVisibility(View.GONE);
            }

            //如果两者都存在则是新币交易所的推荐，显示and
            if (!Utils.isNull(intent.getStringExtra("coinImgUrl")) &&
                    !Utils.isNull(intent.getStringExtra("exchangeImgUrl"))) {

                // Reached only with both URLs, so this is the second of two expected loads and
                // finalImgCount1 is 2 here.
                int finalImgCount1 = finalImgCount;
                new GlideUtils().with(this)
                        .load(intent.getStringExtra("exchangeImgUrl"))
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                count++;
                                if (count >= finalImgCount1) initData();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                count++;
                                if (count >= finalImgCount1) initData();

                                return false;
                            }
                        }).into(ivExchange);
                tvExchange.setText(intent.getStringExtra("exchangeName"));
            } else {
                //只有一个则不显示and
                ivAnd.setVisibility(View.GONE);
                ivExchange.setVisibility(View.GONE);
                tvExchange.setVisibility(View.GONE);
            }

        } else {

            //预测分享
            ivAnd.setVisibility(View.GONE);
            ivTopLogo.setVisibility(View.VISIBLE);
            // No images are awaited, so the capture is scheduled straight away; initData only
            // registers a layout listener, so the date, title and list set later in this method
            // are in place before the card is drawn.
            initData();
            ivBottomLogo.setVisibility(View.GONE);

        }

        //设置时间
        Calendar calendar = Calendar.getInstance();
        // A missing time extra falls back to the current time.
        calendar.setTimeInMillis(intent.getLongExtra("time", Calendar.getInstance().getTimeInMillis()));

        // Pads the day of month to two digits: the 5th shows "05", the 12th shows "12".
        if (calendar.get(Calendar.DATE) < 10) {
            //日期补0
            tvDay.setText("0" + calendar.get(Calendar.DATE));
        } else {
            tvDay.setText(calendar.get(Calendar.DATE) + "");
        }

        // Calendar.MONTH is zero-based; the two ints are added before the string is appended, so
        // January (0) shows as "1" followed by the localized month suffix.
        tvMonth.setText(calendar.get(Calendar.MONTH) + 1 + getResources().getString(R.string.Month));
        tvTime.setText(TimeUtils.timestampHMDate(calendar.getTimeInMillis()));
        tvWeek.setText(TimeUtils.getZhWeek(calendar));

        //设置标题
        tvTitle.setText(intent.getStringExtra("title"));

        //创建一个LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        //设置layoutManager
        recyclerView.setLayoutManager(mLayoutManager);

        CalendarShareAdapter adapter = new CalendarShareAdapter(this);

        //解析推荐信息中的title名称和内容
        List<String> titleList = new ArrayList<>();
        List<String> contentList = new ArrayList<>();

        String content = intent.getStringExtra("content");

        //没有冒号或没有换行符时，全部内容作为标题
        if (content.indexOf(':') == -1 && content.indexOf('：') == -1 || content.indexOf('\n') == -1) {
            // Example: "Price:10" has a colon but no newline, so the whole text becomes one title
            // with empty content.
            titleList.add(content);
            contentList.add("");

        } else {

            //冒号分隔每行的标题和内容，换行符分隔各行
            int dot = -1;
            // title is the start index of the current line; dot holds the index of the last colon
            // seen, ASCII or full-width.
            int title = 0;
            // The loop runs to i == length so the last line, which has no trailing newline, is
            // flushed too. Example: "Price:10\nVolume:5" gives rows (Price, 10) and (Volume, 5):
            // the newline at 8 splits 0..5..8 and the end at 17 splits 9..15..17.
            for (int i = 0; i <= content.length(); i++) {

                if (i != content.length() && (content.charAt(i) == ':' || content.charAt(i) == '：')) {
                    // dot is not reset per line; a line without its own colon is taken whole as a
                    // title below.
                    dot = i;
                }

                //每一个换行符或者最后一行则添加一条数据
                if (i == content.length() || content.charAt(i) == '\n') {
                    // Skips empty lines: with two newlines in a row title equals i, so no row is
                    // added.
                    if (title < i) {
                        // With several colons on one line dot is the last one, so "a:b:c" gives
                        // title "a:b" and content "c".
                        if (dot < title) {
                            titleList.add(content.substring(title, i));
                            contentList.add("");
                        } else {
                            titleList.add(content.substring(title, dot));
                            contentList.add(content.substring(dot + 1, i));
                        }
                    }
                    //换行符换下一行
                    title = i + 1;
                }
            }
        }

        //分别设置标题和内容列表
        adapter.setTitleList(titleList);
        // The two lists are parallel and of equal length, one entry per parsed line.
        adapter.setContentList(contentList);

        //设置adapter
        recyclerView.setAdapter(adapter);

        //添加分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, SystemUtils.dip2px(this, 8), getResources().getColor(R.color.gray_35)));

    }

    /**
     * 要等图片加载完再保存截图，不然有可能会是分享图片为图片之前的loading
     */
    public void initData() {
        getIntent();

        // The file name is fixed, so each capture overwrites the previous one.
        FILE_SAVEPATH = ShotShareUtil.getSystemFilePath(this);//获取路径
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";//文件名称
        //开始保存
        srcollView.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Called after each layout pass of the scroll view; while the list is short it
                    // resizes and requests layout, which brings another call, and only a pass with
                    // a tall enough list removes the listener and captures.
                    @Override
                    public void onGlobalLayout() {
                        //列表高度不足时拉伸列表，重新布局后再截图
                        if (recyclerView.getHeight() < srcollView.getHeight() - SystemUtils.dip2px(CalendarShareActivity.this, 302)) {
                            // Example: a 1800 px scroll view with 302 dp equal to 900 px gives a
                            // minimum of 900; a 600 px list is set to 900, laid out again, and the
                            // next pass sees 900, which is not less, and captures.
                            recyclerView.getLayoutParams().height = srcollView.getHeight() - SystemUtils.dip2px(CalendarShareActivity.this, 302);
                            srcollView.requestLayout();
                        } else {
                            // Removed first so the drawing and the share board are not repeated on
                            // later layout passes.
                            srcollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int view_with = constraintLayout.getWidth();//获取控件的宽高
                            int view_heigh = constraintLayout.getHeight();
                            Log.e("view_with", view_with + "");
                            Log.e("view_heigh", view_heigh + "");
                            Log.e("view_with1", with + "");
                            Log.e("view_heigh1", heigh + "");
                            // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 3000 card needs about
                            // 13 MB before compression.
                            Bitmap bitmap = Bitmap.createBitmap(view_with, view_heigh, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            //先填充白色背景
                            canvas.drawColor(Color.WHITE);
                            // The layout is drawn at its own measured size, so parts scrolled out
                            // of the screen are included in the bitmap.
                            constraintLayout.draw(canvas);//將控件畫到畫布上
                            if (bitmap != null) {
                                File file = new File(FILE_SAVEPATH);
                                if (!file.exists()) {
                                    file.delete();
                                }
                                FileOutputStream fos = null;
                                boolean saved = false;
                                try {
                                    // On FileNotFoundException fos stays null, the write below is
                                    // skipped and saved stays false.
                                    fos = new FileOutputStream(pathfile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    Log.i("保存失败", e.toString());
                                }
                                try {
                                    if (fos != null) {
                                        // JPEG quality 70; JPEG has no alpha, which is why the
                                        // canvas was filled white before drawing.
                                        if (bitmap != null)
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                                        fos.flush();
                                        fos.close();
                                        // Set only after compress, flush and close all returned,
                                        // so a failure in any of them keeps the share board from
                                        // opening.
                                        saved = true;
                                    }
                                    Log.i("保存成功", "保存成功");
                                } catch (IOException e) {
                                    Log.i("保存失败1", e.toString());
                                } finally {
                                    // Closes the stream only when the try did not reach its own
                                    // close.
                                    if (fos != null && !saved) {
                                        try {
                                            fos.close();
                                        } catch (IOException e) {
                                            Log.i("保存失败1", e.toString());
                                        }
                                    }
                                }
                                // Readers of the saved image look it up under this exact key
                                // spelling. The share board opens only when the file was written.
                                if (saved) {
                                    SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
                                    showBroadView(CalendarShareActivity.this);//顯示分享對話框
                                }
                            }
                            // The bitmap's memory is released here whether or not the save worked,
                            // so it must not be used after this line.
                            bitmap.recycle();
                        }
                    }
                });
    }

    /**
     * 图片缩放，按宽度等比缩放
     *
     * @param bitmap
     * @param w      要缩放的宽度
     * @param h      未使用
     * @return newBmp
     */
    public Bitmap zoomImg(Bitmap bitmap, int w, int h) {
        Bitmap newBmp = null;
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Both axes use the width ratio, keeping the aspect ratio: a 1080 x 1920 bitmap with w =
        // 540 scales by 0.5 to 540 x 960.
        float scaleWidht = ((float) w / width);
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleWidht);
        // 得到新的图片
        newBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newBmp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the share board if one was created, so it is not left open after the activity is
        // destroyed.
        if (mShareBoard != null) {
            mShareBoard.close();
        }
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 显示分享选择界面
     *
     * @param activity
     */
    public void showBroadView(final Activity activity) {
        // Built once and cached; later calls only show the existing board, so platforms and the
        // callback are set up a single time.
        if (mShareBoard == null) {

            //初始化右部按钮布局
            ShareBoardConfig config = new ShareBoardConfig();
            //设置“取消”按钮点击监听事件
            config.setmCancelBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the whole share page, not just the board.
                    finish();//关闭当前页面
                }
            });

            mShareBoard = new ShareBoard(activity, config);

            // Each platform name from JShareInterface becomes one entry on the board; a null list
            // leaves the board with no platforms.
            List<String> snsList = JShareInterface.getPlatformList();

            if (snsList != null) {
                for (String snsPlatformKey : snsList) {
                    SnsPlatform snsPlatform = BaseActivity.createSnsPlatform(snsPlatformKey);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }

            // The click callback is taken from the current MainActivity instance, so that activity
            // must exist when the board is first built.
            mShareBoard.setShareboardclickCallback(MainActivity.getInstance().mShareBoardlistener);
        }
        mShareBoard.show();
    }

    //显示或者关闭分享印记
    @OnClick({R.id.view_background, R.id.iv_share})
    public void onViewClicked(View view) {
        // Both bound views end up here and view is not inspected, so either tap shows the board
        // and toggles ivShare between VISIBLE and GONE.
        showBroadView(this);
        if (ivShare.getVisibility() == View.VISIBLE) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }
    }
}
