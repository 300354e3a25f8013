/*
 * Shows a network-unavailable toast whenever a received broadcast finds no connection. A broadcast
 * that finds a connection does nothing, so no message appears on reconnect.
 */
package cc.block.one.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cc.block.one.R;
import cc.block.one.tool.SystemUtils;

/**
 * Connectivity changes: tells the user when the network is gone.
 */
public class BlockccReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SystemUtils.isNetWorkConnected(context)) {
            Toast.makeText(context, context.getString(R.string.network_unavailable), Toast.LENGTH_SHORT).show();
        }
    }
}
