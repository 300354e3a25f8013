package cc.block.one.common;

/**
 * One entry of the share board: its label, the platform key passed back on click, and icon names.
 */
public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
}
