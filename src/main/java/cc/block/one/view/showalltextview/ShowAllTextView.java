/*
 * Renders a text followed by an optional tail in one TextView. setMyText joins the two with a
 * space into a SpannableString, colours the main part with mColor, and gives the tail tailColor at
 * 0.8 of the text size. Both colours are read at construction from R.attr.ItemTextSecondaryColor
 * through AttrUtils, and setMyColor changes only the main colour used by later calls.
 */
package cc.block.one.view.showalltextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import cc.block.one.R;
import cc.block.one.tool.AttrUtils;

/**
 * Shows the whole text in mColor followed by tailText (a source, say) in smaller secondary text.
 */
public class ShowAllTextView extends AppCompatTextView {
    private int mColor;
    private int tailColor;
    /**
     * One span instance is reused across calls, while each setMyText builds a fresh
     * SpannableString to carry it.
     */
    private RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);

    public ShowAllTextView(Context context) {
        super(context);
        mColor = AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor);
        tailColor = AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor = AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor);
        tailColor = AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor);
    }

    /**
     * A null or empty tail shows the text alone.
     */
    public void setMyText(String text, String tailText) {
        String content = text == null ? "" : text;
        // The leading space belongs to the tail, so its spans start at content.length(); e.g. text
        // "abc" and tail "x" give "abc x" with the tail spans over indices 3 to 5.
        String tail = tailText == null || tailText.length() == 0 ? "" : " " + tailText;
        SpannableString spannableString = new SpannableString(content + tail);
        spannableString.setSpan(new ForegroundColorSpan(mColor), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (tail.length() > 0) {
            spannableString.setSpan(new ForegroundColorSpan(tailColor), content.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan, content.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The spans are fixed into this SpannableString, so a later setMyColor shows only after
        // setMyText runs again.
        setText(spannableString);
    }

    /**
     * Takes effect at the next setMyText.
     */
    public void setMyColor(int color) {
        this.mColor = color;
    }
}
