/*
 * Lets the user supply an address in one of three ways: the text from MainApplication's paste, a
 * scanned code, or typing it into a dialog. The address goes back to the caller under the
 * "address" extra with code RESULT_WALLET. The back button and the no-select option close the
 * screen without setting a result. Scanning starts IntentIntegrator with CustomScanActivity as the
 * capture screen, and onActivityResult accepts either that screen's image-pick result or a normal
 * scan result.
 */
package cc.block.one.activity.bookkeeping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;

import com.dou361.dialogui.DialogUIUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class SelectWalletActivity extends BaseActivity  implements View.OnClickListener{

    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_noselect)
    TextView tv_noselect;
    @Bind(R.id.tv_scan)
    TextView tv_scan;
    @Bind(R.id.tv_input)
    TextView tv_input;
    @Bind(R.id.tv_past)
    TextView tv_past;
    /**
     * The caller recognises an address by this result code together with the "address" extra.
     */
    private final static int RESULT_WALLET = 888;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wallet);
        ButterKnife.bind(this);
        initView();
    }
    public void initView(){
        btn_head_back.setOnClickListener(this);
        tv_noselect.setOnClickListener(this);
        tv_scan.setOnClickListener(this);
        tv_input.setOnClickListener(this);
        tv_past.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.tv_input:
                reName();
                break;
            case R.id.tv_noselect:
                // No setResult is called, so the caller gets RESULT_CANCELED and no data, just as
                // with the back button.
                finish();
                break;
            case R.id.tv_past:
                Intent intent = new Intent();
                intent.putExtra("address", MainApplication.getInstance().paste(this));
                setResult(RESULT_WALLET, intent);
                finish();
                break;
            case R.id.tv_scan:

                // Unlocking the orientation lets the capture screen rotate, and setCaptureActivity
                // replaces the library's default scanner with CustomScanActivity.
                new IntentIntegrator(this).setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class).initiateScan();

                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-null data with this code is ignored: no result is set and the screen stays open.
        if (null != data && resultCode == 5290) {
            return;
        }
        // A code read from a picked image comes back in CustomScanActivity's own result.
        if (null != data && resultCode == CustomScanActivity.RESULT_CODE_PICK_IMAGE) {
            Intent intent = new Intent();
            intent.putExtra("address", data.getStringExtra("result").trim());
            setResult(RESULT_WALLET, intent);
            finish();
            return;
        }
        // Returns null for request codes that did not come from IntentIntegrator, and those go on
        // to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A cancelled scan has null contents, so nothing is returned and the user can still
            // choose another way.
            if (result.getContents() == null) {
            } else {

                Intent intent = new Intent();
                // Scanned text is trimmed, but text typed in the dialog is not.
                intent.putExtra("address", result.getContents().trim());
                setResult(RESULT_WALLET, intent);
                finish();

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Reuses the rename_combination layout as an address prompt by changing its title. Cancel only
     * closes the dialog, while confirm returns the typed text and closes the screen.
     */
    public void reName(){
        View updata = LayoutInflater.from(this).inflate(R.layout.rename_combination, null);
        TextView  tvName = (TextView)updata.findViewById(R.id.tv_name);
        TextView tvCandle = (TextView)updata.findViewById(R.id.tv_candle);
        TextView tvConfirm = (TextView)updata.findViewById(R.id.tv_confirm);
        final EditText edit_name = (EditText)updata.findViewById(R.id.edit_name);
        tvName.setText("输入地址");
        final Dialog dialog = DialogUIUtils.showCustomAlert(this, updata).show();
        tvCandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returned as typed, so an empty field still produces a result with an empty
                // address.
                intent.putExtra("address",edit_name.getText().toString());
                setResult(RESULT_WALLET, intent);
                // The dialog is dismissed before finish so it is not left attached to the closing
                // activity.
                dialog.dismiss();
                finish();
            }
        });
    }

}
