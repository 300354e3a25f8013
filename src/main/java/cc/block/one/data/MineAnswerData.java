package cc.block.one.data;

import java.util.List;

/**
 * A list of answers, each with its own id, the question id and text, the answer text, like and
 * dislike counts and a timestamp. No setters exist.
 */
public class MineAnswerData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String question_id;
        private String question;
        private String answer;
        /**
         * These are plain ints. A net score, such as 5 likes and 2 dislikes giving 3, has to be
         * computed by callers, because nothing here does it.
         */
        private int likes;
        private int dislikes;
        private long timestamp;

        public String get_id() {
            return _id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public int getLikes() {
            return likes;
        }

        public int getDislikes() {
            return dislikes;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
