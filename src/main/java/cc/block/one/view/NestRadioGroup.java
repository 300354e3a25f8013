/*
 * LinearLayout that acts as a radio group for RadioButtons at any depth below it. onFinishInflate
 * walks the view tree once and gives every RadioButton found the shared listener. When one becomes
 * checked, check() walks the tree again and sets each button's state from its id. Buttons added
 * after inflation are not in that first walk and so do not trigger the group.
 */
package cc.block.one.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose RadioButtons may sit inside nested layouts: checking one unchecks all the
 * others found anywhere below this view.
 */
public class NestRadioGroup extends LinearLayout {
    /**
     * True only while check() is walking the tree, so the state changes it makes do not call
     * check() again.
     */
    private boolean mProtectFromCheckedChange = false;
    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking is ignored because check() has already unchecked the others; only the
            // newly checked button starts a walk.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            check(buttonView.getId());
        }
    };

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once, after the XML children exist.
        attachListeners(this);
    }

    private void attachListeners(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(mChildListener);
            } else if (child instanceof ViewGroup) {
                // Recurses through nested layouts, so buttons inside rows or wrappers are found as
                // well.
                attachListeners((ViewGroup) child);
            }
        }
    }

    /**
     * Checks every button whose id equals id and unchecks the rest; an id that no button has, such
     * as View.NO_ID, leaves all of them unchecked.
     */
    public void check(int id) {
        // Without this flag, checking a button inside setChecked would fire mChildListener and
        // start the walk again.
        mProtectFromCheckedChange = true;
        setChecked(this, id);
        mProtectFromCheckedChange = false;
    }

    private void setChecked(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }
}
