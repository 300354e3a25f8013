/*
 * Holds a list of questions, each with an id, text, images, an answer count, a sortIndex and one
 * answer stored as an AnswerListData.ListBean. All fields are private and have only getters.
 */
package cc.block.one.data;

import java.util.List;

public class QuestionsAndAnswersData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String question;
        private List<String> images;
        private int answers;
        /**
         * Primitive int, so an unset value reads 0.
         */
        private int sortIndex;
        /**
         * Reuses the entry type of AnswerListData, so a change to that class also changes what is
         * held here; null when unset.
         */
        private AnswerListData.ListBean answer;

        public String get_id() {
            return _id;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getImages() {
            return images;
        }

        public int getAnswers() {
            return answers;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public AnswerListData.ListBean getAnswer() {
            return answer;
        }
    }
}
