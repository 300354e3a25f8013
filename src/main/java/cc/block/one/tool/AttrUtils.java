/*
 * Resolves theme attributes, following references, into either a resource id or raw data.
 */
package cc.block.one.tool;

import android.content.Context;
import android.util.TypedValue;

import cc.block.one.R;

/**
 * Reads attributes of the context's theme (the Day/Night x GreenUp/RedUp styles).
 */
public class AttrUtils {

    public static int getResourceId(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // resourceId suits attributes that point at drawables or other resources. For an inline
        // value such as a literal colour, use getValue, whose data field holds it.
        return typedValue.resourceId;
    }

    public static int getValue(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static int getCoinDefaultResourceId(Context context) {
        return getResourceId(context, R.attr.Img_Coin_Default);
    }
}
