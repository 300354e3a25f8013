package cc.block.one.news;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cc.block.one.AppTestBase;
import cc.block.one.R;
import cc.block.one.activity.MainActivity;

/** Opens the main screen's news tab as a user does and finds what it shows. */
abstract class NewsTestBase extends AppTestBase {
    protected MainActivity main;

    /** Main screen → news tab (bottom bar) → the sub-tab with this title. */
    protected View openNewsTab(String subTab) {
        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.foot_bar_information).performClick();
        idle();
        View root = main.getWindow().getDecorView();
        clickText(root, subTab);
        return root;
    }

    /** The view of the first fragment of this class that the main screen holds (at any depth), once it has one. */
    protected View fragmentView(Class<? extends Fragment> cls) {
        return fragmentView(cls, null);
    }

    /** As above, for the fragment with an argument equal to columnId (when not null). */
    protected View fragmentView(Class<? extends Fragment> cls, String columnId) {
        return fragmentView(main, cls, columnId);
    }

    protected static View fragmentView(FragmentActivity host, Class<? extends Fragment> cls, String columnId) {
        waitUntil(() -> find(host.getSupportFragmentManager(), cls, columnId) != null
                && find(host.getSupportFragmentManager(), cls, columnId).getView() != null);
        return find(host.getSupportFragmentManager(), cls, columnId).getView();
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> cls, String columnId) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && (columnId == null || hasArgument(f, columnId))) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls, columnId) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static boolean hasArgument(Fragment f, String value) {
        if (f.getArguments() == null) {
            return false;
        }
        for (String key : f.getArguments().keySet()) {
            if (value.equals(String.valueOf(f.getArguments().get(key)))) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text as a finger would: the nearest view from it upwards that reacts to a tap. */
    protected static void clickText(View root, String text) {
        View v = waitText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    protected static TextView waitText(View root, String text) {
        waitUntil(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** The activity the app started last, with its intent. */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
