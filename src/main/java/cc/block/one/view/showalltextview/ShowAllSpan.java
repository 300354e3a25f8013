/*
 * A clickable span that hands clicks to an optional listener and draws its text in the platform's
 * holo_blue_light color with no underline. Its background is darker_gray while the pressed flag is
 * set and transparent otherwise; setPressed only changes the flag, so the look changes on the next
 * redraw.
 */
package cc.block.one.view.showalltextview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ShowAllSpan extends ClickableSpan {
    public interface OnAllSpanClickListener
    {
        public void onClick(View widget);
    }
    private Context context;
    private boolean isPressed = false;
    private OnAllSpanClickListener clickListener;
    public ShowAllSpan(Context context,OnAllSpanClickListener clickListener){
        this.context = context;
        this.clickListener = clickListener;
    }
    @Override
    public void onClick(View widget) {
        // With no listener a click does nothing.
        if (clickListener!=null){
            clickListener.onClick(widget);
        }
    }
    public void setPressed(boolean isPressed){
        this.isPressed = isPressed;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        if (isPressed) {
            ds.bgColor = context.getResources().getColor(android.R.color.darker_gray);
        } else {
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        }
        ds.setColor(context.getResources().getColor(android.R.color.holo_blue_light));
        ds.setUnderlineText(false);
    }
}
