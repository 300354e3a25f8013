package cc.block.one.data;

import java.util.List;

/**
 * A page of questions: a pageCount plus a list whose entries hold an id, the question text, an
 * answer count and a timestamp.
 */
public class MineAskData {

    /**
     * This reads as 0 when not assigned, and nothing here checks the list size against it.
     */
    private int pageCount;
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String question;
        private int answers;
        private long timestamp;

        public String get_id() {
            return _id;
        }

        public String getQuestion() {
            return question;
        }

        public int getAnswers() {
            return answers;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
