/*
 * A QR code scanning screen. A CaptureManager drives the camera decoding in the
 * DecoratedBarcodeView, and the activity forwards its lifecycle calls and saved state to it. The
 * header has a back button, a flashlight toggle and a button that opens the gallery. The picked
 * image is decoded by ImageScanningTask. On success its text is returned under the extra "result"
 * with result code RESULT_CODE_PICK_IMAGE, and the screen closes; on cancel or failure a hint
 * toast is shown.
 */
package cc.block.one.activity.bookkeeping;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.common.ImageScanningTask;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CustomScanActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener,View.OnClickListener {

    @Bind(R.id.tv_head_title)
    TextView tv_head_title;
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.dbv_custom) DecoratedBarcodeView mDBV;
    @Bind(R.id.zxing_file) ImageView zxing_file;
    @Bind(R.id.zxing_flash) ImageView zxing_flash;

    /**
     * Holds the torch state as the flash button last set it. It goes back to false whenever the
     * barcode view reports the torch off.
     */
    private boolean isLightOn = false;

    /**
     * The gallery result is returned with this code (1111) instead of RESULT_OK, so callers must
     * check for it.
     */
    public static int RESULT_CODE_PICK_IMAGE = 1111;
    private CaptureManager captureManager;
    private Activity context;
    public static final int REQUEST_CODE_PICK_IMAGE = 1212;

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The manager's state goes into the same bundle that initializeFromIntent later reads
        // back.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan);
        context=this;
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    private void initView(Bundle savedInstanceState) {
        tv_head_title.setText("扫码二维码");
        btn_head_back.setVisibility(View.VISIBLE);btn_head_back.setOnClickListener(this);
        zxing_flash.setOnClickListener(this);zxing_file.setOnClickListener(this);
        mDBV.setTorchListener(this);
        captureManager=new CaptureManager(this,mDBV);
        // Scan options are read from the launching intent and the saved state. This must come
        // before decode.
        captureManager.initializeFromIntent(getIntent(),savedInstanceState);
        captureManager.decode();
    }
    private void initData() {

    }

    @Override
    public void onTorchOn() { }

    @Override
    public void onTorchOff() {
        isLightOn = false;
    }
    @Override
    public void onClick(View view) {
            switch (view.getId()){
                case R.id.btn_head_back:
                    finish();
                    break;
                case R.id.zxing_file:
                    pickImage();
                    break;
                case R.id.zxing_flash:
                    // The flag decides the direction, so both branches keep it in step with the
                    // torch.
                    if (isLightOn) {
                        isLightOn = false;
                        mDBV.setTorchOff();
                    } else {
                        isLightOn = true;
                        mDBV.setTorchOn();
                    }
                    break;
            }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first. Default handling runs only when the barcode view
        // returns false.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // These forwards let the manager stop the camera while paused and restart it on resume.
        captureManager.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        captureManager.onDestroy();
    }
    // pick a image
    private void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int request_code, int result_code, Intent data) {
        if (request_code == REQUEST_CODE_PICK_IMAGE) {
            // A cancelled pick or missing data shows the same hint as an image with no code.
            if (Activity.RESULT_OK == result_code && data != null) {
                Uri uri = data.getData();

                new ImageScanningTask(uri, new ImageScanningTask.ImageScanningCallback() {
                    @Override
                    public void onFinishScanning(Result result) {
                        // A null result means no code was found in the picked image.
                        if (result != null) {
                            Intent intent = new Intent();
                            intent.putExtra("result", result.getText());
                            setResult(RESULT_CODE_PICK_IMAGE, intent);
                            CustomScanActivity.this.finish();
                        } else {
                            Toast.makeText(context, getResources().getString(R.string.zxing_pic_hint), Toast.LENGTH_LONG).show();
                        }
                    }
                }).execute();
            }else{
                Toast.makeText(context, getResources().getString(R.string.zxing_pic_hint), Toast.LENGTH_LONG).show();
            }
        }
    }
}
