/*
 * Opens the image behind a content Uri, decodes it to a Bitmap, copies its pixels into a ZXing
 * luminance source, and asks MultiFormatReader to find a code in it. doInBackground runs on a
 * worker thread, and onPostExecute passes the Result, or null on any failure, to the callback on
 * the main thread. As with any AsyncTask, one instance can be executed only once.
 */
package cc.block.one.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import cc.block.one.MainApplication;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * Decodes a QR or bar code from an image picked by Uri, off the main thread. The callback gets
 * null when the image holds no readable code.
 */
public class ImageScanningTask extends AsyncTask<Void, Void, Result> {
    private final Uri uri;
    private final ImageScanningCallback callback;

    public interface ImageScanningCallback {
        void onFinishScanning(Result result);
    }

    public ImageScanningTask(Uri uri, ImageScanningCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(Void... voids) {
        // The stream comes from the app-wide context, so the task holds no activity, and
        // try-with-resources closes it on every path out of the block.
        try (InputStream in = MainApplication.context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // There is one int per pixel in ARGB form, with a row stride equal to the width, so a
            // 1000 x 800 image fills 800,000 entries.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // decode throws when it finds no code, and the catch below turns that into a null
            // result.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            // An unreadable Uri, a failed decode and an image with no code all end here, so the
            // callback cannot tell these cases apart.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        // This runs on the main thread, and the callback must accept a null result.
        callback.onFinishScanning(result);
    }
}
