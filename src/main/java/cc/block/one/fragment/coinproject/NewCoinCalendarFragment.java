/*
 * Fragment with no view or behavior of its own: onCreateView returns whatever BaseFragment's
 * onCreateView builds, so any layout comes from that base class.
 */
package cc.block.one.fragment.coinproject;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.fragment.BaseFragment;

/**
 * 新币日历
 */

public class NewCoinCalendarFragment extends BaseFragment {



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
