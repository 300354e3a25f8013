/*
 * Turns image names into remote PNG URLs and maps fixed keys to bundled mipmap resource ids. Each
 * URL builder puts the name between a fixed host path and a .png suffix, and returns an empty
 * string for an empty name. Each mapper switches on the key and falls back to a default id for any
 * unknown key. A null argument throws a NullPointerException in every method here.
 */
package cc.block.one.tool;

import cc.block.one.R;

public class ImageUtils {
    public static String coinImage(String image) {
        String url;
        if (!image.equals("")) {
            url = "http://coindata-oss.example/static/coinInfo/" + image + ".png";
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Builds an https URL, while the other three builders use http.
     */
    public static String exchangeImage(String image) {
        String url;
        if (!image.equals("")) {
            url = "https://coindata-oss.example/static/Exchange/" + image + ".png";
        } else {
            url = "";
        }

        return url;
    }

    public static String newsImage(String image) {
        String url;
        if (!image.equals("")) {
            url = "http://news-assets.example/static/News/" + image + ".png";
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Follows the same empty-string rule, under the block_address path.
     */
    public static String suger(String image) {
        String url;
        if (!image.equals("")) {
            url = "http://news-assets.example/static/block_address/" + image + ".png";
        } else {
            url = "";
        }
        return url;
    }

    /**
     * An unknown or empty key gets the big laugh image, the same as "laugh".
     */
    public static int bigAttitude(String image) {
        int resId;
        switch (image) {
            case "laugh":
                resId = R.mipmap.youxun_big_laugh;
                break;
            case "angry":
                resId = R.mipmap.youxun_big_angry;
                break;
            case "cry":
                resId = R.mipmap.youxun_big_cry;
                break;
            case "eat":
                resId = R.mipmap.youxun_big_eat;
                break;
            case "surprised":
                resId = R.mipmap.youxun_big_surprised;
                break;
            default:
                resId = R.mipmap.youxun_big_laugh;
                break;
        }
        return resId;
    }

    /**
     * Mirrors bigAttitude, using the small image set.
     */
    public static int smallAttitude(String image) {
        int resId;
        switch (image) {
            case "laugh":
                resId = R.mipmap.youxun_small_laugh;
                break;
            case "angry":
                resId = R.mipmap.youxun_small_angry;
                break;
            case "cry":
                resId = R.mipmap.youxun_small_cry;
                break;
            case "eat":
                resId = R.mipmap.youxun_small_eat;
                break;
            case "surprised":
                resId = R.mipmap.youxun_small_surprised;
                break;
            default:
                resId = R.mipmap.youxun_small_laugh;
                break;
        }
        return resId;
    }
    /**
     * Unmatched keys, including the empty string, map to R.mipmap.jiaoyisuo rather than to any of
     * the listed tags.
     */
    public static int columnTags(String image){
        int resId;
        switch (image){
            case "zhengce":
                resId = R.mipmap.zhengce;
                break;
            case "guandian":
                resId = R.mipmap.guandian;
                break;
            case "shichang":
                resId = R.mipmap.shichang;
                break;
            case "dakashuo":
                resId = R.mipmap.dakashuo;
                break;
            case "guojishiye":
                resId = R.mipmap.guojishiye;
                break;
            case "difangbaodao":
                resId = R.mipmap.difangbaodao;
                break;
            case "dujia":
                resId = R.mipmap.dujia;
                break;
            case "shejiaomeiti":
                resId = R.mipmap.shejiaomeiti;
                break;
            default:
                resId = R.mipmap.jiaoyisuo;
                break;
        }
        return resId;
    }
}
