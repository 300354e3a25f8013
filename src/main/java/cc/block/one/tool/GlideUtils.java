/*
 * Builds Glide request options for the app's images and sends loads through one shared request
 * manager. getInstance returns a single object, created on first use. Its constructor prebuilds
 * four option sets, and the other getters make fresh options on each call from a corner type,
 * radius or placeholder. Callers must call with() before load(), because load uses the manager
 * that with() stores. Since the instance is shared, each with() replaces the manager that every
 * later load uses.
 */
package cc.block.one.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import cc.block.one.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Set by with() and read by load, so it stays null until with() has run at least once on this
     * instance.
     */
    RequestManager mRequestManager;
    /**
     * Built once in the constructor and returned as-is by the getters, so every caller gets these
     * same objects.
     */
    RequestOptions roundedOptions;
    RequestOptions roundedColorFilterOptions;
    RequestOptions circleCropOptions;
    RequestOptions simpleOption;

    /**
     * Returns this so calls such as getInstance().with(ctx).load(url) chain; the Activity overload
     * ties loads to that activity's lifecycle.
     */
    public GlideUtils with(Context context) {
        mRequestManager = Glide.with(context);
        return this;
    }

    public GlideUtils with(Activity activity) {
        mRequestManager = Glide.with(activity);
        return this;
    }

    private static GlideUtils glideUtils;

    /**
     * Creates the instance on the first call and returns the same object after that.
     */
    public static GlideUtils getInstance() {
        if (Utils.isNull(glideUtils))
            glideUtils = new GlideUtils();
        return glideUtils;
    }

    public GlideUtils() {
        // Field initializers run before this body, so multi still holds the CenterCrop plus
        // CircleCrop pair from its declaration, and circleCropOptions therefore crops to a circle.
        circleCropOptions = new RequestOptions()
                .placeholder(R.mipmap.default_mfc_circle)
                .apply(RequestOptions.bitmapTransform(multi)).error(R.mipmap.default_mfc_circle);
        // Reassigning multi leaves options that are already built unchanged, since bitmapTransform
        // took the earlier object; this chain uses radius 10, margin 0, on all corners.
        multi = new MultiTransformation<>(
                new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        roundedOptions = new RequestOptions()
                .placeholder(R.mipmap.default_mfc_circle)
                .apply(RequestOptions.bitmapTransform(multi)).error(R.mipmap.default_mfc_circle);
        // Color.argb(82, 0, 0, 0) is black at alpha 82 of 255, about 32% opacity. It is laid over
        // the bitmap before the crop and rounding run, and multi keeps this value after
        // construction.
        multi = new MultiTransformation<>(new ColorFilterTransformation(Color.argb(82, 0, 0, 0)),
                new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        roundedColorFilterOptions = new RequestOptions()
                .placeholder(R.mipmap.default_mfc_circle)
                .apply(RequestOptions.bitmapTransform(multi)).error(R.mipmap.default_mfc_circle);
        // Applies no transformation and sets only the default placeholder and error images.
        simpleOption = new RequestOptions()
                .placeholder(R.mipmap.default_mfc)
                .error(R.mipmap.default_mfc);
    }

    public RequestOptions getCircleCropOptions() {
        return circleCropOptions;
    }

    /**
     * Unlike the cached getters, each call builds new options, here with radius 10 on the corners
     * named by cornerType.
     */
    public RequestOptions getRoundedOptions(RoundedCornersTransformation.CornerType cornerType) {
        MultiTransformation<Bitmap> multiTran = new MultiTransformation<>(
                new CenterCrop(), new RoundedCornersTransformation(10, 0, cornerType));
        return new RequestOptions()
                .apply(RequestOptions.bitmapTransform(multiTran))
                .placeholder(R.mipmap.default_mfc_circle)
                .error(R.mipmap.default_mfc_circle);
    }

    public RequestOptions getRoundedOptionsWithResourceId(RoundedCornersTransformation.CornerType cornerType, int resourceId) {
        MultiTransformation<Bitmap> multiTran = new MultiTransformation<>(
                new CenterCrop(),new RoundedCornersTransformation(10, 0, cornerType));
        return new RequestOptions()
                .apply(RequestOptions.bitmapTransform(multiTran))
                .placeholder(resourceId)
                .error(resourceId);
    }

    /**
     * px sets the corner radius; for example, px 20 with CornerType.TOP rounds only the top
     * corners, to 20.
     */
    public RequestOptions getRoundedOptions(RoundedCornersTransformation.CornerType cornerType, int px) {
        MultiTransformation<Bitmap> multiTran = new MultiTransformation<>(
                new CenterCrop(),new RoundedCornersTransformation(px, 0, cornerType));
        return new RequestOptions()
                .apply(RequestOptions.bitmapTransform(multiTran))
                .placeholder(R.mipmap.default_mfc_circle)
                .error(R.mipmap.default_mfc_circle);
    }

    public RequestOptions getRoundedOptions() {
        return roundedOptions;
    }

    public RequestOptions getRoundedColorFilterOptions() {
        return roundedColorFilterOptions;
    }

    /**
     * resourceId is both the placeholder shown while loading and the image shown on failure.
     */
    public RequestOptions getCircleCropOptionsWithResourceId(int resourceId) {
        MultiTransformation<Bitmap> multiTran = new MultiTransformation<>(
                new CenterCrop(), new CircleCrop());
        return new RequestOptions()
                .placeholder(resourceId)
                .apply(RequestOptions.bitmapTransform(multiTran)).error(resourceId);
    }

    /**
     * Grayscale runs last, after the circle crop.
     */
    public RequestOptions getGrayscaleCircleCropOptionsWithResourceId(int resourceId) {
        MultiTransformation<Bitmap> multiTran = new MultiTransformation<>(
                new CenterCrop(), new CircleCrop(), new GrayscaleTransformation());
        return new RequestOptions()
                .placeholder(resourceId)
                .apply(RequestOptions.bitmapTransform(multiTran)).error(resourceId);
    }

    public RequestOptions getRoundedOptionsWithResourceId(int resourceId) {
        MultiTransformation<Bitmap> multiTran = new MultiTransformation<>(
                new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        return new RequestOptions()
                .placeholder(resourceId)
                .apply(RequestOptions.bitmapTransform(multiTran)).error(resourceId);
    }

    /**
     * Applies only a center crop, with no rounding.
     */
    public RequestOptions getOptionsWithResourceId(int resourceId) {
        MultiTransformation<Bitmap> multiTran = new MultiTransformation<>(new CenterCrop());
        return new RequestOptions()
                .placeholder(resourceId)
                .apply(RequestOptions.bitmapTransform(multiTran)).error(resourceId);
    }

    /**
     * Uses the same chain as roundedColorFilterOptions, with the caller's resource as placeholder
     * and error image.
     */
    public RequestOptions getRoundedFilterOptionsWithResourceId(int resourceId) {
        MultiTransformation<Bitmap> multiTran = new MultiTransformation<>(new ColorFilterTransformation(Color.argb(82, 0, 0, 0)),
                new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        return new RequestOptions()
                .placeholder(resourceId)
                .apply(RequestOptions.bitmapTransform(multiTran)).error(resourceId);
    }

    public RequestOptions getSimpleOption() {
        return simpleOption;
    }

    /**
     * A null url becomes an empty string before it is wrapped, and the Referer header is attached
     * to each request for this URL.
     */
    public static GlideUrl getMfcHeaderUrl(String url) {
        if (url == null)
            url = "";
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Referer", "https://android.coindata.example")
                .build()
        );
    }
    @SuppressWarnings("unchecked")
    public RequestBuilder<Drawable> load(@Nullable Object object){
        try {
            // Own image hosts need the Referer header
            if (object instanceof String) {
                if(((String) object).contains("coindata"))
                    return mRequestManager.load(getMfcHeaderUrl((String)object));
            }
        }catch (Exception e){
        }
         return mRequestManager.load(object);
    }
    /**
     * Declared last but set before the constructor body runs; the constructor reads it first and
     * then overwrites it twice.
     */
    MultiTransformation<Bitmap> multi = new MultiTransformation<>(
            new CenterCrop(), new CircleCrop());
}
