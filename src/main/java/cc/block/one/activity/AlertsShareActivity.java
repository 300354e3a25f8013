/*
 * Shows one alert's details, fetched by id, then snapshots the filled card as a JPEG and opens a
 * share board for it. onCreate sets the save path, initView builds the response listener, and
 * initAlerts starts the request. The listener fills the texts, the vote bars and the star icon,
 * then waits for the next layout of rela_all and draws it into a bitmap. The image path is passed
 * through SharedPreferences under "share_iamge_path", where the share listener inherited from
 * BaseActivity reads it. Tapping the card closes the screen.
 */
package cc.block.one.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.common.SnsPlatform;
import cc.block.one.entity.Alerts;
import cc.block.one.entity.DetailAlerts;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.TimeUtils;

import cn.jiguang.share.android.api.JShareInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AlertsShareActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.scroll_all)
    ScrollView scroll_all;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_down)
    TextView tv_down;
    @Bind(R.id.tv_up)
    TextView tv_up;
    @Bind(R.id.line_up)
    TextView line_up;
    @Bind(R.id.line_down)
    TextView line_down;
    @Bind(R.id.rela_all)
    RelativeLayout rela_all;
    @Bind(R.id.imgae_important)
    ImageView imgae_important;
    /**
     * Built in initView and handed to the subscriber in initAlerts, so initView has to run first.
     */
    private SubscriberOnNextListener getAlertsListOnNext;
    private String id = "";
    Alerts.ListBean data = new Alerts.ListBean();
    /**
     * Holds the last successful response; it stays null until a response with code 0 and data
     * arrives.
     */
    DetailAlerts detailAlerts = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_alerts);
        ButterKnife.bind(this);
        // The alert id comes from the launching intent's "_id" extra.
        id = getIntent().getStringExtra("_id");
        // Both paths must be set before the request starts, because the layout callback writes the
        // image to pathfile.
        FILE_SAVEPATH = ShotShareUtil.getSystemFilePath(this);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";
        initView();
        initAlerts();
    }

    public void initView() {
        rela_all.setOnClickListener(this);
        // Every view update and the snapshot happen inside this callback; a response with a
        // nonzero code or no data leaves the layout untouched.
        getAlertsListOnNext = new SubscriberOnNextListener<HttpResponse<DetailAlerts>>() {
            @Override
            public void onNext(HttpResponse<DetailAlerts> detailAlertsHttpResponse) {
                if (detailAlertsHttpResponse.getCode() == 0 && detailAlertsHttpResponse.getData() != null) {
                    detailAlerts = detailAlertsHttpResponse.getData();
                    // An empty or null title hides its view instead of showing a blank line; the
                    // content view below follows the same rule.
                    if (detailAlertsHttpResponse.getData().getTitle() != null && !detailAlertsHttpResponse.getData().getTitle().equals("")) {
                        tv_title.setText(detailAlertsHttpResponse.getData().getTitle());
                    } else {
                        tv_title.setVisibility(View.GONE);
                    }
                    if (detailAlertsHttpResponse.getData().getContent() != null && !detailAlertsHttpResponse.getData().getContent().equals("")) {
                        tv_content.setText(detailAlertsHttpResponse.getData().getContent());
                    } else {
                        tv_content.setVisibility(View.GONE);
                    }
                    tv_time.setText(TimeUtils.timestampALLDate(detailAlertsHttpResponse.getData().getTimestamps()));
                    // Each label is a localized prefix followed by the raw count string from the
                    // response.
                    tv_down.setText(MainApplication.context.getResources().getString(R.string.alert_down) + detailAlertsHttpResponse.getData().getDown_counts());
                    tv_up.setText(MainApplication.context.getResources().getString(R.string.alert_up) + detailAlertsHttpResponse.getData().getUp_counts());

                    // The counts become the layout weights of the two bars, so each bar's width is
                    // proportional to its count. For example, up "3" and down "1" give the up bar
                    // three quarters of the row. A null or empty count leaves that weight at 0.
                    float up = 0;
                    float down = 0;
                    if (detailAlertsHttpResponse.getData().getUp_counts() != null && !detailAlertsHttpResponse.getData().getUp_counts().equals("")) {
                        up = Float.valueOf(detailAlertsHttpResponse.getData().getUp_counts());
                    }
                    if (detailAlertsHttpResponse.getData().getDown_counts() != null && !detailAlertsHttpResponse.getData().getDown_counts().equals("")) {
                        down = Float.valueOf(detailAlertsHttpResponse.getData().getDown_counts());
                    }
                    // When both counts are "0", both weights become 1 and the two bars split the
                    // row evenly instead of both having zero weight.
                    if ("0".equals(detailAlertsHttpResponse.getData().getUp_counts()) &&
                            "0".equals(detailAlertsHttpResponse.getData().getDown_counts())) {
                        up = 1;
                        down = 1;
                    }
                    // Width 0 with a weight lets the parent LinearLayout share the space; the
                    // height is fixed at 6 pixels.
                    line_down.setLayoutParams(new LinearLayout.LayoutParams(
                            0,
                            6,
                            down));
                    line_up.setLayoutParams(new LinearLayout.LayoutParams(
                            0,
                            6,
                            up));


                    // Level 0 to 4 picks a star image, and 5 or any higher value falls to the full
                    // blue star; a null or empty level shows the grey star.
                    if (detailAlertsHttpResponse.getData().getLevel() != null && !detailAlertsHttpResponse.getData().getLevel().equals("")) {

                        switch (Integer.valueOf(detailAlertsHttpResponse.getData().getLevel())) {
                            case 0:
                                imgae_important.setImageResource(R.mipmap.alerts_grey_star);
                                break;
                            case 1:
                                imgae_important.setImageResource(R.mipmap.star_blue1);
                                break;
                            case 2:
                                imgae_important.setImageResource(R.mipmap.star_blue2);
                                break;
                            case 3:
                                imgae_important.setImageResource(R.mipmap.star_blue3);
                                break;
                            case 4:
                                imgae_important.setImageResource(R.mipmap.star_blue4);
                                break;
                            case 5:
                                imgae_important.setImageResource(R.mipmap.alerts_blue_star);
                                break;
                            default:
                                imgae_important.setImageResource(R.mipmap.alerts_blue_star);
                                break;
                        }
                    } else {
                        imgae_important.setImageResource(R.mipmap.alerts_grey_star);
                    }

                    // The snapshot waits for a layout pass so that rela_all has measured the new
                    // text and bar sizes before it is drawn.
                    rela_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first means the snapshot and the share happen
                            // only once. The bitmap uses the device width and the card's laid-out
                            // height, painted white before the view is drawn on it.
                            rela_all.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            /**
                             * creating bitmap
                             */
                            Bitmap rela_allBitmap = Bitmap.createBitmap(DeviceUtil.getWidth(AlertsShareActivity.this),
                                    rela_all.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            /**
                             * creating canvas
                             */
                            Canvas rela_allCanvas = new Canvas(rela_allBitmap);
                            /**
                             *  Put the white background behind the picture
                             */
                            rela_allCanvas.drawColor(Color.WHITE);
                            if (rela_allBitmap != null) {
                                /**
                                 * Screenshots and draw to canvas
                                 */
                                rela_all.draw(rela_allCanvas);
                            }

                            if (rela_allBitmap != null) {
                                if (!(new File(FILE_SAVEPATH).exists())) {
                                    new File(FILE_SAVEPATH).delete();
                                }

                                // When the file cannot be opened, the exception is logged, the
                                // method returns, and no share board appears.
                                FileOutputStream rela_allOS = null;
                                try {
                                    // A failure to open the file is logged and nothing is shared.
                                    rela_allOS = new FileOutputStream(pathfile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    Log.i("保存失败", e.toString());
                                    return;
                                }
                                try {
                                    if (rela_allOS != null) {
                                        if (rela_allBitmap != null) {
                                            // JPEG at quality 70; the stream truncates any earlier
                                            // file at pathfile, so every snapshot reuses the same
                                            // file.
                                            rela_allBitmap.compress(Bitmap.CompressFormat.JPEG, 70, rela_allOS);
                                        }
                                        rela_allOS.flush();
                                        rela_allOS.close();
                                    }
                                    Log.i("保存成功", "保存成功");
                                } catch (IOException e) {
                                    Log.i("保存失败1", e.toString());
                                } finally {
                                    // Closes the stream again if compress or flush threw before
                                    // the close in the try block.
                                    try {
                                        if (rela_allOS != null) {
                                            rela_allOS.close();
                                        }
                                    } catch (IOException e) {
                                        Log.i("保存失败1", e.toString());
                                    }
                                }
                                // The share listener in BaseActivity reads this key when a
                                // platform is picked, so it has to be written before the board is
                                // shown.
                                SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
                                showBroadView(AlertsShareActivity.this);

                            }


                        }
                    });


                }
            }

            // Errors are ignored, so the screen keeps its layout defaults and nothing is shared.
            @Override
            public void onError(Throwable e) {

            }
        };

    }

    public void initAlerts() {
        // The response goes to getAlertsListOnNext; the progress indicator is turned off for this
        // request.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(getAlertsListOnNext, this);
        subscriber.setIs_progress_show(false);
        // Concatenating with "" passes a String; an absent extra becomes the text "null".
        HttpMethodsBlockCC.getInstance().getDetailAlerts(subscriber, "" + id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping anywhere on the card closes the screen.
            case R.id.rela_all:
                finish();
                break;

        }
    }

    /**
     * Both paths are assigned in onCreate; FILE_SAVEPATH comes from ShotShareUtil and pathfile is
     * a fixed file name inside it.
     */
    public String pathfile = null;
    public String FILE_SAVEPATH = null;

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Share board popup
     *
     */
    public ShareBoard mShareBoard;

    /**
     * The board is built only on the first call and reused afterwards, so the platform list and
     * the callback are set up once per activity.
     */
    public void showBroadView(Activity activity) {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(activity);
            // Each platform name reported by the share SDK is turned into a board entry by the
            // static createSnsPlatform.
            List<String> platformlist = JShareInterface.getPlatformList();
            if (platformlist != null) {
                for (String platformName : platformlist) {
                    MainActivity.getInstance();
                    mShareBoard.addPlatform(MainActivity.createSnsPlatform(platformName));

                }
            }


            // Clicks on the board go to the listener held by the MainActivity instance, which
            // shares the image stored under "share_iamge_path".
            ShareBoardlistener mShareBoardlistener = MainActivity.getInstance().mShareBoardlistener;
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);

        }
        mShareBoard.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the board only if it was created, which happens only after a successful snapshot.
        if (mShareBoard != null) {


            mShareBoard.close();

        }
    }





}
