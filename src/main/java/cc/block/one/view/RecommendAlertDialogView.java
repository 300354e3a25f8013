/*
 * Shows a centered dialog with four option rows for an item and records a dislike for that item
 * whichever row is tapped. show opens the dialog, then sets its layout, binds the rows into the
 * fields and gives each row the same three steps: queue and send the action, close the dialog,
 * then pass the tapped view to the caller's listener. postAction builds the action from the item
 * id, the current time, app-wide scene values and the stored user id.
 */
package cc.block.one.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.SharedPreferences;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RecommendAlertDialogView {
    Context mContext;
    private AlertDialog dlg;
    @Bind(R.id.ll_unlike)
    LinearLayout llUnlike;
    @Bind(R.id.ll_feedback)
    LinearLayout llFeedback;
    @Bind(R.id.ll_defriend)
    LinearLayout llDefriend;
    @Bind(R.id.ll_screen)
    LinearLayout llScreen;
    public RecommendAlertDialogView(Context context){
        dlg = new AlertDialog.Builder(context).create();
    }
    public void show(final String itemId, final View.OnClickListener onClickListener){
        // The dialog is shown first and the layout is then set on its window; binding has to
        // follow setContentView because the row ids are only found in that layout.
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.app_view_recommendalertdialog);
        ButterKnife.bind(this,dlg);
        llUnlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAction(itemId);
                dlg.dismiss();
                // The caller gets the tapped row view, so its own handling runs only after the
                // action is sent and the dialog is closed.
                onClickListener.onClick(view);
            }
        });
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAction(itemId);
                dlg.dismiss();
                onClickListener.onClick(view);
            }
        });
        llDefriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAction(itemId);
                dlg.dismiss();
                onClickListener.onClick(view);
            }
        });
        llScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAction(itemId);
                dlg.dismiss();
                onClickListener.onClick(view);
            }
        });
    }

    private void postAction(String itemId) {
        Map<String, Object> actionMap = new HashMap<>();
        actionMap.put("itemId",itemId);
        actionMap.put("actionTime", Calendar.getInstance().getTimeInMillis());
        actionMap.put("action", "dislike");
        actionMap.put("itemSetId", MainApplication.itemSetId);
        actionMap.put("sceneId", MainApplication.sceneId);
        // When no _id is stored, a number derived from the device is sent as the user id instead.
        actionMap.put("userId", SharedPreferences.getInstance().getString("_id", DeviceUtil.getUniqueNumID()));
        actionMap.put("lib","android");
        // The action is added to the client's pending list first, and the list is then posted.
        HttpMethodsBlockCC.getInstance().addAction(actionMap);
        HttpMethodsBlockCC.getInstance().postRecommendActionList();
    }

}
