package cc.block.one.detail;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cc.block.one.AppTestBase;
import cc.block.one.MainApplication;

/** Detail screens: opened with the intent the app's own openers build, and what they show. */
abstract class DetailTestBase extends AppTestBase {

    /** The intent an opener (UIHelper...) started from the application. */
    static Intent started(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The intent an activity started last. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static TextView waitText(View root, String text) {
        waitUntil(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** Whether a shown TextView under root contains the text. */
    static boolean showsPart(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (showsPart(g.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown fragment of the given class in the activity's pager. */
    static <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> type) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static boolean zh() {
        return MainApplication.getLanguage().equals("zh");
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The last page a web view of the app was told to load. */
    static String loadedUrl(View web) {
        View inner = web instanceof android.webkit.WebView ? web : ((com.tencent.smtt.sdk.WebView) web).getView();
        return shadowOf((android.webkit.WebView) inner).getLastLoadedUrl();
    }

    /** The first view under root of the given type that is shown, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
