package cc.block.one.data;

import android.text.SpannableString;
import cc.block.one.entity.PortifolioInfo;

import java.util.List;

/**
 * A mutable row model. Each entry has an int id and type, two titles, ivTitle as an int and
 * ivTitleUrl as a String, an openEye flag, a PortifolioInfo, and a list of child rows of this same
 * class, so rows can nest. Every field has a setter, but spannableSunHead has no getter here, so a
 * value stored with setSpannableSunHead cannot be read back through this class.
 */
public class MineFragmentAdapterData {

    private int id;
    private int type;
    private String title;
    private String subHead;
    private SpannableString spannableSunHead;
    /**
     * ivTitle and ivTitleUrl are separate fields, so setting one leaves the other as it was.
     */
    private int ivTitle;
    private String ivTitleUrl;
    private boolean openEye;
    private PortifolioInfo info;
    private List<MineFragmentAdapterData> beanList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubHead() {
        return subHead;
    }

    public void setSubHead(String subHead) {
        this.subHead = subHead;
    }

    public void setSpannableSunHead(SpannableString spannableSunHead) {
        this.spannableSunHead = spannableSunHead;
    }

    public int getIvTitle() {
        return ivTitle;
    }

    public void setIvTitle(int ivTitle) {
        this.ivTitle = ivTitle;
    }

    public String getIvTitleUrl() {
        return ivTitleUrl;
    }

    public void setIvTitleUrl(String ivTitleUrl) {
        this.ivTitleUrl = ivTitleUrl;
    }

    public boolean getOpenEye() {
        return openEye;
    }

    public void setOpenEye(boolean openEye) {
        this.openEye = openEye;
    }

    public PortifolioInfo getInfo() {
        return info;
    }

    public void setInfo(PortifolioInfo info) {
        this.info = info;
    }

    public List<MineFragmentAdapterData> getBeanList() {
        return beanList;
    }

    /**
     * This stores the given list reference itself, so later changes to that list show through
     * getBeanList.
     */
    public void setBeanList(List<MineFragmentAdapterData> beanList) {
        this.beanList = beanList;
    }

}
