/*
 * Shows post text cut to maxShowLines lines (four by default) with "..." and an optional tail, and
 * turns each URL from setWebUrls into a link that starts WebNoHeadActivity with the URL in the
 * "url" extra. setMyText sets the plain text, prefixes the tail with a space unless Utils.isNull
 * flags it, and posts the span building to run later on the UI thread, normally after layout. The
 * posted step builds a short and a full SpannableString, each covered by a ClickableSpan that
 * shows the other, with the tail and every found URL colored blue_4. URLs are matched with
 * indexOf, so only the first occurrence of each is linked, and setWebUrls must precede the posted
 * step.
 */
package cc.block.one.view.showalltextview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.Utils;

import java.util.List;

public class TwitterTextView extends AppCompatTextView {
    String contentText = "";
    String shortContentText = "";
    String tailText = "";
    int length = 0;
    int mColor;
    ForegroundColorSpan colorSpan, colorSpan2;

    SpannableString spannableShortString, spannableString;
    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);

    /**
     * Zero or less shows the full text without truncation; URLs are still linked.
     */
    private int maxShowLines = 4;   // 显示的有效文本行数

    public TwitterTextView(Context context) {
        super(context);
        // Resolved from the theme attribute activitySecondaryColor; used for untruncated text and
        // for drawing the toggle spans.
        mColor=AttrUtils.getValue(getContext(), R.attr.activitySecondaryColor);
    }

    public TwitterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor=AttrUtils.getValue(getContext(), R.attr.activitySecondaryColor);
    }
    /**
     * URLs to link, found as plain substrings of the text; set through setWebUrls and read only in
     * the posted step.
     */
    List<String> webUrls;
    public void setMyText(String text, String tailText) {
        super.setText(text);
        this.contentText = text;
        // The space keeps the tail apart from the ellipsis; e.g. tail "more" makes the short form
        // end in "... more".
        if (!Utils.isNull(tailText)) {
            this.tailText = " " + tailText;
        } else {
            this.tailText = "";
        }
        colorSpan = new ForegroundColorSpan(mColor);
        colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.blue_4));
        post(new Runnable() {
            @Override
            public void run() {
                addEllipsisAndAllAtEnd();
            }
        });
    }

    public void setMyText(String text) {
        setMyText(text, "");
    }

    private void addEllipsisAndAllAtEnd(){
        // Truncates only when the layout shows more lines than maxShowLines; otherwise the else
        // branch shows all the text.
        if (maxShowLines>0&&maxShowLines<getLineCount()){
            try {
                length = contentText.length();
                int width = PaintUtils.getTheTextNeedWidth(getPaint(),"..."+tailText);
                // If the last kept line plus "..." and the tail would reach the layout width, the
                // cut drops the tail's length plus four characters from that line's end; e.g. line
                // end 120 and tail " more" give 120-4-5 = 111.
                if ((getLayout().getLineRight(maxShowLines-1)+width)>=getLayout().getWidth()){
                    length = getLayout().getLineEnd(maxShowLines-1)-4-tailText.length();
                }else {
                    length = getLayout().getLineEnd(maxShowLines-1);
                }
                // Steps the cut back over trailing newlines, spaces and commas so "..." follows
                // visible text.
                length=cleanContent(contentText.substring(0,length));
                // Plain copy of the short text, used only to find URL offsets for its spans.
                String shortNewText=contentText.substring(0, length) + "..." + tailText;
                spannableShortString = new SpannableString(contentText.substring(0, length) + "..." + tailText);
                // A URL split by the cut no longer matches at that spot, so the short form leaves
                // it unlinked.
                if (!Utils.isNull(webUrls)){
                    for (final String url:webUrls){
                       // Each span captures its own url through the final loop variable.
                       ClickableSpan clickableSpan=new ClickableSpan() {
                           @Override
                           public void onClick(@NonNull View widget) {
                               Intent intent=new Intent(getContext(), WebNoHeadActivity.class);
                               intent.putExtra("url",url);
                               getContext().startActivity(intent);
                               Log.d("ClickableSpan", "onClick: ");
                           }

                           @Override
                           public void updateDrawState(TextPaint ds) {
                               super.updateDrawState(ds);
                               ds.setColor(getResources().getColor(R.color.blue_4));
                               ds.setUnderlineText(false);
                           }
                       };
                        if (shortNewText.indexOf(url)!=-1){
                            spannableShortString.setSpan(clickableSpan, shortNewText.indexOf(url),
                                    shortNewText.indexOf(url)+url.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // Tapping the short form expands it to spannableString, which is built below
                // before setText runs.
                spannableShortString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        setText(spannableString);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mColor);
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableShortString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Colors the tail, leading space included; e.g. "abc..." plus " more" colors
                // offsets 6 to 11, and an empty tail gives an empty range at the end.
                spannableShortString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4)), spannableShortString.length()-tailText.length(), spannableShortString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Gives each URL in the short form the same blue_4 as its link, at the offsets
                // used for its link span.
                if (!Utils.isNull(webUrls)){
                    for (final String url:webUrls){
                        if (shortNewText.indexOf(url)!=-1) {
                            spannableShortString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4)),
                                    shortNewText.indexOf(url),
                                    shortNewText.indexOf(url)+url.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // Full form: same link spans, but with offsets taken from contentText.
                spannableString = new SpannableString(contentText);
                if (!Utils.isNull(webUrls)){
                    for (final String webUrl:webUrls){
                        ClickableSpan clickableSpan=new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Intent intent=new Intent(getContext(),WebNoHeadActivity.class);
                                intent.putExtra("url",webUrl);
                                getContext().startActivity(intent);
                                Log.d("ClickableSpan", "onClick: ");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(getResources().getColor(R.color.blue_4));
                                    ds.setUnderlineText(false);
                            }
                        };
                        if (contentText.indexOf(webUrl)!=-1) {
                            spannableString.setSpan(clickableSpan, contentText.indexOf(webUrl),
                                    contentText.indexOf(webUrl)+webUrl.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // Tapping the full form always collapses it; there is no flag to keep it expanded.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        setText(spannableShortString);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mColor);
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (!Utils.isNull(webUrls)){
                    for ( String webUrl:webUrls){
                        if (contentText.indexOf(webUrl)!=-1) {
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4)),
                                    contentText.indexOf(webUrl),
                                    contentText.indexOf(webUrl)+webUrl.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // LinkMovementMethod delivers taps to the link and toggle spans; the highlight
                // color tints a span while it is pressed.
                setMovementMethod(LinkMovementMethod.getInstance());
                setHighlightColor(Color.parseColor("#36969696"));
                setText(spannableShortString);
            }catch (Exception e){

            }
        }else {
            // Text within the limit is shown whole in mColor with no toggle span, though URLs
            // still get link spans.
            spannableString = new SpannableString(contentText);
            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (!Utils.isNull(webUrls)){
                new ForegroundColorSpan(Color.parseColor("#1B9FEB"));
                spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                for (final String url:webUrls){
                    ClickableSpan clickableSpan=new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent=new Intent(getContext(), WebNoHeadActivity.class);
                            intent.putExtra("url",url);
                            getContext().startActivity(intent);
                            Log.d("ClickableSpan", "onClick: ");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.blue_4));
                            ds.setUnderlineText(false);
                        }
                    };
                    if (contentText.indexOf(url)!=-1) {
                        spannableString.setSpan(clickableSpan, contentText.indexOf(url),
                                contentText.indexOf(url)+url.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // Needed here too so the URL links respond to taps.
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.parseColor("#36969696"));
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
     * Read by the posted step, so a change right after setMyText on the UI thread still applies to
     * that text.
     */
    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }
    /**
     * Returns str's length without trailing '\n', ' ', ',' and '，'; e.g. "hi，\n" gives 2, and a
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

    /**
     * Keeps the given list itself, not a copy; it is read when the posted step runs, so call this
     * before setMyText's post executes.
     */
    public void setWebUrls(List<String> webUrls) {
        this.webUrls = webUrls;
    }
}
