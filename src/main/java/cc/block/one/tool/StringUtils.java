package cc.block.one.tool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Removes every trailing occurrence of tail: ("bob**", '*') gives "bob".
     */
    public static String deleteTail(String str, char tail) {
        int end = str.length();
        while (end > 0 && str.charAt(end - 1) == tail) {
            end--;
        }
        return str.substring(0, end);
    }

    /**
     * Removes trailing line breaks.
     */
    public static String deleteTailN(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("[\\r\\n]+$", "");
    }

    /**
     * The first match of regex in str, or "" when there is none.
     */
    public static String regexOnceTime(String regex, String str) {
        Matcher matcher = Pattern.compile(regex).matcher(str);
        return matcher.find() ? matcher.group() : "";
    }
}
