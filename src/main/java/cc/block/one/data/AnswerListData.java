/*
 * Holds a page of answers: a length number plus a list in which each answer has its text, images,
 * comment, like and dislike counts, the viewer's like status, a timestamp and its author. Only the
 * answer text, likes, dislikes and likeStatus have setters; the other fields can only be read
 * here.
 */
package cc.block.one.data;

import cc.block.one.AnswerDetailCommentDataBeanUser;

import java.util.List;

public class AnswerListData {

    /**
     * Stored as received; it is not worked out from the size of list.
     */
    private int length;
    private List<ListBean> list;

    public int getLength() {
        return length;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String answer;
        /**
         * Like every list here, it is null until it is set.
         */
        private List<String> images;
        private int comments;
        private int likes;
        private int dislikes;
        // 1 agreed, 0 neutral, -1 against
        private int likeStatus;
        private long timestamp;
        private AnswerDetailCommentDataBeanUser user;

        public String get_id() {
            return _id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public List<String> getImages() {
            return images;
        }

        public int getComments() {
            return comments;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getDislikes() {
            return dislikes;
        }

        public void setDislikes(int dislikes) {
            this.dislikes = dislikes;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        /**
         * The setters are independent, so moving likeStatus from 0 to 1 does not change likes; the
         * caller must also call setLikes(getLikes() + 1) for the count to match.
         */
        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public AnswerDetailCommentDataBeanUser getUser() {
            return user;
        }
    }
}
