/*
 * Wraps one NativeYouXunClassifyData.DataBean.ListBean with an int type and a selection flag,
 * forming one adapter item.
 */
package cc.block.one.data;

public class NativeYouXunClassifyAdapterData {
    int type;
    NativeYouXunClassifyData.DataBean.ListBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NativeYouXunClassifyData.DataBean.ListBean getData() {
        return data;
    }

    public void setData(NativeYouXunClassifyData.DataBean.ListBean data) {
        this.data = data;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Initialised to false, so each new item starts unselected until setChoose is called.
     */
    boolean isChoose=false;
}
