/*
 * Shows text cut to maxShowLines lines with "... " and a tail label, and swaps between that short
 * form and the full text when the text is tapped. setMyText sets the plain text, then posts the
 * span building so it runs later on the UI thread, normally after that text is laid out, when
 * getLineCount and getLayout reflect it. The posted step builds two SpannableStrings, each covered
 * by a ClickableSpan that shows the other; the short one also shrinks and recolors its tail.
 * setMyColor and setTailColor take effect only on the next setMyText, which creates the color
 * spans.
 */
package cc.block.one.view.showalltextview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import cc.block.one.R;
import cc.block.one.tool.AttrUtils;

public class ShowMoreTextView extends AppCompatTextView {
    String contentText = "";
    String shortContentText = "";
    String tailText = "";
    /**
     * Cut index into contentText for the short form, recomputed on each posted run.
     */
    int length = 0;
    int mColor;
    int tailColor ;
    ForegroundColorSpan colorSpan, colorSpan2;

    SpannableString spannableShortString, spannableString;
    /**
     * When false, tapping the expanded text no longer collapses it.
     */
    private boolean canBeShort = true;
    /**
     * One shared instance scales the short form's tail to 80%; setSizeSpan swaps it before the
     * posted run reads it.
     */
    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);

    /**
     * Zero or less turns truncation off.
     */
    private int maxShowLines = 3;   // 显示的有效文本行数
    public ShowMoreTextView(Context context) {
        super(context);
        // Body and tail colors both start from the theme attribute ItemTextSecondaryColor.
        mColor=AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor);
        tailColor=AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor);
    }
    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor=AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor);
        tailColor=AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor);
    }
    public void setMyText(String text, String tailText) {
        super.setText(text);
        this.contentText = text;
        this.tailText = tailText;
        colorSpan = new ForegroundColorSpan(mColor);
        colorSpan2 = new ForegroundColorSpan(tailColor);
        post(new Runnable() {
            @Override
            public void run() {
                addEllipsisAndAllAtEnd();
            }
        });
    }
    /**
     * Keeps whatever tailText was set before, empty at first, so the short form may end in just
     * "... ".
     */
    public void setMyText(String text) {
        super.setText(text);
        this.contentText = text;
        colorSpan = new ForegroundColorSpan(mColor);
        colorSpan2 = new ForegroundColorSpan(tailColor);
        post(new Runnable() {
            @Override
            public void run() {
                addEllipsisAndAllAtEnd();
            }
        });
    }
    public void setMyText(int resId, String tailText) {
        setMyText(getContext().getResources().getString(resId),tailText);
    }

    public void setMyColor(int color){
        this.mColor=color;
    }

    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
    }

    private void addEllipsisAndAllAtEnd(){
        // Truncates only when the layout has more lines than allowed; e.g. a limit of 3 with 5
        // laid-out lines cuts within line index 2.
        if (maxShowLines>0&&maxShowLines<getLineCount()){
            try {
                length = contentText.length();
                int width = PaintUtils.getTheTextNeedWidth(getPaint(),"... "+tailText);
                if ((getLayout().getLineRight(maxShowLines-1)+width)>=getLayout().getWidth()){
                    length = getLayout().getLineEnd(maxShowLines-1)-tailText.length()-4;
                }else {
                    length = getLayout().getLineEnd(maxShowLines-1);
                }
                // Counts how many characters of the last kept line fit beside "... " plus the tail
                // in the width inside the padding.
                int contentLength=PaintUtils.getEndChatIndex(getPaint(),
                        contentText.substring(getLayout().getLineStart(maxShowLines-1),
                                getLayout().getLineEnd(maxShowLines-1)),"... "+tailText,
                        getWidth()-getPaddingLeft()-getPaddingRight());
                // Turns that count into an offset in contentText; e.g. a last line starting at 40
                // with 12 fitting characters gives 52.
                length=getLayout().getLineStart(maxShowLines-1)+contentLength;
                // Steps back over trailing newlines, spaces and commas so the ellipsis follows
                // visible text.
                length=cleanContent(contentText.substring(0,length));
                spannableShortString = new SpannableString(contentText.substring(0, length)+"... "+tailText);
                // Tapping anywhere in the short form shows spannableString, which is assigned
                // further down before setText runs.
                spannableShortString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        setText(spannableString);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getContext().getResources().getColor(R.color.blue_4));
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableShortString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableShortString.setSpan(colorSpan, 0, spannableShortString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The tail is the last tailText.length() characters, so these spans cover only it;
                // e.g. "abc... more" gets them on offsets 7 to 11.
                spannableShortString.setSpan(sizeSpan, spannableShortString.length()-tailText.length(), spannableShortString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableShortString.setSpan(colorSpan2, spannableShortString.length()-tailText.length(), spannableShortString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString = new SpannableString(contentText);
                // Whole-text span on the full form that switches back to the short form.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!canBeShort){
                            return;
                        }
                        setText(spannableShortString);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getContext().getResources().getColor(R.color.blue_4));
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod delivers taps to the ClickableSpans; without it the toggle
                // spans would not respond.
                setMovementMethod(LinkMovementMethod.getInstance());
                setHighlightColor(Color.parseColor("#36969696"));
                setText(spannableShortString);
            }catch (Exception e){

            }
        }else {
            // Text within the limit, or any non-positive limit, is shown whole in the body color
            // with no toggle span.
            spannableString = new SpannableString(contentText);
            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        }
    }
    private ClickableSpan mPressedSpan = null;
    private boolean result = false;

    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;
    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener){
        this.onAllSpanClickListener = onAllSpanClickListener;
    }

    public int getMaxShowLines() {
        return maxShowLines;
    }

    /**
     * Read by the posted step, so a change made right after setMyText on the UI thread still
     * applies to that text.
     */
    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }
    /**
     * Returns str's length without trailing '\n', ' ', ',' and '，'; e.g. "ab, \n" gives 2, and a
     * string of only those characters gives 0.
     */
    private int cleanContent(String str){
        for (int i=str.length()-1; i>=0; i--) {
            if (str.charAt(i)=='\n' || str.charAt(i)==' ' || str.charAt(i)==',' || str.charAt(i)=='，' ) {
            }else {
                return i+1;
            }
        }
        return 0;
    }

    public void setSizeSpan(RelativeSizeSpan sizeSpan) {
        this.sizeSpan = sizeSpan;
    }

    public void setCanBeShort(boolean canBeShort) {
        this.canBeShort = canBeShort;
    }
}
