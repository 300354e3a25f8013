package cc.block.one.quotes;

import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;

import cc.block.one.AppTestBase;
import cc.block.one.fragment.QuotesFragment;

/** Opens the quotes tab and clicks through it the way a user does. */
public abstract class QuotesTestBase extends AppTestBase {
    protected FragmentActivity activity;
    protected QuotesFragment quotes;

    /** The quotes tab as MainActivity shows it: a QuotesFragment in the main container. */
    protected QuotesFragment openQuotes() {
        quotes = new QuotesFragment();
        activity = host(quotes);
        return quotes;
    }

    protected FragmentActivity host(Fragment fragment) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        box.setId(View.generateViewId());
        activity.setContentView(box);
        activity.getSupportFragmentManager().beginTransaction().add(box.getId(), fragment, "main").commitNow();
        idle();
        return activity;
    }

    protected static Bundle args(Object... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Boolean) {
                b.putBoolean((String) keyValues[i], (Boolean) v);
            } else if (v instanceof Integer) {
                b.putInt((String) keyValues[i], (Integer) v);
            } else {
                b.putString((String) keyValues[i], (String) v);
            }
        }
        return b;
    }

    protected View root() {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the text shows on screen and returns its view. */
    protected TextView see(String text) {
        waitUntil(() -> findText(root(), text) != null);
        return findText(root(), text);
    }

    /** Clicks the text's view, or the nearest parent that takes clicks (a row, a header). */
    protected void tap(String text) {
        View v = see(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        assertNotNull(v);
        v.performClick();
        idle();
    }
}
