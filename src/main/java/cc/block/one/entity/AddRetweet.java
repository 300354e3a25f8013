/*
 * Reply wrapper whose data holds a retweet count; the count reads zero if it was never set.
 */
package cc.block.one.entity;

public class AddRetweet {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int retweet_count;

        public int getRetweet_count() {
            return retweet_count;
        }
    }
}
