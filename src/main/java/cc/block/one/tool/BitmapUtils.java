package cc.block.one.tool;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Scales the bitmap to widthDp x heightDp in the context's density.
     */
    public static Bitmap changeBitmapDpSize(Context context, Bitmap bitmap, int widthDp, int heightDp) {
        return Bitmap.createScaledBitmap(bitmap, SystemUtils.dip2px(context, widthDp),
                SystemUtils.dip2px(context, heightDp), true);
    }
}
