/*
 * Builds a dialog sized to the screen that lists string options under a title, with a cancel label
 * and a content area that both dismiss it. The constructor inflates the layout and binds its views
 * through the generated ViewBinder. It then hands the list and the caller's listener to
 * ConditionSelectDialogAdapter and caps the list height to a share of the screen. show must be
 * called afterwards to display the dialog. postAction separately builds a dislike action record
 * and passes it to HttpMethodsBlockCC.
 */
package cc.block.one.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.dialogView.ConditionSelectDialogAdapter;
import cc.block.one.blockcc_interface.OnDialogItemClickListener;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.tool.DeviceUtil;
import cc.block.one.tool.SharedPreferences;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionSelectDialog{

    Context mContext;
    Dialog shareDialog;
    View viewDialog;
    /**
     * Screen size in pixels, taken from the display metrics and reused by show for the content
     * size.
     */
    int height,width;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_cancal)
    TextView tvCancal;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    private AlertDialog dlg;
    OnDialogItemClickListener dialogListener;

    public ConditionSelectDialog(Context context, List<String> list, OnDialogItemClickListener dialogListener1, String name) {
        // Must be assigned before the adapter is created below, because the adapter receives this
        // field rather than the parameter.
        this.dialogListener=dialogListener1;
        shareDialog = new Dialog(context, R.style.dialogstyle);
        viewDialog = LayoutInflater.from(context).inflate(R.layout.app_conditionselectdialog_view, null);
        // Fills the @Bind fields from viewDialog; the fields are package-private so the generated
        // binder in this package can assign them.
        ButterKnife.bind(this, viewDialog);
        tvTitle.setText(name);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        ConditionSelectDialogAdapter conditionSelectDialogAdapter = new ConditionSelectDialogAdapter(context,list,dialogListener);
        recyclerView.setAdapter(conditionSelectDialogAdapter);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        height = dm.heightPixels;
        width = dm.widthPixels;
        // Measures the list at screen width with no height limit to get the height needed for all
        // of its rows.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The cap is 230/360 of the screen height, with the integer division done first: for 1920
        // px, 1920/360 = 5, and 5 × 230 gives 1150 px rather than about 1227.
        if (recyclerView.getMeasuredHeight() > ((height / 360) * 230)) {
            // Only lists taller than the cap get fixed-height layout params; shorter lists keep
            // the layout's own.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((height / 360) * 230));
            recyclerView.setLayoutParams(lp);
        }

    }

    public void show() {
        // The dialog is shown before its content is set, and the content gets the full screen
        // width and height as layout params.
        shareDialog.show();
        //设置添加子页面
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        shareDialog.setContentView(viewDialog, layoutParams);

    }

    /**
     * Records a dislike for itemId. The time is the current epoch milliseconds, userId falls back
     * to the device id when no _id is stored, and the scene and item set ids come from
     * MainApplication statics. addAction is called before postRecommendActionList.
     */
    private void postAction(String itemId) {
        Map<String,Object> param = new HashMap<>();
        param.put("itemId",itemId);
        long s = Calendar.getInstance().getTimeInMillis();
        param.put("actionTime",s);
        param.put("action","dislike");
        param.put("itemSetId", MainApplication.itemSetId);
        param.put("sceneId",MainApplication.sceneId);
        param.put("userId", SharedPreferences.getInstance().getString("_id", DeviceUtil.getUniqueNumID()));//用户Id
        param.put("lib", "android");
        HttpMethodsBlockCC.getInstance().addAction(param);
        HttpMethodsBlockCC.getInstance().postRecommendActionList();
    }

    @OnClick({R.id.rl_content, R.id.tv_cancal})
    public void onViewClicked(View view) {
        // Both the content area and the cancel label only dismiss the dialog; the dialog listener
        // is not called here.
        switch (view.getId()) {
            case R.id.rl_content:
                shareDialog.dismiss();
                break;
            case R.id.tv_cancal:
                shareDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
