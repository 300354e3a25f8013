package cc.block.one.data;

import java.util.List;

/**
 * A list of chat messages, each with ids, sender nickname and avatar, text and a timestamp.
 * nickname is the only field with a setter, so a name can be replaced after a message is built.
 */
public class LiveBroadcastChatroomData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * This is an int, unlike the String group and user ids, and it reads as 0 when not
         * assigned.
         */
        private int message_id;
        private String group_id;
        private String user_id;
        private String nickname;
        private String avatar;
        private String text;
        private long timestamp;

        public int getMessage_id() {
            return message_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getText() {
            return text;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
