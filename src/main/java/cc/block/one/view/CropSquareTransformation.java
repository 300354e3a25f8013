/*
 * Picasso transformation that keeps the centred square of the image. For example, a 300x500 source
 * gives size 300 and y 100, so the rows from 100 to 399 remain.
 */
package cc.block.one.view;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that keeps the centred square of the image.
 */
public class CropSquareTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
        // When createBitmap returns the source itself there is nothing to free; otherwise the
        // source is recycled once the copy exists.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Part of Picasso's cache key, so it must differ from the keys of other transformations.
        return "square()";
    }
}
