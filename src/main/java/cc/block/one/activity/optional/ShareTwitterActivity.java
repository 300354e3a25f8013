/*
 * Turns a post passed in through Intent extras (avatar, name, time, text and an optional
 * translation) into a JPEG image and opens a share board for it. onCreate binds the views and
 * calls initView, which fills them and starts loading the avatar. initData runs only once the
 * avatar is ready: it waits for a layout at least 200dp tall, draws raleAll into a bitmap and
 * writes it to a fixed file. After a successful write the path goes into SharedPreferences and
 * showBroadView opens the board, which is built once, reused by later taps and closed in
 * onDestroy.
 */
package cc.block.one.activity.optional;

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
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.common.AppManager;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.common.SnsPlatform;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import cn.jiguang.share.android.api.JShareInterface;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ShareTwitterActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_translate_content)
    TextView tvTranslateContent;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    @Bind(R.id.weixincode)
    ImageView weixincode;
    @Bind(R.id.rale_all)
    ConstraintLayout raleAll;
    @Bind(R.id.srcollView)
    ScrollView srcollView;

    /**
     * Full path of the JPEG written by initData. The file name is fixed, so each capture
     * overwrites the previous one.
     */
    public String pathfile = null;
    // 生成分享的图片路径
    public String FILE_SAVEPATH = null;
    /**
     * Set in onCreate from DeviceUtil. with and heigh are only written to the log in initData,
     * next to the captured view's size.
     */
    int with = 0;
    int heigh = 0;
    int head = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_share_twitter);
        // 将activity添加到Activity管理类中
        AppManager.getAppManager().addActivity(this);
        // Binding must happen before initView, which uses every bound field. Without it those
        // fields would still be null.
        ButterKnife.bind(this);
        with = DeviceUtil.getWidth(this);
        heigh = DeviceUtil.getHeight(this);
        head = ShotShareUtil.getStatusHeight();
        initView();
    }

    public void initView() {
        raleAll.setOnClickListener(this);
        srcollView.setOnClickListener(this);
        Intent intent = getIntent();
        GlideUtils glideUtils = new GlideUtils();
        // Capture is chained to the avatar load through onResourceReady, so the image includes the
        // avatar. If the load fails, initData is never called, and no file is written or board
        // shown automatically; tapping raleAll still opens the board.
        glideUtils.with(this).
                load(intent.getStringExtra("avatar")).
                apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default)).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide go on to put the drawable,
                        // or its error result, into ivHead itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        initData();
                        return false;
                    }
                }).into(ivHead);
        tvName.setText(intent.getStringExtra("exchanges"));
        tvTime.setText(TimeUtils.formatDateAndTime(intent.getStringExtra("datetime")));
        tvContent.setText(intent.getStringExtra("rawText"));
        // The divider and translation are shown only when the translateContent extra passes
        // Utils.isNull. Otherwise both are GONE, so they take no space in the captured image.
        if (!Utils.isNull(intent.getStringExtra("translateContent"))) {
            viewLine.setVisibility(View.VISIBLE);
            tvTranslateContent.setVisibility(View.VISIBLE);
            tvTranslateContent.setText(intent.getStringExtra("translateContent"));
        } else {
            viewLine.setVisibility(View.GONE);
            tvTranslateContent.setVisibility(View.GONE);
        }
    }

    public void initData() {
        FILE_SAVEPATH = ShotShareUtil.getSystemFilePath(ShareTwitterActivity.this);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";
        // This listener runs on each layout pass until the content is tall enough, so the capture
        // waits for a final size rather than an early one.
        srcollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // If clContent is under 200dp, its height is forced to 200dp and a new layout is
                // requested. The listener stays registered, so the next pass reaches the else
                // branch. For example, content measured at 150dp becomes 200dp, and the following
                // pass captures it.
                if (clContent.getHeight() < SystemUtils.dip2px(ShareTwitterActivity.this, 200)) {
                    clContent.getLayoutParams().height = SystemUtils.dip2px(ShareTwitterActivity.this, 200);
                    clContent.requestLayout();
                } else {
                    // Removing the listener first stops the capture and the share board from
                    // repeating on later layout passes.
                    srcollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = raleAll.getWidth();
                    int height = raleAll.getHeight();
                    Log.e("view_with", width + "");
                    Log.e("view_heigh", height + "");
                    Log.e("view_with1", with + "");
                    Log.e("view_heigh1", heigh + "");
                    // The bitmap matches raleAll's current size. Filling it white first gives a
                    // white background wherever the view draws nothing, since JPEG stores no
                    // transparency.
                    Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bitmap2);
                    c.drawColor(Color.WHITE);
                    raleAll.draw(c);
                    if (bitmap2 != null) {
                        File dirFile = new File(FILE_SAVEPATH);
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                        // saved records whether the write finished, and the finally block uses it
                        // to close the stream only when the normal path did not already close it,
                        // for example when flush throws. A FileNotFoundException leaves outStream
                        // null, so nothing is written and saved stays false.
                        FileOutputStream outStream = null;
                        boolean saved = false;
                        try {
                            outStream = new FileOutputStream(pathfile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Log.i("保存失败", e.toString());
                        }
                        try {
                            if (outStream != null) {
                                if (bitmap2 != null) {
                                    // Encodes as JPEG at quality 70 on a 0 to 100 scale.
                                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
                                }
                                outStream.flush();
                                outStream.close();
                                saved = true;
                            }
                            Log.i("保存成功", "保存成功");
                        } catch (IOException e) {
                            Log.i("保存失败1", e.toString());
                        } finally {
                            if (outStream != null && !saved) {
                                try {
                                    outStream.close();
                                } catch (IOException e) {
                                    Log.i("保存失败1", e.toString());
                                }
                            }
                        }
                        // The path is stored under "share_iamge_path" only after the file has
                        // been written. Nothing is stored or shown if opening or writing failed.
                        if (saved) {
                            SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
                            showBroadView(ShareTwitterActivity.this);
                        }
                    }
                    // Frees the bitmap's pixels after the write, since only the file is used from
                    // here on.
                    bitmap2.recycle();
                }
            }
        });
    }

    /**
     * Scales bm by newWidth/width on both axes, so the aspect ratio is kept. For example, a
     * 1080x1920 bitmap with newWidth 540 gives a factor of 0.5 and a 540x960 result, with
     * filtering on.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // 得到新的图片
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    @Override
    public void onClick(View v) {
        // Tapping raleAll opens the share board again, and tapping the scroll view closes the
        // activity.
        switch (v.getId()) {
            case R.id.rale_all:
                showBroadView(ShareTwitterActivity.this);
                break;
            case R.id.srcollView:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the board so it does not stay open after the activity is gone. The activity is
        // then handed to AppManager.finishActivity, pairing with addActivity in onCreate.
        if (mShareBoard != null) {
            mShareBoard.close();
        }
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Null until the first showBroadView call, which creates it; after that the same board is
     * reused.
     */
    public ShareBoard mShareBoard;

    public void showBroadView(Activity context) {
        // The board and its platform list are built only once, and later calls just show it again.
        // One SnsPlatform is added per name from JShareInterface.getPlatformList (none if it
        // returns null), and clicks go to the listener held by MainActivity.getInstance().
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(context);
            List<String> platformList = JShareInterface.getPlatformList();
            if (platformList != null) {
                for (String platform : platformList) {
                    SnsPlatform snsPlatform = BaseActivity.createSnsPlatform(platform);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(MainActivity.getInstance().mShareBoardlistener);
        }
        mShareBoard.show();
    }
}
