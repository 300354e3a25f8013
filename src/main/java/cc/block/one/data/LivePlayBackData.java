package cc.block.one.data;

import java.util.List;

/**
 * A replay record: the stream as a LiveBroadcastData.ListBean plus a list of play entries, each
 * with a URL, a resolution string and a definition string. All fields are read-only.
 */
public class LivePlayBackData {

    private LiveBroadcastData.ListBean stream;
    /**
     * This may be null or empty, so check it before picking an entry.
     */
    private List<PlayListBean> play_list;

    public LiveBroadcastData.ListBean getStream() {
        return stream;
    }

    public List<PlayListBean> getPlay_list() {
        return play_list;
    }

    public static class PlayListBean {

        private String url;
        private String resolution;
        private String definition;

        public String getUrl() {
            return url;
        }

        public String getResolution() {
            return resolution;
        }

        public String getDefinition() {
            return definition;
        }
    }
}
