/*
 * Builds a context whose resources resolve under a chosen locale and leaves the caller's own
 * configuration as it was.
 */
package cc.block.one.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    /**
     * A context whose resources use the given locale.
     */
    public static ContextWrapper wrap(Context context, Locale locale) {
        // Copying the configuration means setLocale changes only the copy, not the live
        // configuration object of the base context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new MyContextWrapper(context.createConfigurationContext(configuration));
    }
}
