/*
 * Holds the per-row display state for one list entry, so an adapter can bind a view without
 * recomputing anything. Visibility codes, drawable ids, colours, strings and counters sit beside a
 * reference to the source ListBean in data. The class only stores values: every method is a plain
 * getter or setter with no checks. So whoever fills the object must keep related fields
 * consistent, for example counts with their arrays or the spread flags with each other. Fields are
 * package-private, so classes in cc.block.one.data can read or write them without the accessors.
 */
package cc.block.one.data;

import android.text.SpannableString;

public class NativeYouXunListAdapterData {

    /**
     * Public compile-time constant: because it is static final, code in other classes that refers
     * to it gets the value 140 compiled in, so changing it means recompiling those callers.
     */
    public static final int SPREADCONTENTSIZE = 140;
    /**
     * Every int field here starts at 0 and every reference at null until a setter runs. No setter
     * checks its argument, so any int is kept as a visibility code exactly as given.
     */
    int ivLinkVisibility;
    String coinStringOne;
    String coinStringTwo;
    int coinImage;
    int coinColor;
    int llContentNumVisibility;
    int ivContentVisibility;
    int linkVisibility;
    int rlEmotionVisibility;
    int drawableIdTitle;
    int drawableTitleType;
    /**
     * None of these counters and indices is tied to the attitudes array by code. Nothing stops an
     * index from pointing past the end of the array, so callers must keep them in range.
     */
    int emotionCount;
    int lastSelectEmotion;
    int maxAttitudeIndex;
    String content;
    String timeString;
    int tagsVisibility;
    String tags;
    int coinVisibility;
    int detailVisibility;
    /**
     * The spannable coinString and the plain coinStringOne and coinStringTwo are separate fields.
     * Setting one never updates the others, so a binder reads whichever the filler actually set.
     */
    SpannableString coinString;
    int attitudeVisibility;
    String attitudeString;
    int type;
    /**
     * The caller's array is kept by reference, not copied. attitudeCount is stored separately and
     * is not derived from attitudes.length.
     */
    int[] attitudes;
    int attitudeCount;
    boolean isClickAttitude;
    /**
     * The source ListBean is held by reference, so later changes made to that bean elsewhere show
     * through getData().
     */
    NativeYouXunListData.DataBean.ListBean data;
    /**
     * ivContentNumSize is a separate int and is never checked against the length of
     * ivContentNumVisibility. A loop bounded by the size can overrun a shorter array.
     */
    int[] ivContentNumVisibility;
    int ivContentNumSize;
    /**
     * isSpread and isEnableSpread are independent flags. Nothing here forces isSpread to false
     * when spreading is disabled.
     */
    boolean isSpread;
    boolean isEnableSpread;
    /**
     * The field name is used as it stands; the getter and setter names repeat it, so renaming it
     * means renaming both accessors and their callers.
     */
    int tvContentVisibiliby;
    String tvClassifyString;
    int drawableIdAttitude;
    int drawableIdEmotion;

    public int getRlEmotionVisibility() {
        return rlEmotionVisibility;
    }

    public void setRlEmotionVisibility(int rlEmotionVisibility) {
        this.rlEmotionVisibility = rlEmotionVisibility;
    }

    public String getTvClassifyString() {
        return tvClassifyString;
    }

    public void setTvClassifyString(String tvClassifyString) {
        this.tvClassifyString = tvClassifyString;
    }

    public int getCoinColor() {
        return coinColor;
    }

    public void setCoinColor(int coinColor) {
        this.coinColor = coinColor;
    }

    public int getCoinImage() {
        return coinImage;
    }

    public void setCoinImage(int coinImage) {
        this.coinImage = coinImage;
    }

    public String getCoinStringOne() {
        return coinStringOne;
    }

    public void setCoinStringOne(String coinStringOne) {
        this.coinStringOne = coinStringOne;
    }

    public String getCoinStringTwo() {
        return coinStringTwo;
    }

    public void setCoinStringTwo(String coinStringTwo) {
        this.coinStringTwo = coinStringTwo;
    }

    public int getIvLinkVisibility() {
        return ivLinkVisibility;
    }

    public void setIvLinkVisibility(int ivLinkVisibility) {
        this.ivLinkVisibility = ivLinkVisibility;
    }

    public int getLastSelectEmotion() {
        return lastSelectEmotion;
    }

    public void setLastSelectEmotion(int lastSelectEmotion) {
        this.lastSelectEmotion = lastSelectEmotion;
    }

    public int getLinkVisibility() {
        return linkVisibility;
    }

    public void setLinkVisibility(int linkVisibility) {
        this.linkVisibility = linkVisibility;
    }

    public int getIvContentVisibility() {
        return ivContentVisibility;
    }

