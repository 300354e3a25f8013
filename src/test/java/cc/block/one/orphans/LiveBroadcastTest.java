package cc.block.one.orphans;

import android.widget.EditText;

import java.io.IOException;

import org.junit.Test;

import cc.block.one.R;
import cc.block.one.ijkplayermd.LiveBroadcastWithWsActivity;

/** X06: a live stream, opened by a STREAMING row of the live list with its _id. */
public class LiveBroadcastTest extends OrphanTestBase {

    @Test
    public void x06_showsTheStreamAndItsChat() throws IOException {
        loginNewAccount();
        LiveBroadcastWithWsActivity live = open(LiveBroadcastWithWsActivity.class, "_id", "5f1a00000000000000000001");
        waitFor(live, "Nimbus weekly market talk");
        waitFor(live, "Thanks for the chart walk-through");
        // a message sent comes back at once through the chat socket
        ((EditText) live.findViewById(R.id.et_input)).setText("Hello from the test");
        live.findViewById(R.id.tvSend).performClick();
        waitFor(live, "Hello from the test");
    }
}
