/*
 * Presents a full-screen choice dialog with four options and reports the chosen index to an
 * OnDialogItemClickListener. A constructor inflates the layout, binds its views through
 * ButterKnife and records the screen size. show then displays the dialog and sets that view as its
 * content at that width and height. Clicking an option passes its index, 0 to 3, to the listener
 * and closes the dialog, while the cancel label and rl_content only close it. postAction builds a
 * dislike record and hands it to HttpMethodsBlockCC.
 */
package cc.block.one.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.blockcc_interface.OnDialogItemClickListener;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.SharedPreferences;

import java.util.Calendar;
import java.util.HashMap;

public class TopNumExchangeDialog {

    private AlertDialog dlg;

    Context mContext;
    Dialog shareDialog;
    int height;
    int width;
    View viewDialog;
    OnDialogItemClickListener dialogListener;
    @Bind(R.id.tv_top20)
    TextView tvTop20;
    @Bind(R.id.tv_top50)
    TextView tvTop50;
    @Bind(R.id.tv_top100)
    TextView tvTop100;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_cancal)
    TextView tvCancal;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.tv_top_name)
    TextView tvTopName;

    public TopNumExchangeDialog(Context context, OnDialogItemClickListener dialogListener,String title) {
        this.dialogListener=dialogListener;
        shareDialog = new Dialog(context, R.style.dialogstyle);
        // The layout is inflated with no parent, so its root layout params are dropped; show
        // supplies explicit full-screen params instead.
        viewDialog = LayoutInflater.from(context).inflate(R.layout.app_classicalmarket_exchangedialog_view, null);
        // Binding must come before the setText calls, because tvTopName and the other fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, viewDialog);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        height = dm.heightPixels;
        width = dm.widthPixels;
        tvTopName.setText(title);
    }
    /**
     * content must hold at least three strings. Indexes 0 to 2 replace the labels of the first
     * three options, and a shorter array throws ArrayIndexOutOfBoundsException. tvAll keeps the
     * label from the layout.
     */
    public TopNumExchangeDialog(Context context, String[] content,OnDialogItemClickListener dialogListener,String title) {
        this.dialogListener=dialogListener;
        shareDialog = new Dialog(context, R.style.dialogstyle);
        viewDialog = LayoutInflater.from(context).inflate(R.layout.app_classicalmarket_exchangedialog_view, null);
        ButterKnife.bind(this, viewDialog);
        tvTop20.setText(content[0]);
        tvTop50.setText(content[1]);
        tvTop100.setText(content[2]);
        tvTopName.setText(title);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        height = dm.heightPixels;
        width = dm.widthPixels;

    }

    public void show() {
        shareDialog.show();
        // setContentView runs after show, using the pixel width and height captured in the
        // constructor, so the content covers the display as it was measured when the dialog was
        // built.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        shareDialog.setContentView(viewDialog, params);
    }

    /**
     * Builds one event map with these entries: itemId; the current time in epoch milliseconds; the
     * fixed action dislike; the application's item set and scene ids; and the user id from
     * preferences, or DeviceUtil's id when _id is not stored. The map goes to addAction, and then
     * postRecommendActionList is called.
     */
    private void postAction(String itemId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemId", itemId);
        map.put("actionTime", Calendar.getInstance().getTimeInMillis());
        map.put("action", "dislike");
        map.put("itemSetId", MainApplication.itemSetId);
        map.put("sceneId", MainApplication.sceneId);
        map.put("userId", SharedPreferences.getInstance().getString("_id", DeviceUtil.getUniqueNumID()));
        map.put("lib", "android");
        HttpMethodsBlockCC.getInstance().addAction(map);
        HttpMethodsBlockCC.getInstance().postRecommendActionList();//上报推荐行为记录
    }

    @OnClick({R.id.tv_top20, R.id.tv_top50, R.id.tv_top100, R.id.tv_all, R.id.tv_cancal, R.id.rl_content})
    public void onViewClicked(View view) {
        // Indices follow the option order: tv_top20 gives 0, tv_top50 1, tv_top100 2 and tv_all 3.
        // For the first two, the listener runs before dismiss; for the last two, it runs after.
        switch (view.getId()) {
            case R.id.tv_top20:
                dialogListener.onItemClick(0);
                shareDialog.dismiss();
                break;
            case R.id.tv_top50:
                dialogListener.onItemClick(1);
                shareDialog.dismiss();
                break;
            case R.id.tv_top100:
                shareDialog.dismiss();
                dialogListener.onItemClick(2);
                break;
            case R.id.tv_all:
                shareDialog.dismiss();
                dialogListener.onItemClick(3);
                break;
            case R.id.tv_cancal:
                shareDialog.dismiss();
                break;
            case R.id.rl_content:
                shareDialog.dismiss();
                break;
        }
    }
}
