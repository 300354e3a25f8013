package cc.block.one.data;

import java.util.List;

/**
 * A list of live streams, each with id, name, a status string, two cover images, start and end
 * times, stream and storage ids, a chatroom, two user counts and a nested streamer. cover_app is
 * the only settable field. LivePlayBackData and LiveBroadcastActivityData reuse ListBean and
 * StreamerBean, so any change to these types reaches them too.
 */
public class LiveBroadcastData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String name;
        /**
         * status is a String with no values defined here, so compare it with equals, not ==.
         */
        private String status;
        private String cover;
        private String cover_app;
        /**
         * started_at and ended_at are boxed Long, so either can be null and must be checked before
         * unboxing.
         */
        private Long started_at;
        private Long ended_at;
        private String live_stream_id;
        private String oss_url;
        private String chatroom;
        private int online_user_num;
        private int user_num;
        private StreamerBean streamer;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getCover() {
            return cover;
        }

        public String getCover_app() {
            return cover_app;
        }

        public void setCover_app(String cover_app) {
            this.cover_app = cover_app;
        }

        public Long getStarted_at() {
            return started_at;
        }

        public Long getEnded_at() {
            return ended_at;
        }

        public String getLive_stream_id() {
            return live_stream_id;
        }

        public String getOss_url() {
            return oss_url;
        }

        public String getChatroom() {
            return chatroom;
        }

        public int getOnline_user_num() {
            return online_user_num;
        }

        public int getUser_num() {
            return user_num;
        }

        public StreamerBean getStreamer() {
            return streamer;
        }

        public static class StreamerBean {

            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
