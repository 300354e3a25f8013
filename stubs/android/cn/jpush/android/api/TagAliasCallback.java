/*
 * Stand-in for JPush (cn.jpush.android.api, not served): the result of setting an alias. Not the real
 * library.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
