package cc.block.one.common;

import android.icu.text.Transliterator;

public class PinyinUtils {
    private static Transliterator transliterator;

    /**
     * Each Chinese character becomes its pinyin in lower case, without tones; other characters stay
     * as they are: "中国" gives "zhongguo", "Hong Kong" stays "Hong Kong".
     */
    public static synchronized String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                builder.append(transliterator.transliterate(ch).trim());
            } else {
                builder.append(ch);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }
}
