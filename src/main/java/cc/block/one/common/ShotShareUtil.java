/*
 * Captures parts of the screen (the whole window, a layout, a web view, list or recycler rows, a
 * scroll view) as bitmaps, stacks them with decorative images from the app's mipmap resources at a
 * width of 1080 or 720 pixels, and writes the result as a JPEG. The share entry points rebuild the
 * save path, compose the image, write it, store the path under the "share_iamge_path" preference
 * key and then start ShareActivity. The static fields FILE_SAVEPATH and pathfile are overwritten
 * on each such call, so they reflect only the latest one. Views must already be laid out, because
 * their current width and height size the bitmaps.
 */
package cc.block.one.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.ShareActivity;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.view.NoScrollWebView;
import cc.block.one.view.StickHeadScrollView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, and the three static fields are shared by all callers with no
 * synchronization, so concurrent calls overwrite each other's paths.
 */
@SuppressWarnings("deprecation")
public class ShotShareUtil {
    /**
     * Written by getSystemFilePath and reassigned by every saving method before it writes, so it
     * holds the directory of the most recent call.
     */
    public static String FILE_SAVEPATH;
    /**
     * Total child height measured by shotScrollview; reset to 0 at the start of each call, so it
     * only reflects the last scroll view captured.
     */
    public static int h;
    /**
     * Full target path of the last JPEG written, and the value stored in preferences for
     * ShareActivity.
     */
    public static String pathfile;

