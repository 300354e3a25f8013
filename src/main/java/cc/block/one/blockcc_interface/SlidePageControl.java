package cc.block.one.blockcc_interface;

import android.support.design.widget.TabLayout;

/**
 * Exposes a boolean flag, a size, the TabLayout and a page-select call by index.
 */
public interface SlidePageControl {
    boolean getIsCoin();

    int getSize();

    TabLayout getTablayou();

    void textPageSelect(int page);
}
