package cc.block.one.tool;

public class UrlUtils {
    public static String addkey(String url,String key,String value){
        if (url.indexOf("?")==-1){
            url+="?";
        }
        // Skipped if the query already has the key as a parameter, e.g. "a" becomes "a?k=v".
        String query="&"+url.substring(url.indexOf("?")+1)+"&";
        if (query.indexOf("&"+key+"=")==-1 && query.indexOf("&"+key+"&")==-1){
            if (!url.endsWith("?")){
                url+="&";
            }
            url+=key+"="+value;
        }
        return url;

    }
}
