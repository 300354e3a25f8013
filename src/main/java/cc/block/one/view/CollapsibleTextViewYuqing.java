/*
 * A LinearLayout that shows text folded to three lines with a toggle label when the text runs
 * longer, and in full otherwise. setDesc loads the text with no line cap and posts a check that
 * reads the rendered line count. Short text gets no toggle. Long text is handed to InnerRunnable,
 * which collapses or expands it according to mState. Clicking either toggle label reruns the same
 * line-count check and, for long text, posts InnerRunnable again.
 */
package cc.block.one.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.R;

/**.
 正文折叠
 */

public class CollapsibleTextViewYuqing extends LinearLayout implements View.OnClickListener {
    /**
     * Set by the first check so the setDesc post runs its check once; setDesc and both click
     * handlers clear it before a new check.
     */
    private boolean flag;
    private static final int DEFAULT_MAX_LINE_COUNT = 3;// 默认最大行数

    private static final int COLLAPSIBLE_STATE_NONE = 0; // 无
    private static final int COLLAPSIBLE_STATE_SHRINKUP = 1;// 收起
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;// 展开

    /**
     * Fold state: NONE when the text fits, SHRINKUP while capped at three lines, SPREAD while
     * shown in full. InnerRunnable reads it to decide which way to toggle, so it must be set
     * before that runnable is posted.
     */
    private int mState;

    /**
     * desc holds the text, descOp carries the expand label while collapsed, and desc_op_bottom
     * carries the collapse label while expanded; both labels send their clicks to onClick.
     */
    private TextView desc, descOp,desc_op_bottom;
    /**
     * Label texts, loaded once from string resources in the constructor.
     */
    private String shrinkup, spread;

    public CollapsibleTextViewYuqing(Context context) {
        this(context, null);
    }

    public CollapsibleTextViewYuqing(Context context, AttributeSet attrs) {
        super(context, attrs);
        shrinkup = context.getResources().getString(R.string.coin_up);
        spread = context.getResources().getString(R.string.coin_lookmore);
        // Inflates straight into this layout, so the three TextViews looked up below are children
        // of this view.
        View view = inflate(context, R.layout.item_coin_lyrical, this);
        desc = view.findViewById(R.id.desc_tv);
        descOp = view.findViewById(R.id.desc_op_tv);
        desc_op_bottom = view.findViewById(R.id.desc_op_bottom);

        descOp.setOnClickListener(this);
        desc_op_bottom.setOnClickListener(this);
    }


    // 给展开折叠的文字赋值
    public final void setDesc(CharSequence text, TextView.BufferType type) {
        // Clearing flag lets the newly posted check run even if an earlier check already set it.
        flag = false;
        // Lifting the cap first lets the new text lay out in full before the posted check reads
        // its line count.
        desc.setMaxLines(Integer.MAX_VALUE);
        desc_op_bottom.setVisibility(GONE);
        desc.setText(text, type);
        // Starting in SPREAD means the InnerRunnable posted for long text collapses it on its
        // first run.
        mState = COLLAPSIBLE_STATE_SPREAD; // 算作展开逻辑

        // 获取TextView行数,必须要post到队列里执行，否则刚进入时因为没有渲染完成，所以获取不到行数
        desc.post(new Runnable() {
            @Override
            public void run() {
                if (!flag) {
                    flag = true;
                    // 1.判断占据行数是否大于DEFAULT_MAX_LINE_COUNT,false不占据或者占据空间不到DEFAULT_MAX_LINE_COUNT，所以不折叠，文字显示全部
                    if (desc.getLineCount() <= DEFAULT_MAX_LINE_COUNT) {
                        mState = COLLAPSIBLE_STATE_NONE;
                        descOp.setVisibility(View.GONE);
                        // Example: text of 1 or 2 lines is capped at 2, while 3 lines, or 0 for
                        // empty text, are capped at 4.
                        if (desc.getLineCount() == 2||desc.getLineCount() == 1) {
                            desc.setMaxLines(2);
                        } else {
                            desc.setMaxLines(4);
                        }

                        // 3.折叠文字占据行数大于DEFAULT_MAX_LINE_COUNT的：设置文字占据默认3行，并且给展开按钮设置展开文字
                    } else {
                        // Posted again so the collapse runs on a later pass; because mState is
                        // still SPREAD, this caps the text at three lines and shows the expand
                        // label.
                        post(new InnerRunnable());
                    }
                }
            }
        });

        requestLayout();// 要求刷新
    }

