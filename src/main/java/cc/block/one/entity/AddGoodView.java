/*
 * Reply wrapper whose data holds a followers count; the count reads zero if it was never set.
 */
package cc.block.one.entity;

public class AddGoodView {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int followers_count;

        public int getFollowers_count() {
            return followers_count;
        }
    }
}
