/*
 * Shows a server-fetched list of chance items. Each item can be added to or removed from the
 * device calendar as an event with a reminder. The page can also be shared as a screenshot.
 * onCreate binds views, builds the response listener and sets up the RecyclerView adapter and
 * click handlers, then requests the data. The listener checks each item's calendar state through
 * the generated permissions dispatcher before it fills the adapter. The adapter's data list is the
 * shared state that clickSetting later indexes by position. Sharing draws the title area and the
 * content into one bitmap, saves it as a JPEG, stores the path in preferences and opens the share
 * board.
 */
package cc.block.one.activity.homepage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.adapter.homepage.HomePageChanceAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShotShareUtil;
import cc.block.one.common.SnsPlatform;
import cc.block.one.data.HomePageChanceData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import cn.jiguang.share.android.api.JShareInterface;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.TimeZone;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions makes PermissionsDispatcher generate
 * HomePageChanceActicityPermissionsDispatcher. Its *WithPermissionCheck methods are the only shown
 * callers of calendarIsAdd and clickSetting.
 */
@RuntimePermissions
public class HomePageChanceActicity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Built in initOnNext. It must exist before getHomePageChance wraps it in a subscriber.
     */
    private SubscriberOnNextListener getHomePageChanceOnNext;
    /**
     * page and size go to the request as strings, for example page 0 becomes "0".
     */
    int page = 0;
    String size = "0";
    /**
     * When true, a response replaces the adapter's list. When false, the response is appended to
     * it.
     */
    boolean isRefresh = true;
    /**
     * Created on the first showBroadView call and then reused.
     */
    public ShareBoard mShareBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepagechance);
        ButterKnife.bind(this);
        // Gives clContent a top margin equal to the status bar height, so the title area is not
        // drawn under the status bar.
        ImmersionBar.setTitleBarMarginTop(this, clContent);
        // The order matters. The listener must exist before the request is sent, and onNext casts
        // recyclerView's adapter, so initView must have set it first.
        initOnNext();
        initView();
        getHomePageChance();
    }

    private void initOnNext() {
        getHomePageChanceOnNext = new SubscriberOnNextListener<HttpResponse<HomePageChanceData>>() {
            @Override
            public void onNext(HttpResponse<HomePageChanceData> homePageChanceDataHttpResponse) {

                // Both the data and its list must be non-null. An empty list still passes, and on
                // refresh it clears the adapter and sets both heights to 0.
                if (!Utils.isNull(homePageChanceDataHttpResponse.getData()) && !Utils.isNull(homePageChanceDataHttpResponse.getData().getList())) {

                    // With calendar permissions already held, calendarIsAdd runs synchronously
                    // here, so each item's flag is set before the adapter sees it. Without them,
                    // every item fires its own permission request, and the dispatcher keeps only
                    // the last item as pending.
                    for (HomePageChanceData.ListBean listBean : homePageChanceDataHttpResponse.getData().getList()) {
                        HomePageChanceActicityPermissionsDispatcher.calendarIsAddWithPermissionCheck(HomePageChanceActicity.this, listBean);
                    }

                    if (isRefresh) {
                        ((HomePageChanceAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((HomePageChanceAdapter) recyclerView.getAdapter()).getDataList().addAll(homePageChanceDataHttpResponse.getData().getList());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        // Gives the RecyclerView and llContent a fixed 147 dp per item, so the
                        // whole list is laid out inside the ScrollView and llContent can be drawn
                        // whole in shareView. For example, 4 items give 588 dp, converted to
                        // pixels.
                        recyclerView.getLayoutParams().height = ViewUtils.dip2px(HomePageChanceActicity.this, homePageChanceDataHttpResponse.getData().getList().size() * 147);
                        llContent.getLayoutParams().height = ViewUtils.dip2px(HomePageChanceActicity.this, homePageChanceDataHttpResponse.getData().getList().size() * 147);
                    } else {
                        ((HomePageChanceAdapter) recyclerView.getAdapter()).getDataList().addAll(homePageChanceDataHttpResponse.getData().getList());
                        // The insert start is the new list size minus the added count. For
                        // example, 10 old items plus 5 new ones give a size of 15, so 5 items are
                        // inserted from index 10.
                        recyclerView.getAdapter().notifyItemRangeInserted(((HomePageChanceAdapter) recyclerView.getAdapter()).getDataList().size() - homePageChanceDataHttpResponse.getData().getList().size(), homePageChanceDataHttpResponse.getData().getList().size());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the list keeps whatever it showed before.
                LogUtils.e("HomePageChanceActicity-getHomePageChanceOnNext");
            }
        };
    }

    private void initView() {
        tvTitle.setText("投资机会");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HomePageChanceAdapter homePageChanceAdapter = new HomePageChanceAdapter(this);
        // Calendar clicks pass the item position through the dispatcher, so clickSetting runs only
        // once both calendar permissions are held.
        homePageChanceAdapter.setOnCalendarAddSettingClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int postion) {
                HomePageChanceActicityPermissionsDispatcher.clickSettingWithPermissionCheck(HomePageChanceActicity.this, postion);
            }
        });
        // The adapter is set once here, and onNext and clickSetting read it back through
        // recyclerView.getAdapter().
        recyclerView.setAdapter(homePageChanceAdapter);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareView();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getHomePageChance() {
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<HomePageChanceData>>(getHomePageChanceOnNext);
        // Sends the page and size fields as they stand at call time.
        HttpMethodsBlockCC.getInstance().getHomePageChance(subscriber, page + "", size);
    }

    /**
     * Sets the item's calendar flag to true when at least one calendar event has a description
     * equal to the item's content, and to false otherwise. Events are matched by description text
     * alone, so any event with the same text counts.
     */
    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
    public void calendarIsAdd(HomePageChanceData.ListBean listBean) {
        Cursor cursor;
        String[] projection = new String[]{"_id"}; //查询哪些列，返回的Corsor就有哪些列
        String selection = "(description=?)"; //描述内容
        String[] selectionArgs = new String[] { listBean.getContent()}; //描述内容
        // Only _id is projected, because the code needs to know only whether a row exists.
        cursor = getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToNext()) {
            listBean.setCalendarAdd(true);
        } else {
            listBean.setCalendarAdd(false);
        }
        // The cursor is closed on both outcomes. A null cursor leaves the flag false.
        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Acts on the item at postion in the adapter's list. When its flag is true, it inserts an
     * event and a 10-minute alert reminder. When the flag is false, it deletes events whose
     * description equals the item's content.
     */
    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
    public void clickSetting(int postion) {
        String calendarEventURL;
        // Chooses the reminders provider URI by API level. API 8 and above use the
        // com.android.calendar authority.
        if (Build.VERSION.SDK_INT >= 8) {
            calendarEventURL = "content://com.android.calendar/reminders";
        } else {
            calendarEventURL = "content://calendar/reminders";
        }
        // postion must be a valid index into the current list, or get throws
        // IndexOutOfBoundsException.
        HomePageChanceData.ListBean listBean = ((HomePageChanceAdapter) recyclerView.getAdapter()).getDataList().get(postion);
        long eventDate = listBean.getStart_at();
        // The event ends one unit after it starts. For example, a start_at of 1000 gives a dtend
        // of 1000 + 1 = 1001.
        long update = eventDate + 1;
        if (listBean.isCalendarAdd()) {
            ContentValues calEvent = new ContentValues();
            ContentValues event = new ContentValues();
            TimeZone timeZone = TimeZone.getDefault();
            calEvent.put("dtstart", eventDate + "");
            calEvent.put("dtend", update + "");
            calEvent.put("title", listBean.getTitle());
            calEvent.put("description", listBean.getContent());
            // The event always goes into the calendar whose row id is 1.
            calEvent.put("calendar_id", "1");
            calEvent.put("eventTimezone", timeZone.getID());
            // The provider returns the URI of the new event, and its last path segment is the
            // event id that the reminder row refers to.
            Uri newEvent = getContentResolver().insert(CalendarContract.Events.CONTENT_URI, calEvent);
            // A null URI means the insert failed. The method then returns before adding a reminder
            // or showing the toast.
            if (newEvent == null) {
                return;
            }
            event.put("event_id", newEvent.getLastPathSegment());
            event.put("minutes", 10); // 提前10分钟有提醒
            event.put("method", CalendarContract.Reminders.METHOD_ALERT);
            getContentResolver().insert(Uri.parse(calendarEventURL), event);
            // A toast appears only on the add path. Deletion shows nothing.
            Toast.makeText(HomePageChanceActicity.this, "日程添加成功", Toast.LENGTH_SHORT).show();
        } else {
            String selection = "description=?"; //描述内容
            String[] selectionArgs = {listBean.getContent()};  //描述内容
            // Deletes every event with that description, not just one.
            getContentResolver().delete(CalendarContract.Events.CONTENT_URI, selection, selectionArgs);
        }

    }

    /**
     * 获取截图进行分享
     */
    public void shareView() {
        // The image always goes to the same file name, so each share overwrites the previous
        // screenshot.
        String sysPath = ShotShareUtil.getSystemFilePath(HomePageChanceActicity.this);
        String imagePath = sysPath + "/" + "ScreenshotUtilLoCal.jpg";

        int width = llContent.getWidth();
        // Uses the measured height, which onNext's layout sizing makes cover the whole list, so
        // content beyond the screen is captured too.
        int height = llContent.getMeasuredHeight();
        // The header bitmap is as wide as the ScrollView and as tall as the space above it, which
        // receives the clContent drawing. Bitmap.createBitmap rejects a width or height of 0, such
        // as before layout.
        Bitmap contentBitmap = Bitmap.createBitmap(scrollView.getWidth(), scrollView.getTop(), Bitmap.Config.ARGB_8888);
        Bitmap shareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas content = new Canvas(contentBitmap);
        clContent.draw(content);
        Canvas share = new Canvas(shareBitmap);
        llContent.draw(share);
        // If combining the two bitmaps returns null, nothing is saved or shared.
        Bitmap bitmap = ViewUtils.verticalAddBitmap(contentBitmap, shareBitmap);

        if (bitmap != null) {
            File file = new File(sysPath);
            if (!file.exists()) {
                file.delete();
            }
            FileOutputStream fos = null;
            try {
                // If the file cannot be opened, the error is logged and sharing is abandoned.
                fos = new FileOutputStream(imagePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.i("保存失败", e.toString());
                return;
            }
            try {
                if (fos != null) {
                    if (bitmap != null)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    fos.flush();
                    fos.close();
                }
                Log.i("保存成功", "保存成功");
            } catch (IOException e) {
                Log.i("保存失败1", e.toString());
            }


            // The image path is not passed to showBroadView. It is stored under this preferences
            // key instead.
            SharedPreferences.getInstance().putString("share_iamge_path", imagePath);
            HomePageChanceActicity homePageChanceActicity = HomePageChanceActicity.this;
            showBroadView(homePageChanceActicity);
        }

    }

    /**
     * 按比例缩放图片
     *
     * @param origin    原图
     * @param newWidth  新宽度
     * @param newHeight 新高度
     * @return 新的bitmap
     */
    public Bitmap zoomImg(Bitmap origin, int newWidth, int newHeight) {

        // The scale factors are the new size over the old size. For example, 200x100 scaled to
        // 100x100 gives 0.5 and 1.0, and createBitmap applies them with filtering.
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;

    }

    /**
     * 显示分享面板
     */
    public void showBroadView(Activity activity) {
        // The activity argument is used only when the board is first created. Later calls reuse
        // the existing board.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(activity);
            // One SnsPlatform is added per name JShareInterface reports. A null list leaves the
            // board without platforms.
            List<String> platformList = JShareInterface.getPlatformList();
            if (platformList != null) {
                for (String name : platformList) {
                    SnsPlatform snsPlatform = createSnsPlatform(name);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            // The click callback comes from the running MainActivity instance, so this line needs
            // MainActivity.getInstance() to return non-null.
            mShareBoard.setShareboardclickCallback(MainActivity.getInstance().mShareBoardlistener);
        }
        mShareBoard.show();
    }

}