    /**
     * Toggles the fold once per run, based on mState. In NONE it changes nothing, so text that
     * fits is never folded.
     */
    class InnerRunnable implements Runnable {
        @Override
        public void run() {
            // 展开-》收起
            if (mState == COLLAPSIBLE_STATE_SPREAD) {
                desc.setMaxLines(DEFAULT_MAX_LINE_COUNT);// 设置文字占据行数
                descOp.setVisibility(VISIBLE);
                descOp.setText(spread);
                mState = COLLAPSIBLE_STATE_SHRINKUP;// 收起状态
                desc_op_bottom.setVisibility(GONE);

                // 收起-》展开
            } else if (mState == COLLAPSIBLE_STATE_SHRINKUP) {
                desc.setMaxLines(Integer.MAX_VALUE);// 设置文字占据行数
                descOp.setVisibility(VISIBLE);

                desc_op_bottom.setText(shrinkup);
                desc_op_bottom.setVisibility(VISIBLE);
                descOp.setVisibility(GONE);
                mState = COLLAPSIBLE_STATE_SPREAD;// 展开状态
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onClick(View v) {
        // Both labels run the same logic: re-read the line count and, for long text, post
        // InnerRunnable. That expands from SHRINKUP or collapses from SPREAD, so each label undoes
        // the other.
        switch (v.getId()){
            case R.id.desc_op_tv:
                flag = false;
                if (!flag) {
                    flag = true;
                    // 1.判断占据行数是否大于DEFAULT_MAX_LINE_COUNT,false不占据或者占据空间不到DEFAULT_MAX_LINE_COUNT，所以不折叠，文字显示全部
                    if (desc.getLineCount() <= DEFAULT_MAX_LINE_COUNT) {
                        // If the count now reads three or fewer, the text is treated as fitting
                        // and the toggle is removed.
                        mState = COLLAPSIBLE_STATE_NONE;
                        descOp.setVisibility(View.GONE);
                        if (desc.getLineCount() == 2||desc.getLineCount() == 1) {
                            desc.setMaxLines(2);
                        } else {
                            desc.setMaxLines(4);
                        }

                        // 3.折叠文字占据行数大于DEFAULT_MAX_LINE_COUNT的：设置文字占据默认3行，并且给展开按钮设置展开文字
                    } else {
                        post(new InnerRunnable());
                    }
                }
                break;
            case R.id.desc_op_bottom:
                flag = false;
                if (!flag) {
                    flag = true;
                    // 1.判断占据行数是否大于DEFAULT_MAX_LINE_COUNT,false不占据或者占据空间不到DEFAULT_MAX_LINE_COUNT，所以不折叠，文字显示全部
                    if (desc.getLineCount() <= DEFAULT_MAX_LINE_COUNT) {
                        mState = COLLAPSIBLE_STATE_NONE;
                        descOp.setVisibility(View.GONE);
                        if (desc.getLineCount() == 2||desc.getLineCount() == 1) {
                            desc.setMaxLines(2);
                        } else {
                            desc.setMaxLines(4);
                        }

                        // 3.折叠文字占据行数大于DEFAULT_MAX_LINE_COUNT的：设置文字占据默认3行，并且给展开按钮设置展开文字
                    } else {
                        post(new InnerRunnable());
                    }
                }
                break;
        }
    }
}
