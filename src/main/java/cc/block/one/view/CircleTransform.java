/*
 * Picasso transformation that cuts the centred square out of the image and paints it through a
 * circular mask onto a new transparent bitmap. For example, a 400x300 source gives size 300 and x
 * 50, so the result is a 300x300 bitmap holding a circle.
 */
package cc.block.one.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the image to the centred circle.
 */
public class CircleTransform implements Transformation {
    private Context mContext;

    public CircleTransform(Context context) {
        this.mContext = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when nothing needs cutting; only a distinct
        // copy lets the source be recycled here.
        if (squared != source) {
            source.recycle();
        }
        // Falls back to ARGB_8888 when the bitmap reports no config.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, size, config);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // The shader has already drawn into result, so the square copy can be freed; when squared
        // is the source, this also recycles the source.
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso builds its cache key from this string, so a change to the drawing needs a new
        // key, or stale cached circles are reused.
        return "circle";
    }
}
