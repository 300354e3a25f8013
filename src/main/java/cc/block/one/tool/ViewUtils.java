/*
 * Static helpers for views and screens: a fixed setup for a SmartRefreshLayout, margin setters,
 * screen measurement, dp and px conversion, joining two bitmaps, JPEG compression, and building a
 * resource URI from a drawable id. The measuring methods use getRealMetrics on API 17 and later,
 * which gives the full physical display including system bars, and getMetrics before that. The
 * class has no fields, so each method works only on its arguments, and no state carries between
 * calls.
 */
package cc.block.one.tool;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ViewUtils {

    /**
     * Applies one fixed behaviour: half-speed drag, a 300 ms rebound, 60 for the header and footer
     * heights, and refresh, load-more and auto load-more all enabled.
     */
    public static void setSMRLDefaultSetting(SmartRefreshLayout smrl) {
        smrl.setDragRate(0.5f);
        smrl.setReboundDuration(300);
        smrl.setHeaderHeight(60f);
        smrl.setFooterHeight(60f);
        smrl.setEnableRefresh(true);
        smrl.setEnableLoadMore(true);
        smrl.setEnableAutoLoadMore(true);
        smrl.setEnablePureScrollMode(false);
        smrl.setEnableNestedScroll(true);
        smrl.setEnableOverScrollBounce(true);
        smrl.setEnableScrollContentWhenLoaded(true);
        smrl.setEnableHeaderTranslationContent(true);
        smrl.setEnableFooterTranslationContent(true);
        // Load-more still fires when the content is shorter than the layout.
        smrl.setEnableLoadMoreWhenContentNotFull(true);
        smrl.setEnableFooterFollowWhenLoadFinished(false);
        smrl.setEnableOverScrollDrag(false);
        smrl.setEnableScrollContentWhenRefreshed(true);
        smrl.setDisableContentWhenRefresh(false);
        smrl.setDisableContentWhenLoading(false);
        // Replaces any multi-purpose listener already set with an empty one, so call this before
        // attaching a custom listener.
        smrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
    }

    public static void setMargins(View view, int l, int t, int r, int b) {
        // Only views whose layout params support margins are changed; for any other view the call
        // does nothing. Values are in pixels.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(l, t, r, b);
            // requestLayout makes the new margins take effect, since editing the params object
            // alone does not trigger a new layout pass.
            view.requestLayout();
        }
    }

    public static void setLeftMargins(View view, int l) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Keeps the top, right and bottom margins from the current params.
            p.setMargins(l, p.topMargin, p.rightMargin, p.bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * 获取控件目前底部距离手机底部多高
     * @param view
     * @param activity
     * @return
     */
    public static int getHeightToWindowBotton(View view, Activity activity) {
        int[] location = {0, 0};
        // Gives the view's top edge in window coordinates, in location[1].
        view.getLocationInWindow(location);

        DisplayMetrics outMetrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= 17) {
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        } else {
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        }

        //宽度
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        //高度
        int screenHeight = Math.max(dm.widthPixels, dm.heightPixels);
        // Uses the longer side of the real display as the height, so the result assumes portrait.
        // For example, a 1080x2340 screen with the view top at 2000 and a view height of 200 gives
        // 2340 - 2000 - 200 = 140 px.
        return screenHeight - location[1] - view.getHeight();

    }


    /**
     * 小米补充高度
     * @param context
     * @return
     */
    public static int getMiSupplementHeight(Context context) {
        int result = 0;
        // Returns the navigation bar height in pixels when the API level is below 17 or the global
        // setting force_fsg_nav_bar is non-zero. Otherwise it returns 0, as it also does when the
        // framework dimension is not found.
        if (Build.VERSION.SDK_INT < 17
                || Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 获得窗口宽度和高度
     */
    public void initScreenInfo(Context context) {
        // Orders width and height by min and max, so the values do not depend on rotation. Any
        // exception is printed and not rethrown.
        try {
            DisplayMetrics dm = new DisplayMetrics();

            if (Build.VERSION.SDK_INT >= 17) {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
            } else {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            }

            //宽度
            int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
            //高度
            int screenHeight = Math.max(dm.widthPixels, dm.heightPixels);

            float logicalDensity = dm.density;

            int dpi = dm.densityDpi;

            float fontScale = dm.scaledDensity;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前窗口高度
     *
     * @param context Activity
     * @return 当前窗口高度
     */
    public static int getWindowHeight(Activity context) {

        DisplayMetrics dm = new DisplayMetrics();

        // On API 17 and later this is the full physical height, including system bars, and it
        // follows the current rotation.
        if (Build.VERSION.SDK_INT >= 17) {
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }

        return dm.heightPixels;

    }


    /**
     * 获取当前窗口宽度
     *
     * @param context Activity
     * @return 当前窗口宽度
     */
    public static int getWindowWidth(Activity context) {

        DisplayMetrics dm = new DisplayMetrics();


        // Same source as getWindowHeight, so the width also swaps when the device rotates.
        if (Build.VERSION.SDK_INT >= 17) {
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }

        return dm.widthPixels;
    }

    /**
     * 获取当前窗口高度
     *
     * @param context Context
     * @return 当前窗口高度
     */
    public static int getWindowHeight(Context context) {

        DisplayMetrics dm = new DisplayMetrics();

        // Overload for callers without an Activity. It gets the display through WINDOW_SERVICE,
        // with the same API 17 split.
        if (Build.VERSION.SDK_INT >= 17) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        } else {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        }

        return dm.heightPixels;
    }


    /**
     * 获取当前窗口宽度
     *
     * @param context Context
     * @return 当前窗口宽度
     */
    public static int getWindowWidth(Context context) {

        DisplayMetrics dm = new DisplayMetrics();


        // Same measurement as the Activity overload, reached through WINDOW_SERVICE.
        if (Build.VERSION.SDK_INT >= 17) {

            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        } else {

            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        }

        return dm.widthPixels;
    }




    public static int dip2px(Context context, int dip)
    {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dip at density 2.75 is 27.5, plus 0.5 gives 28. The cast truncates toward zero, so
        // -10 gives -27.
        int px = (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
        return px;
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as dip2px. For example, 100 px at density 3.0 is 33.33, which plus 0.5
        // truncates to 33.
        return (int) (pxValue / scale + 0.5f);
    }



    /**
     * 将两个Bitmap 按横向排序叠加
     *
     * @param first  左Bitmap
     * @param second 右Bitmap
     * @return 叠加的Bitmap
     */
    public static Bitmap horizontalAddBitmap(Bitmap first, Bitmap second) {
        // The result is as wide as both bitmaps together and as tall as the taller one, and the
        // second is drawn where the first ends. For example, 100x50 and 80x70 give 180x70, with
        // the second at x = 100. The area below the shorter bitmap stays transparent.
        Bitmap result = Bitmap.createBitmap(first.getWidth() + second.getWidth(), Math.max(first.getHeight(), second.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getWidth(), 0, null);
        return result;
    }



    /**
     * 将两个Bitmap 按竖向排序叠加
     *
     * @param first  上Bitmap
     * @param second 下Bitmap
     * @return 叠加的Bitmap
     */
    public static Bitmap verticalAddBitmap(Bitmap first, Bitmap second) {

        // Mirrors horizontalAddBitmap on the other axis: the width of the wider bitmap, the sum of
        // the heights, and the second drawn at y = first height.
        Bitmap result = Bitmap.createBitmap(Math.max(first.getWidth(), second.getWidth()), first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }



    /**
     * 按指定质量压缩为 JPEG 并写入文件
     *
     * @param image         需要压缩的图片
     * @param desFile       压缩后文件存储到的位置
     * @param quality       质量  0 - 100
     */
    public static void qualityCompress(Bitmap image, File desFile, int quality) {
        // The whole JPEG is encoded in memory before the file is opened, so memory briefly holds
        // both the bitmap and its encoded bytes.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, output);

        // try-with-resources closes the stream even if the write fails. A failure is only printed,
        // so the caller is not told and the file may be partly written.
        try (FileOutputStream fos = new FileOutputStream(desFile)) {
            fos.write(output.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 质量压缩
     *
     * @param bitmap  需要压缩的图片
     * @param quality 质量  0 - 100
     * @return
     */
    public static byte[] qualityCompress(Bitmap bitmap, int quality) {
        // Values above 100 are capped, while values below 0 are passed to compress unchanged.
        if (quality > 100) quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }


    /**
     * drawbleID 根据资源id转化为URIpath
     *
     * @param drawableId
     * @param context
     * @return
     */
    public static String idGetPath(int drawableId, Context context) {
        Uri imageUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + drawableId);
        return imageUri.toString();

    }

}
