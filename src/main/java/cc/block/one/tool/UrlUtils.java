package cc.block.one.tool;

public class UrlUtils {
    public static String addkey(String url,String key,String value){
        if (url.indexOf("?")==-1){
            url+="?";
        }
        // Skipped if the key text appears anywhere in url, e.g. "a" becomes "a?k=v".
        if (url.indexOf(key)==-1){
            if (!url.endsWith("?")){
                url+="&";
            }
            url+=key+"="+value;
        }
        return url;

    }
}