    /**
     * Uses the app-specific external Pictures directory when external storage is mounted or is
     * built-in (non-removable), and the internal files directory otherwise; for example, a device
     * with emulated non-removable storage takes the first branch even if the state is not
     * MEDIA_MOUNTED.
     */
    public static String getSystemFilePath(Context mContext) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            FILE_SAVEPATH = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            FILE_SAVEPATH = mContext.getFilesDir().getAbsolutePath();
        }
        return FILE_SAVEPATH;
    }

    public static int getStatusHeight() {
        int statusHeight = 0;
        // The status bar height is looked up by its public resource name in the "android" package;
        // getIdentifier returns 0 when no such dimen exists, which keeps the result at 0.
        int resourceId = MainApplication.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = MainApplication.context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    /**
     * Snapshots the activity's whole decor view through the drawing cache and returns an
     * independent copy sized to the view's measured dimensions, without saving anything.
     */
    public static Bitmap generalShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();


        // The copy must be taken before the cache is disabled and destroyed on the next two lines,
        // since those calls release the cached bitmap that b1 points to.
        Bitmap b = Bitmap.createBitmap(b1, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return b;
    }


    /**
     * Like generalShot, but the capture is written to its own file name, ScreenshotUtil.jpg, at
     * JPEG quality 70 and then handed to ShareActivity.
     */
    public static void shot(Activity mContext) {
        // The application context rather than the activity is used for the directory lookup, so
        // the path does not depend on which activity calls this.
        FILE_SAVEPATH = getSystemFilePath(MainApplication.context);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtil.jpg";
        Log.i("file", pathfile);
        View view = mContext.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b = view.getDrawingCache();

        Bitmap b1 = Bitmap.createBitmap(b, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        Log.e("jietu", b1.getHeight() + "");
        Log.e("jietu", b1.getWidth() + "");
        File fileFolder = new File(FILE_SAVEPATH);
        if (!fileFolder.exists()) {
            fileFolder.delete();
        }
        FileOutputStream os = null;
        try {
            // If the file cannot be opened, nothing is written and the call ends without storing
            // the path or starting ShareActivity.
            os = new FileOutputStream(pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("保存失败", e.toString());
            return;
        }
        try {
            if (os != null) {
                if (b1 != null) {
                    b1.compress(Bitmap.CompressFormat.JPEG, 70, os);
                } else {
                    b.compress(Bitmap.CompressFormat.JPEG, 70, os);
                }
                // flush or close can throw IOException; that case is only logged, and execution
                // still continues to store the path and start ShareActivity.
                os.flush();
                os.close();
            }
            Log.i("保存成功", "保存成功");
        } catch (IOException e) {
            Log.i("保存失败1", e.toString());
        }
        // The key is spelled exactly as here in every saving method, so any reader of the shared
        // image path must use the same string.
        SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
        mContext.startActivity(new Intent(mContext, ShareActivity.class));

    }

    /**
     * Draws a LinearLayout at its current on-screen size, appends the width-matched footer with
     * MergeBitmap, and saves to ScreenshotUtilLoCal.jpg. A view that has not been laid out has
     * width or height 0, and Bitmap.createBitmap throws IllegalArgumentException for that.
     */
    public static void LocalView(Activity mActivity, LinearLayout localView) {
        FILE_SAVEPATH = getSystemFilePath(MainApplication.context);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";
        Bitmap bitmap = Bitmap.createBitmap(localView.getWidth(), localView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // No background is painted first, so transparent areas of the layout stay transparent here
        // and come out white only because MergeBitmap fills its canvas with white before drawing.
        localView.draw(canvas);
        Bitmap bitmap1 = MergeBitmap(bitmap, MainApplication.context);
        // A null merge result ends the call before any file is opened, so no path is stored and
        // ShareActivity is not started.
        if (bitmap1 == null) {
            return;
        }
        File fileFolder = new File(FILE_SAVEPATH);
        if (!fileFolder.exists()) {
            fileFolder.delete();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("保存失败", e.toString());
            return;
        }
        try {
            if (os != null) {
                if (bitmap1 != null) {
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, os);
                }
                os.flush();
                os.close();
            }
            Log.i("保存成功", "保存成功");
        } catch (IOException e) {
            Log.i("保存失败1", e.toString());
        }
        SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
        mActivity.startActivity(new Intent(mActivity, ShareActivity.class));

    }

    /**
     * Stacks a text capture above a coin capture with the footer below, via CoinThreeBitmap, and
     * saves it. Both input bitmaps are recycled inside that call, so callers must not draw or
     * reuse them afterwards.
     */
    public static void CoinBitmap(Activity mActivity, Bitmap textBitmap, Bitmap coinBitmap) {
        FILE_SAVEPATH = getSystemFilePath(MainApplication.context);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";
        Bitmap bitmap1 = CoinThreeBitmap(textBitmap, coinBitmap, MainApplication.context);
        if (bitmap1 == null) {
            return;
        }
        File fileFolder = new File(FILE_SAVEPATH);
        if (!fileFolder.exists()) {
            fileFolder.delete();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("保存失败", e.toString());
            return;
        }
        try {
            if (os != null) {
                if (bitmap1 != null) {
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, os);
                }
                os.flush();
                os.close();
            }
            Log.i("保存成功", "保存成功");
        } catch (IOException e) {
            Log.i("保存失败1", e.toString());
        }
        SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
        mActivity.startActivity(new Intent(mActivity, ShareActivity.class));

    }

    /**
     * Measures the web view with UNSPECIFIED in both directions so it reports its full content
     * size, lays it out at that size at origin 0,0, and draws it into a bitmap of the same size. A
     * 1080×3000 result takes 1080×3000×4 = 12,960,000 bytes in ARGB_8888. Nothing is saved; the
     * caller owns the bitmap.
     */
    public static Bitmap LocalWebview(NoScrollWebView view) {
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        // Re-laying out at 0,0 changes the view's own position and size until its parent's next
        // layout pass.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Same flow as LocalView, for a RelativeLayout.
     */
    public static void LocalRelaView(Activity mActivity, RelativeLayout localView) {
        FILE_SAVEPATH = getSystemFilePath(MainApplication.context);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";
        Bitmap bitmap = Bitmap.createBitmap(localView.getWidth(), localView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        localView.draw(canvas);
        Bitmap bitmap1 = MergeBitmap(bitmap, MainApplication.context);
        if (bitmap1 == null) {
            return;
        }
        File fileFolder = new File(FILE_SAVEPATH);
        if (!fileFolder.exists()) {
            fileFolder.delete();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("保存失败", e.toString());
            return;
        }
        try {
            if (os != null) {
                if (bitmap1 != null) {
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, os);
                }
                os.flush();
                os.close();
            }
            Log.i("保存成功", "保存成功");
        } catch (IOException e) {
            Log.i("保存失败1", e.toString());
        }
        SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
        mActivity.startActivity(new Intent(mActivity, ShareActivity.class));
    }

    /**
     * Builds a canvas exactly with pixels wide and 50 pixels taller than the layout, fills it
     * white, and draws the layout shifted right by xdistance and down by 50. For example, with =
     * 1080, a 900-pixel-wide layout and xdistance = 90 leave a 90-pixel margin on each side.
     * MergeTextBitmap then adds head and tail images chosen from the same width.
     */
    public static void LocalAlerts(Activity mActivity, LinearLayout localView, int with, int xdistance) {
        FILE_SAVEPATH = getSystemFilePath(MainApplication.context);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";
        Bitmap bitmap = Bitmap.createBitmap(with, localView.getHeight() + 50,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The translation has to come before draw, since it moves where the layout's own origin
        // lands on the canvas.
        canvas.translate(xdistance, 50);
        localView.draw(canvas);
        Bitmap bitmap1 = MergeTextBitmap(bitmap, MainApplication.context, with);
        if (bitmap1 == null) {
            return;
        }
        File fileFolder = new File(FILE_SAVEPATH);
        if (!fileFolder.exists()) {
            fileFolder.delete();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("保存失败", e.toString());
            return;
        }
        try {
            if (os != null) {
                if (bitmap1 != null) {
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, os);
                }
                os.flush();
                os.close();
            }
            Log.i("保存成功", "保存成功");
        } catch (IOException e) {
            Log.i("保存失败1", e.toString());
        }
        SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
        mActivity.startActivity(new Intent(mActivity, ShareActivity.class));
    }

    /**
     * Fills with white before drawing so the layout's transparent pixels are white, then centres
     * the capture on a background image via MergeCenterBitmap.
     */
    public static void LocalInvert(Activity mActivity, LinearLayout localView) {
        FILE_SAVEPATH = getSystemFilePath(MainApplication.context);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";
        Bitmap bitmap = Bitmap.createBitmap(localView.getWidth(), localView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        localView.draw(canvas);
        Bitmap bitmap1 = MergeCenterBitmap(bitmap, MainApplication.context);
        if (bitmap1 == null) {
            return;
        }
        File fileFolder = new File(FILE_SAVEPATH);
        if (!fileFolder.exists()) {
            fileFolder.delete();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("保存失败", e.toString());
            return;
        }
        try {
            if (os != null) {
                if (bitmap1 != null) {
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, os);
                }
                os.flush();
                os.close();
            }
            Log.i("保存成功", "保存成功");
        } catch (IOException e) {
            Log.i("保存失败1", e.toString());
        }
        SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
        mActivity.startActivity(new Intent(mActivity, ShareActivity.class));
    }

    /**
     * Renders every adapter item, not just the rows on screen, stacks them top to bottom, appends
     * the footer with newToConformBitmap and saves at JPEG quality 80, where the other saving
     * methods use 70.
     */
    public static void shotListView(Activity mActivity, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int itemscount = adapter.getCount();
        int height = 0;
        Bitmap bitmap;
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();

        for (int i = 0; i < itemscount; i++) {
            // A null convertView asks the adapter for a new row view each time, so each snapshot
            // in the list belongs to its own view and is not overwritten by a later row.
            View childView = adapter.getView(i, null, listView);
            // Width is fixed to the list's width and height is unbounded, so each row reports its
            // natural height, for example rows of 120, 200 and 120 pixels sum to a 440-pixel-tall
            // bitmap.
            childView.measure(
                    View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                            View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());

            childView.setDrawingCacheEnabled(true);
            childView.buildDrawingCache();

            bitmaps.add(childView.getDrawingCache());

            height += childView.getMeasuredHeight();
        }
        bitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), height,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int iHeight = 0;
        // Each row is drawn at the running offset iHeight and then recycled, because the combined
        // bitmap now holds its pixels.
        for (int i = 0, len = bitmaps.size(); i < len; i++) {
            Bitmap bmp = bitmaps.get(i);
            canvas.drawBitmap(bmp, 0, iHeight, paint);

            iHeight += bmp.getHeight();

            bmp.recycle();
        }
        Bitmap bitmap4 = newToConformBitmap(bitmap, MainApplication.context);
        // Here the path is computed after composing; nothing reads it in between, so the order
        // relative to composition does not matter.
        FILE_SAVEPATH = getSystemFilePath(MainApplication.context);
        pathfile = FILE_SAVEPATH + "/ScreenshotUtilLoCal.jpg";

        File fileFolder = new File(FILE_SAVEPATH);
        if (!fileFolder.exists()) {
            fileFolder.delete();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("保存失败", e.toString());
            return;
        }
        try {
            if (os != null) {

                bitmap4.compress(Bitmap.CompressFormat.JPEG, 80, os);
                os.flush();
                os.close();
            }
            Log.i("保存成功", "保存成功");
        } catch (IOException e) {
            Log.i("保存失败1", e.toString());
        }
        SharedPreferences.getInstance().putString("share_iamge_path", pathfile);
        mActivity.startActivity(new Intent(mActivity, ShareActivity.class));
    }

    /**
     * Returns null when there is no adapter, no items, or no row produced a snapshot; otherwise
     * stacks at most the first five items (count 12 gives 5, count 3 gives 3) into one bitmap as
     * wide as the RecyclerView.
     */
    public static Bitmap shotRecyclerView(RecyclerView recyclerView) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        Bitmap bitmap = null;
        final int count = adapter.getItemCount();
        if (count <= 0) {
            return null;
        }
        int height = 0;
        Paint paint = new Paint();
        int itemCount = count <= 5 ? count : 5;

        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        // LruCache's default sizeOf counts each entry as 1, so this limit counts entries rather
        // than kilobytes: with a 256 MB heap, maxMemory/1024 = 262144 and /8 = 32768, far above
        // the five entries stored, so no snapshot is evicted.
        LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
        for (int i = 0; i < itemCount; i++) {

            // A new view holder is created and bound for each position instead of using the
            // attached children, so items scrolled off screen are still rendered.
            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(viewHolder, i);
            viewHolder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(),
                    viewHolder.itemView.getMeasuredHeight());

            viewHolder.itemView.setDrawingCacheEnabled(true);
            viewHolder.itemView.buildDrawingCache();
            Bitmap drawingCache = viewHolder.itemView.getDrawingCache();
            // A row whose drawing cache is null is left out of both the cache and the total
            // height, and the drawing loop skips its missing key, so the remaining rows stay
            // contiguous.
            if (drawingCache != null) {
                bitmaCache.put(String.valueOf(i), drawingCache);
                height += viewHolder.itemView.getMeasuredHeight();
            }

        }
        if (height <= 0) {
            return null;
        }
        bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(),
                height, Bitmap.Config.ARGB_8888);

        Canvas bigCanvas = new Canvas(bitmap);

        // Only a plain ColorDrawable background is copied onto the canvas; any other background
        // type leaves transparent pixels behind the rows.
        Drawable lBackground = recyclerView.getBackground();
        if (lBackground instanceof ColorDrawable) {
            ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
            int lColor = lColorDrawable.getColor();
            bigCanvas.drawColor(lColor);
        }
        int iHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            Bitmap bmp = bitmaCache.get(String.valueOf(i));
            if (bmp == null) {
                continue;
            }
            bigCanvas.drawBitmap(bmp, 0, iHeight, paint);

            iHeight += bmp.getHeight();
            bmp.recycle();
        }
        return bitmap;
    }

    /**
     * Places the capture at the top left, unscaled, and a footer image below it on a white canvas.
     * A capture at least 1080 wide gets share_1080 and a 1080-wide canvas; anything narrower gets
     * share_720 and a 720-wide canvas. For example, a capture 1000 pixels wide takes the 720
     * branch and its rightmost 280 pixels fall outside the canvas. Height is the capture height
     * plus the footer height.
     */
    public static Bitmap newToConformBitmap(Bitmap bitmap, Context context) {

        Bitmap bitmap2 = null;
        int with = 0;
        if (bitmap != null) {
            if (bitmap.getWidth() >= 1080) {
                Resources resources2 = context.getResources();
                BitmapDrawable bitmapDrawable2 = (BitmapDrawable) resources2.getDrawable(R.mipmap.share_1080);
                bitmap2 = bitmapDrawable2.getBitmap();
                with = 1080;
            } else {
                Resources resources2 = context.getResources();
                BitmapDrawable bitmapDrawable2 = (BitmapDrawable) resources2.getDrawable(R.mipmap.share_720);
                bitmap2 = bitmapDrawable2.getBitmap();
                with = 720;
            }
        }
        if (bitmap2 == null) {
            return null;
        }
        Bitmap bitmap4 = Bitmap.createBitmap(with, bitmap.getHeight() + bitmap2.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap4);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap.getHeight(), null);

        canvas.save();
        canvas.restore();
        // Only the input is recycled; the footer bitmap comes from resources and is left alone.
        bitmap.recycle();
        return bitmap4;
    }

    /**
     * Scales uniformly by ratio in both directions with filtering off; for example, a 540×200
     * bitmap at ratio 2.0 becomes 1080×400. A null input returns null.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        Matrix matrix = new Matrix();
        matrix.preScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        return newBM;

    }

    /**
     * Same composition as newToConformBitmap: width picked from the capture (1080 if at least
     * 1080, else 720), capture on top, footer below, white fill, input recycled.
     */
    public static Bitmap MergeBitmap(Bitmap bitmap, Context context) {
        Bitmap bitmap2 = null;
        int with = 0;
        if (bitmap != null) {
            if (bitmap.getWidth() >= 1080) {
                Resources resources2 = context.getResources();
                BitmapDrawable bitmapDrawable2 = (BitmapDrawable) resources2.getDrawable(R.mipmap.share_1080);
                bitmap2 = bitmapDrawable2.getBitmap();
                with = 1080;
            } else {
                Resources resources2 = context.getResources();
                BitmapDrawable bitmapDrawable2 = (BitmapDrawable) resources2.getDrawable(R.mipmap.share_720);
                bitmap2 = bitmapDrawable2.getBitmap();
                with = 720;
            }
        }
        if (bitmap2 == null) {
            return null;
        }
        Bitmap bitmap4 = Bitmap.createBitmap(with, bitmap.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap4);
        canvas.drawColor(Color.WHITE);

        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap.getHeight(), null);

        canvas.save();
        canvas.restore();
        bitmap.recycle();
        return bitmap4;
    }

    /**
     * Needs both inputs non-null, otherwise returns null. The canvas width is chosen from the coin
     * bitmap's width, and the layout from top to bottom is text, coin, footer, with the height
     * equal to the sum of the three. Both inputs are recycled before returning.
     */
    public static Bitmap CoinThreeBitmap(Bitmap textBitmap, Bitmap coinBitmap,
                                         Context context) {
        Bitmap bitmap2 = null;
        int with = 0;
        if (coinBitmap != null && textBitmap != null) {
            if (coinBitmap.getWidth() >= 1080) {
                Resources resources2 = context.getResources();
                BitmapDrawable bitmapDrawable2 = (BitmapDrawable) resources2
                        .getDrawable(R.mipmap.share_1080);
                bitmap2 = bitmapDrawable2.getBitmap();
                with = 1080;
            } else {
                Resources resources2 = context.getResources();
                BitmapDrawable bitmapDrawable2 = (BitmapDrawable) resources2
                        .getDrawable(R.mipmap.share_720);
                bitmap2 = bitmapDrawable2.getBitmap();
                with = 720;
            }
        }
        if (bitmap2 == null) {
            return null;
        }
        Bitmap bitmap4 = Bitmap.createBitmap(with,
                textBitmap.getHeight() + coinBitmap.getHeight()
                        + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap4);
        canvas.drawColor(Color.WHITE);

        canvas.drawBitmap(textBitmap, 0, 0, null);
        canvas.drawBitmap(coinBitmap, 0, textBitmap.getHeight(), null);
        canvas.drawBitmap(bitmap2, 0, coinBitmap.getHeight()
                + textBitmap.getHeight(), null);

        canvas.save();
        canvas.restore();
        textBitmap.recycle();
        coinBitmap.recycle();

        return bitmap4;
    }

    /**
     * Wraps the capture between a top image and a bottom image chosen by the with argument. Above
     * 1080, the tail image is used both above and below with a 1080 target; exactly 1080 uses
     * share_newcoin_head above and share_newcoin_tail below; anything smaller uses the tail image
     * twice with a 720 target. Only textBitmap is recycled.
     */
    public static Bitmap MergeTextBitmap(Bitmap textBitmap, Context context,
                                         int with) {
        Bitmap bitmap2 = null;
        Bitmap bitmap3 = null;
        int withBitMap = 0;
        if (textBitmap != null) {
            if (with > 1080) {
                Resources resources2 = context.getResources();
                BitmapDrawable coinDrawable = (BitmapDrawable) resources2
                        .getDrawable(R.mipmap.share_newcoin_tail);
                bitmap2 = coinDrawable.getBitmap();
                bitmap3 = coinDrawable.getBitmap();
                withBitMap = 1080;

            } else if (with == 1080) {
                Resources resourcesCoin = context.getResources();
                BitmapDrawable coinDrawable = (BitmapDrawable) resourcesCoin
                        .getDrawable(R.mipmap.share_newcoin_head);
                BitmapDrawable tailDrawable = (BitmapDrawable) resourcesCoin
                        .getDrawable(R.mipmap.share_newcoin_tail);
                bitmap2 = coinDrawable.getBitmap();
                bitmap3 = tailDrawable.getBitmap();
                withBitMap = 1080;

            } else {
                Resources resourcesCoin = context.getResources();
                BitmapDrawable coinDrawable = (BitmapDrawable) resourcesCoin
                        .getDrawable(R.mipmap.share_newcoin_tail);
                bitmap2 = coinDrawable.getBitmap();
                bitmap3 = coinDrawable.getBitmap();
                withBitMap = 720;
            }

        }
        if (bitmap2 == null || bitmap3 == null) {
            return null;
        }
        Bitmap bitmapMid = null;
        Bitmap bitmapParm = null;
        // Scaling is decided from the top image's width alone; if it is narrower than the target,
        // both images are enlarged so they reach the target width. For example, a 540-wide image
        // with a 720 target gets ratio 720/540 ≈ 1.333.
        if (bitmap2.getWidth() < withBitMap) {
            float bitParm = withBitMap * 1.0f;
            float bitLess = bitmap2.getWidth() * 1.0f;
            float parm = (bitParm / bitLess) * 1.f;
            bitmapMid = scaleBitmap(bitmap2, parm);
            // The bottom image uses its own ratio, so it also reaches the target width even when
            // its width differs from the top image.
            bitmapParm = scaleBitmap(bitmap3, (bitParm / bitmap3.getWidth()) * 1.f);
        }
        if (bitmapMid == null) {
            Bitmap bitmap4 = Bitmap.createBitmap(withBitMap,
                    textBitmap.getHeight() + bitmap2.getHeight()
                            + bitmap3.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap4);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap2, 0, 0, null);
            canvas.drawBitmap(textBitmap, 0, bitmap2.getHeight(), null);
            canvas.drawBitmap(bitmap3, 0, bitmap2.getHeight()
                    + textBitmap.getHeight(), null);
            canvas.save();
            canvas.restore();
            textBitmap.recycle();
            return bitmap4;
        } else {
            // The height is the sum of the scaled top image, the capture and the scaled bottom
            // image, so the three are stacked with no overlap.
            Bitmap bitmap4 = Bitmap.createBitmap(withBitMap,
                    textBitmap.getHeight() + bitmapMid.getHeight()
                            + bitmapParm.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap4);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmapMid, 0, 0, null);
            canvas.drawBitmap(textBitmap, 0, bitmapMid.getHeight(), null);
            canvas.drawBitmap(bitmapParm, 0, bitmapMid.getHeight()
                    + textBitmap.getHeight(), null);
            canvas.save();
            canvas.restore();
            textBitmap.recycle();
            return bitmap4;
        }
    }

    /**
     * Puts the capture over a background image rather than below it. The background is picked by
     * the capture's width: above 1080 the tail image, exactly 1080 share_newcoin, otherwise
     * share_newcoin_720. It is scaled up to the 1080 or 720 target when narrower. The output is
     * exactly the background's size.
     */
    @SuppressWarnings("deprecation")
    public static Bitmap MergeCenterBitmap(Bitmap textBitmap, Context context) {
        Bitmap bitmap2 = null;
        int withBitMap = 0;
        if (textBitmap != null) {
            if (textBitmap.getWidth() > 1080) {
                Resources resourcesCoin = context.getResources();
                BitmapDrawable coinDrawable = (BitmapDrawable) resourcesCoin
                        .getDrawable(R.mipmap.share_newcoin_tail);
                bitmap2 = coinDrawable.getBitmap();
                withBitMap = 1080;
            } else if (textBitmap.getWidth() == 1080) {
                Resources resourcesCoin = context.getResources();
                BitmapDrawable coinDrawable = (BitmapDrawable) resourcesCoin
                        .getDrawable(R.mipmap.share_newcoin);
                bitmap2 = coinDrawable.getBitmap();
                withBitMap = 1080;
            } else {
                Resources resourcesCoin = context.getResources();
                BitmapDrawable coinDrawable = (BitmapDrawable) resourcesCoin
                        .getDrawable(R.mipmap.share_newcoin_720);
                bitmap2 = coinDrawable.getBitmap();
                withBitMap = 720;
            }
        }
        if (bitmap2 == null) {
            return null;
        }
        Bitmap bitmapMid = null;
        if (bitmap2.getWidth() < withBitMap) {
            float bitParm = withBitMap * 1.0f;
            float bitLess = bitmap2.getWidth() * 1.0f;
            float parm = (bitParm / bitLess) * 1.f;
            bitmapMid = scaleBitmap(bitmap2, parm);
        }
        if (bitmapMid == null) {
            Bitmap bitmap4 = Bitmap.createBitmap(withBitMap, bitmap2.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap4);
            canvas.drawColor(Color.WHITE);

            canvas.drawBitmap(bitmap2, 0, 0, null);
            // The capture's top edge sits at one third of the background height using integer
            // division, e.g. 600 for an 1800-pixel background; any part extending past the bottom
            // or right edge is clipped.
            canvas.drawBitmap(textBitmap, 0, bitmap2.getHeight() / 3, null);
            canvas.save();
            canvas.restore();
            textBitmap.recycle();
            return bitmap4;
        } else {
            Bitmap bitmap4 = Bitmap.createBitmap(withBitMap,
                    bitmapMid.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap4);
            canvas.drawColor(Color.WHITE);

            canvas.drawBitmap(bitmapMid, 0, 0, null);
            canvas.drawBitmap(textBitmap, 0, bitmapMid.getHeight() / 3, null);
            canvas.save();
            canvas.restore();
            textBitmap.recycle();
            return bitmap4;
        }


    }

    /**
     * Sums the heights of the scroll view's direct children into h and draws the whole scroll view
     * into a bitmap that is its width by h tall. The white background set on each child stays on
     * those views after the call. If h is 0, Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap shotScrollview(StickHeadScrollView scrollView) {
        h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(android.R.color.white);
        }
        Bitmap bitmapLong = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapLong);
        scrollView.draw(canvas);

        return bitmapLong;
    }
}
