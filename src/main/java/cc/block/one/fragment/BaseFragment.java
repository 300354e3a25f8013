package cc.block.one.fragment;

import android.support.v4.app.Fragment;

import cc.block.one.MainApplication;
import cc.block.one.entity.UserInfo;

/**
 * Base for the app's fragments: the display-rate lookup and the login check.
 */
public class BaseFragment extends Fragment {

    public static Double selectNumberRate = 1d;

    /**
     * Writes the shared static selectNumberRate, as BaseActivity does. An empty map leaves the
     * previous value in place.
     */
    public void getTargetRate(String target) {
        if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
            selectNumberRate = MainApplication.getMapRateList().get(target);
        }
    }

    /**
     * Treats null, "" and the literal text "null" all as no token.
     */
    public boolean is_token(UserInfo userInfo) {
        return userInfo != null && userInfo.getToken() != null && !userInfo.getToken().equals("null")
                && !userInfo.getToken().equals("");
    }
}
