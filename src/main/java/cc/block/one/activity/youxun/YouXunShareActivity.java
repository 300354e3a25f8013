/*
 * Builds a share card from the intent's time, title, content and tags, saves a JPEG snapshot of
 * it, stores the file path in preferences and opens a share board listing the platforms
 * JShareInterface reports. initData fills the text and then registers a one-shot global layout
 * listener, because the card's size is only known after layout. The snapshot and the first showing
 * of the board both happen there. Tapping the card shows the board again, and tapping the scroll
 * view closes the screen. The activity adds itself to AppManager on create and removes itself on
 * destroy, closing the board first if one exists.
 */
package cc.block.one.activity.youxun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import cn.jiguang.share.android.api.JShareInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YouXunShareActivity extends Activity implements View.OnClickListener {
    /**
     * Full snapshot path. The file name is fixed, so each snapshot overwrites the previous one.
     */
    public String pathfile = null;
    public String FILE_SAVEPATH = null;

    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_lable)
    TextView tv_lable;
    @Bind(R.id.rale_all)
    ConstraintLayout rale_all;

    /**
     * Screen width and height, read in onCreate and only logged by the layout callback.
     */
    int with = 0;
    int heigh = 0;
    int head = 0;
    @Bind(R.id.srcollView)
    ScrollView srcollView;
    /**
     * Created on the first showBroadView call and reused afterwards.
     */
    public ShareBoard mShareBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxun_share);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        with = DeviceUtil.getWidth(this);
        heigh = DeviceUtil.getHeight(this);
        head = ShotShareUtil.getStatusHeight();
        initData();
    }

    public void initData() {

        rale_all.setOnClickListener(this);
        srcollView.setOnClickListener(this);
        Intent intent = getIntent();
        // A missing or empty time hides tv_time; otherwise the value goes through
        // TimeUtils.timestampALLDate.
        if (intent.getStringExtra("time") != null && !intent.getStringExtra("time").equals("")) {
            tv_time.setText(TimeUtils.timestampALLDate(intent.getStringExtra("time")));
        } else {
            tv_time.setVisibility(View.GONE);
        }
        if (intent.getStringExtra("title") != null)
            tv_title.setText(intent.getStringExtra("title") + "");
        if (intent.getStringExtra("content") != null) {
            tv_content.setText(intent.getStringExtra("content"));
        }
        if (!Utils.isNull(intent.getStringArrayListExtra("tagslist"))) {
            ArrayList<String> tagslist = intent.getStringArrayListExtra("tagslist");
            System.out.println("tagslist " + tagslist);
            String contenttags = "";
            // More than four tags shows only the first four, so a, b, c, d, e gives "a b c d". Up
            // to four tags are all shown, each followed by a space, so a, b gives "a b ".
            if (tagslist == null || tagslist.size() > 4) {
                tv_lable.setText(tagslist.get(0) + " " + tagslist.get(1) + " " + tagslist.get(2) + " " + tagslist.get(3));
            } else {
                for (int j = 0; j < tagslist.size(); j++) {
                    contenttags = contenttags + tagslist.get(j) + " ";
                }
                tv_lable.setText(contenttags);
            }
        } else {
            tv_lable.setVisibility(View.GONE);
        }
        FILE_SAVEPATH = ShotShareUtil.getSystemFilePath(this);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";
        // The card's width and height are zero until layout, so the snapshot waits for this
        // callback.
        srcollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so later layouts do not write the file or open the board again.
                srcollView.getViewTreeObserver().removeGlobalOnLayoutListener(
                        this);
                int viewwidth = rale_all.getWidth();
                int viewheigh = rale_all.getHeight();
                Log.e("view_with", "" + viewwidth);
                Log.e("view_heigh", "" + viewheigh);
                Log.e("view_with1", "" + with);
                Log.e("view_heigh1", "" + heigh);

                // The bitmap matches the card's laid-out size, not the screen size, and
                // createBitmap throws if either dimension is zero.
                Bitmap cacheBitmap = Bitmap.createBitmap(viewwidth, viewheigh,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cacheBitmap);
                // Filled white first, so transparent areas of the card come out white in the JPEG,
                // which has no alpha.
                canvas.drawColor(Color.WHITE);
                rale_all.draw(canvas);
                if (null != cacheBitmap) {
                    File fileJpg = new File(FILE_SAVEPATH);
                    if (!fileJpg.exists()) {
                        fileJpg.mkdirs();
                    }
                    FileOutputStream fos = null;
                    boolean saved = false;
                    try {

                        // If the file cannot be opened, the callback returns without saving or
                        // showing the board.
                        fos = new FileOutputStream(pathfile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Log.i("保存失败", e.toString());
                        return;
                    }

                    try {
                        if (null != fos) {
                            if (null != cacheBitmap) {
                                // JPEG quality 70 of 100.
                                cacheBitmap.compress(Bitmap.CompressFormat.JPEG, 70,
                                        fos);
                            }
                            fos.flush();
                            fos.close();
                            // saved turns true only after close succeeds, and the finally block
                            // closes the stream only when saved is false, so it is never closed
                            // twice.
                            saved = true;
                        }
                        Log.i("保存成功", "保存成功");
                    } catch (IOException e) {
                        Log.i("保存失败1", e.toString());
                    } finally {
                        if (fos != null && !saved) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                Log.i("保存失败1", e.toString());
                            }
                        }
                    }
                    // Stored under this exact key, so any reader must use the same spelling. Only
                    // a written file is stored and shared.
                    if (saved) {
                        SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
                        showBroadView(YouXunShareActivity.this);
                    }
                }

                // The bitmap is not used after the file is written, so its pixel memory is
                // released here.
                cacheBitmap.recycle();

            }
        });
    }

    /**
     * Scales both axes by newWidth divided by the source width, keeping the aspect ratio;
     * newHeight is not used. A 1080 by 1920 image with newWidth 540 gives 540 by 960.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);
        return newbm;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rale_all:
                showBroadView(this);
                break;
            case R.id.srcollView:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShareBoard != null)
            mShareBoard.close();
        // Paired with addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    public void showBroadView(Activity activity) {
        // The board and its platform list are built once, and later calls only show it again. A
        // null platform list leaves the board with no platforms.
        if (mShareBoard == null) {

            mShareBoard = new ShareBoard(activity);
            List<String> list = JShareInterface.getPlatformList();
            if (list != null) {
                for (String s : list) {
                    SnsPlatform pf = BaseActivity.createSnsPlatform(s);
                    mShareBoard.addPlatform(pf);
                }
            }
            // Click handling comes from MainActivity's current instance.
            mShareBoard.setShareboardclickCallback(MainActivity.getInstance().mShareBoardlistener);
        }

        mShareBoard.show();

    }
}
