package cc.block.one.entity;

/**
 * Posted by ICOSelectedAdapter with the number of selected rows.
 */
public class SelectEvent {
    private int count;

    public SelectEvent(int count) {
        this.count = count;
    }
}
