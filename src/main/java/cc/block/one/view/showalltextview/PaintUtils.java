/*
 * Paint-based text measuring used to fit a line's characters before an appended suffix.
 */
package cc.block.one.view.showalltextview;

import android.graphics.Paint;

public class PaintUtils {
    public static int getTheTextNeedWidth(Paint paint, String text){
        return (int) paint.measureText(text);
    }

    /**
     * 返回可以显示的文字长度
     */
    public static int getEndChatIndex(Paint paint, String text,String three, int width){
        float [] widths=new float[text.length()];
        paint.getTextWidths(text, widths);
        float sum=0;
        float vSum= paint.measureText(three);
        int len=0;
        // Adds per-character widths while they plus the suffix width stay within width; e.g.
        // widths 10,10,10 with suffix 15 and width 40 give 2, since the third would reach 45.
        for(float f:widths){
            if(sum+f+vSum>width){
                break;
            }
            sum+=f;
            len++;
        }
        return len;
    }
}