    public void setIvContentVisibility(int ivContentVisibility) {
        this.ivContentVisibility = ivContentVisibility;
    }

    public int getLlContentNumVisibility() {
        return llContentNumVisibility;
    }

    public void setLlContentNumVisibility(int llContentNumVisibility) {
        this.llContentNumVisibility = llContentNumVisibility;
    }

    public int getTvContentVisibiliby() {
        return tvContentVisibiliby;
    }

    public void setTvContentVisibiliby(int tvContentVisibiliby) {
        this.tvContentVisibiliby = tvContentVisibiliby;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored array itself, so writes through the result change this object's state.
     */
    public int[] getIvContentNumVisibility() {
        return ivContentNumVisibility;
    }

    public void setIvContentNumVisibility(int[] ivContentNumVisibility) {
        this.ivContentNumVisibility = ivContentNumVisibility;
    }

    public int getIvContentNumSize() {
        return ivContentNumSize;
    }

    public void setIvContentNumSize(int ivContentNumSize) {
        this.ivContentNumSize = ivContentNumSize;
    }

    /**
     * The boolean field isEnableSpread is read through isEnableSpread() and written through
     * setEnableSpread(). The same pattern applies to isSpread and isClickAttitude.
     */
    public boolean isEnableSpread() {
        return isEnableSpread;
    }

    public void setEnableSpread(boolean enableSpread) {
        isEnableSpread = enableSpread;
    }

    public boolean isSpread() {
        return isSpread;
    }

    public void setSpread(boolean spread) {
        isSpread = spread;
    }

    public int getDrawableIdTitle() {
        return drawableIdTitle;
    }

    public void setDrawableIdTitle(int drawableIdTitle) {
        this.drawableIdTitle = drawableIdTitle;
    }

    public int getDrawableTitleType() {
        return drawableTitleType;
    }

    public void setDrawableTitleType(int drawableTitleType) {
        this.drawableTitleType = drawableTitleType;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public int getTagsVisibility() {
        return tagsVisibility;
    }

    public void setTagsVisibility(int tagsVisibility) {
        this.tagsVisibility = tagsVisibility;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getEmotionCount() {
        return emotionCount;
    }

    public void setEmotionCount(int emotionCount) {
        this.emotionCount = emotionCount;
    }

    public int getMaxAttitudeIndex() {
        return maxAttitudeIndex;
    }

    public void setMaxAttitudeIndex(int maxAttitudeIndex) {
        this.maxAttitudeIndex = maxAttitudeIndex;
    }

    public int getDrawableIdAttitude() {
        return drawableIdAttitude;
    }

    public void setDrawableIdAttitude(int drawableIdAttitude) {
        this.drawableIdAttitude = drawableIdAttitude;
    }

    public int getDrawableIdEmotion() {
        return drawableIdEmotion;
    }

    public void setDrawableIdEmotion(int drawableIdEmotion) {
        this.drawableIdEmotion = drawableIdEmotion;
    }

    /**
     * Returns the same array instance that setAttitudes received, not a copy.
     */
    public int[] getAttitudes() {
        return attitudes;
    }

    /**
     * Keeps the caller's array, so the caller and this object share its elements from then on.
     */
    public void setAttitudes(int[] attitudes) {
        this.attitudes = attitudes;
    }

    public int getAttitudeCount() {
        return attitudeCount;
    }

    public void setAttitudeCount(int attitudeCount) {
        this.attitudeCount = attitudeCount;
    }

    public boolean isClickAttitude() {
        return isClickAttitude;
    }

    public void setClickAttitude(boolean clickAttitude) {
        isClickAttitude = clickAttitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCoinVisibility() {
        return coinVisibility;
    }

    public void setCoinVisibility(int coinVisibility) {
        this.coinVisibility = coinVisibility;
    }

    public int getDetailVisibility() {
        return detailVisibility;
    }

    public void setDetailVisibility(int detailVisibility) {
        this.detailVisibility = detailVisibility;
    }

    public int getAttitudeVisibility() {
        return attitudeVisibility;
    }

    public void setAttitudeVisibility(int attitudeVisibility) {
        this.attitudeVisibility = attitudeVisibility;
    }

    public SpannableString getCoinString() {
        return coinString;
    }

    public void setCoinString(SpannableString coinString) {
        this.coinString = coinString;
    }

    public String getAttitudeString() {
        return attitudeString;
    }

    public void setAttitudeString(String attitudeString) {
        this.attitudeString = attitudeString;
    }

    public void NativeYouXunListAdapterData() {
    }

    public NativeYouXunListData.DataBean.ListBean getData() {
        return data;
    }

    public void setData(NativeYouXunListData.DataBean.ListBean data) {
        // Stores only the reference; no fields in this object are refreshed from the new bean.
        this.data = data;
    }
}
