package cc.block.one.data;

/**
 * Read-only live room details: name, pull URL, chatroom, online user count, and a streamer whose
 * type is reused from LiveBroadcastData.ListBean.StreamerBean, so both classes share that nested
 * type.
 */
public class LiveBroadcastActivityData {

    private String name;
    private String pull_url;
    private String chatroom;
    private int online_user_num;
    private LiveBroadcastData.ListBean.StreamerBean streamer;

    public String getName() {
        return name;
    }

    public String getPull_url() {
        return pull_url;
    }

    public String getChatroom() {
        return chatroom;
    }

    public int getOnline_user_num() {
        return online_user_num;
    }

    public LiveBroadcastData.ListBean.StreamerBean getStreamer() {
        return streamer;
    }
}
