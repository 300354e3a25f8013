/*
 * Shows a saved image full-screen and opens a share board over it. The image path comes from
 * SharedPreferences under "share_iamge_path". initView reads it and the board listener reads it
 * again on each click. The board opens on the first window focus and again on each tap of the
 * image. It holds a feedback entry plus one entry per platform that JShareInterface reports.
 * Feedback hands the path to FeedbackActivity, and any other entry shares the image through
 * JShareInterface. mPlatActionListener then finishes this activity and YouXunShareActivity on
 * every outcome. onCreate registers the activity with AppManager so it can be finished by class,
 * and onDestroy removes it.
 */
package cc.block.one.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.youxun.YouXunShareActivity;
import cc.block.one.common.AppManager;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.SnsPlatform;
import cc.block.one.tool.SharedPreferences;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.HashMap;
import java.util.List;

/**
 * 功能：分享图片
 */

public class ShareActivity extends Activity implements View.OnClickListener {



    /**
     * Filled by ShareActivity$$ViewBinder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.image_picture)
    PhotoView image_picture;

    /**
     * An empty string means no image was saved, and initView then finishes the activity.
     */
    String imageUrl = "";

    /**
     * Built lazily by showBroadView and reused on later calls, so its platform list is only filled
     * once. onDestroy closes it only if it was ever built.
     */
    public ShareBoard mShareBoard;

    /**
     * Keeps onWindowFocusChanged from reopening the board each time focus comes back, for example
     * after the board itself closes.
     */
    boolean isfirst = true;


    /**
     * Fixed at 9 in this class, so the share branch in mShareBoardlistener runs for every entry
     * except feedback.
     */
    private int mAction = 9;

    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick (SnsPlatform snsPlatform, String platformName) {
            // Read again at click time rather than reusing the field, so a path saved after
            // initView is the one sent.
            imageUrl = SharedPreferences.getInstance().getString("share_iamge_path", "");
            // This keyword is the one showBroadView gives the feedback entry. This activity is
            // finished before FeedbackActivity starts, and the image path rides along as the
            // "photo" extra.
            if (snsPlatform.mKeyword.equals("jiguang_socialize_text_sina_feedback")){
                AppManager.getAppManager().finishActivity(ShareActivity.class);
                Intent intent = new Intent(ShareActivity.this,FeedbackActivity.class);
                intent.putExtra("photo",imageUrl);
                startActivity(intent);
            } else if (mAction == 9) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(2);
                shareParams.setImagePath(imageUrl);
                // The outcome arrives asynchronously in mPlatActionListener, which closes the
                // share screens.
                JShareInterface.share(platformName, shareParams, mPlatActionListener);
            }
        }

    };

    /**
     * All three callbacks do the same work apart from the log tag. Success, failure and cancel
     * therefore each finish both ShareActivity and YouXunShareActivity through AppManager.
     */
    public PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.d("jshare", "onComplete");
           AppManager.getAppManager().finishActivity(ShareActivity.class);
            AppManager.getAppManager().finishActivity(YouXunShareActivity.class);
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            Log.d("jshare", "onError");
            AppManager.getAppManager().finishActivity(ShareActivity.class);
            AppManager.getAppManager().finishActivity(YouXunShareActivity.class);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.d("jshare", "onCancel");
            AppManager.getAppManager().finishActivity(ShareActivity.class);
            AppManager.getAppManager().finishActivity(YouXunShareActivity.class);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        AppManager.getAppManager().addActivity(this);
        Log.e("sharetest","count");
        // Must come before initView, which uses image_picture right away.
        ButterKnife.bind(this);
        initView();


    }



    public void initView() {
        image_picture.setOnClickListener(this);


        imageUrl = SharedPreferences.getInstance().getString("share_iamge_path", "");
        // On an empty path, finish() only schedules the close, so the log below still runs.
        if(imageUrl.equals("")){
            finish();
        }else {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the first decode only fills opt with the image size and
            // returns no bitmap. The second decode builds the real bitmap, and with inSampleSize 1
            // a 1080x1920 file stays 1080x1920.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageUrl, opt);
            opt.inSampleSize = 1;        //这个值是高和宽的缩放倍数
            opt.inJustDecodeBounds = false;
            Bitmap bmp = BitmapFactory.decodeFile(imageUrl, opt);
            image_picture.setImageBitmap(bmp);
        }
        Log.i("图片地址",imageUrl);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_picture:
                showBroadView(ShareActivity.this);

                break;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        // Window focus can be gained many times, and the flag limits the automatic opening to the
        // first gain.
        if (hasFocus && isfirst) {
            showBroadView(ShareActivity.this);
            isfirst = false;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShareBoard != null) {
            mShareBoard.close();
        }
        AppManager.getAppManager().finishActivity(this);
    }

    // 初始化ShareBoard视图
    public void showBroadView(Activity vc) {
        // The feedback entry is added before the platform entries, so it always comes first. If
        // getPlatformList returns null, feedback is the only entry. Later calls skip this block
        // and just show the existing board.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(vc);
            List<String> mPlatList = JShareInterface.getPlatformList();
            // The keyword passed here is what mShareBoardlistener compares against to tell
            // feedback apart from real platforms.
            SnsPlatform feedback = ShareBoard.createSnsPlatform(MainApplication.context.getResources().getString(R.string.feedback), "jiguang_socialize_text_sina_feedback", "feedback", "feedback", 0);
           mShareBoard.addPlatform(feedback);
            if (mPlatList != null) {
                for (String platform : mPlatList) {
                    SnsPlatform createPlatform = BaseActivity.createSnsPlatform(platform);
                    mShareBoard.addPlatform(createPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();

    }




}
