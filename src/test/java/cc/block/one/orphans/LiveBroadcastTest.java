package cc.block.one.orphans;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import cc.block.one.R;
import cc.block.one.ijkplayermd.LiveBroadcastWithWsActivity;
import cc.block.one.ijkplayermd.PlayBackActivity;
import cc.block.one.ijkplayermd.weight.media.IjkVideoView;

/** A live stream, opened by a STREAMING row of the live list with its _id. */
public class LiveBroadcastTest extends OrphanTestBase {

    @Test
    public void showsTheStreamAndItsChat() throws Exception {
        loginNewAccount();
        LiveBroadcastWithWsActivity live = open(LiveBroadcastWithWsActivity.class, "_id", "5f1a00000000000000000001");
        waitFor(live, "Nimbus weekly market talk");
        waitFor(live, "Thanks for the chart walk-through");
        // a message sent comes back at once through the chat socket
        touch(live.findViewById(R.id.et_input));
        type(live.findViewById(R.id.et_input), "Hello from the test");
        int[] at = new int[2];
        live.findViewById(R.id.et_input).getLocationOnScreen(at);
        assertTrue(at[1] >= 0);   // the input bar stays on screen while no keyboard is open
        // sent with the keyboard's Send key (the send button shows only above an open keyboard)
        ((android.widget.EditText) live.findViewById(R.id.et_input)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        waitFor(live, "Hello from the test");

        // a playback replays its room's chat as its position passes each line (the first 10 min in)
        JsonObject row = call("GET", "/api/v3/live-stream/playback", null, null).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        Intent intent = new Intent(cc.block.one.MainApplication.context, PlayBackActivity.class)
                .putExtra("ossUrl", row.get("oss_url").getAsString()).putExtra("chatroom", row.get("chatroom").getAsString())
                .putExtra("startedAt", row.get("started_at").getAsLong()).putExtra("endedAt", row.get("ended_at").getAsLong());
        PlayBackActivity playback = start(PlayBackActivity.class, intent);
        IjkVideoView video = playback.findViewById(R.id.video_view);
        waitUntil(video::isPlaying);   // the recording plays before its clock moves on
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        waitFor(playback, "Great panel on reserves");
    }
}
