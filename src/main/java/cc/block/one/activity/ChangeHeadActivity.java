/*
 * Screen for editing the user's profile, with the mode chosen by the "type" intent extra: "head"
 * changes the photo, "userName" changes the name, and any other value is treated as a phone
 * change. In photo mode, tapping the head image runs through the permission dispatcher, then the
 * gallery picker, then the system crop screen. The cropped image is written to a JPEG and
 * uploaded, and the upload listener stores the returned URL in photo. Save sends userName, photo
 * and phone together through update(); on success a UserInfo is built from the response, stored
 * with UserDao and the screen closes. The two response listeners are created in initView, so they
 * exist before any click can use them.
 */
package cc.block.one.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.UserDao;
import cc.block.one.R;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.ImageUpload;
import cc.block.one.entity.UpdatePerson;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;
import cc.block.one.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChangeHeadActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.image_back)
    ImageView image_back;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.re_head)
    RelativeLayout reHead;
    @Bind(R.id.im_icon)
    ImageView image_icon;
    @Bind(R.id.image_head)
    ImageView image_head;
    @Bind(R.id.edit_input)
    EditText edit_input;
    @Bind(R.id.ll_change_word)
    LinearLayout ll_change_word;
    @Bind(R.id.ll_username)
    LinearLayout ll_username;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_hint_change)
    TextView tv_hint_change;
    @Bind(R.id.tv_hint_name)
    TextView tv_hint_name;
    /**
     * Both listeners are assigned in initView and handed to ProgressSubscriber by update() and
     * upload().
     */
    private SubscriberOnNextListener getUpdateOnNext;
    private SubscriberOnNextListener getUploadOnNext;
    /**
     * Overwritten in initView with the intent extra and compared against "head" and "userName" in
     * onClick.
     */
    private String type = "head";
    /**
     * Stays empty until an upload succeeds; save in photo mode refuses to send while it is empty.
     */
    private String photo = "";
    private String phone = "";
    private String beforePhoto = "";
    private String userName = "";
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * Gate for the save button: true from the start in name mode, and in the other modes only
     * after the gallery returns a picked image.
     */
    public boolean isClick = false;//不能重复点击保存
    /**
     * Set by getSystemFilePath; the crop result joins it with "/head.jpg", so each crop overwrites
     * the same file.
     */
    public static String FILE_SAVEPATH;
    public static String pathFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user);
        ButterKnife.bind(this);
        mImmersionBar.setTitleBarMarginTop(this, reHead);
        initView();
    }

    public void initView() {
        // The branches below compare with equals on this value, so the extra has to be present.
        type = getIntent().getStringExtra("type");//判断修改类型，是修改名字还是修改头像
        if (type.equals("head")) {
            tv_title.setText(getResources().getString(R.string.me_change_head));
            image_head.setVisibility(View.VISIBLE);
            tv_hint_change.setVisibility(View.VISIBLE);
            ll_username.setVisibility(View.GONE);
        } else if (type.equals("userName")) {
            tv_title.setText(getResources().getString(R.string.me_user_setting));
            isClick = true;
            image_head.setVisibility(View.GONE);
            image_icon.setVisibility(View.GONE);
            tv_hint_change.setVisibility(View.GONE);
            ll_username.setVisibility(View.VISIBLE);
            tv_hint_name.setText(getResources().getString(R.string.me_user));
        } else {
            tv_hint_name.setText(getResources().getString(R.string.me_change_phone));
        }
        if (UserLoginData.getInstance().isLogin()) {
            beforePhoto = UserLoginData.getInstance().getPhoto();
        }
        image_back.setOnClickListener(this);
        ll_change_word.setOnClickListener(this);
        image_head.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        if (beforePhoto.equals("")) {
            image_head.setImageResource(R.mipmap.login_no);
        } else {
            // Any exception thrown while setting up the Picasso load falls back to the same
            // placeholder used for an empty photo URL.
            try {
                Picasso.with(this).load(beforePhoto).transform(new CircleTransform(this)).into(image_head);
            } catch (Exception e) {
                image_head.setImageResource(R.mipmap.login_no);
            }
        }
        getUploadOnNext = new SubscriberOnNextListener<HttpResponse<ImageUpload>>() {
            @Override
            public void onNext(HttpResponse<ImageUpload> uploadHttpResponse) {
                Log.e("", "");
                // A code of 0 means success, and the returned URL becomes the photo value that
                // update() sends later. Any other code shows the server's message and leaves photo
                // unchanged.
                if (uploadHttpResponse.getCode() == 0) {
                    photo = uploadHttpResponse.getData().getUrl();//头像的url
                    Toast.makeText(ChangeHeadActivity.this, getResources().getString(R.string.me_photo), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ChangeHeadActivity.this, uploadHttpResponse.getMsg().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getUpdateOnNext = new SubscriberOnNextListener<HttpResponse<UpdatePerson>>() {
            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }

            @Override
            public void onNext(HttpResponse<UpdatePerson> httpResponse) {
                Log.e("", "");
                // UserInfo is filled only from fields the response actually carries. The session
                // token is not in this response, so it is copied from the current login before
                // UserDao.login stores the record.
                if (httpResponse.getCode() == 0 && httpResponse.getData() != null) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setIs_online("1");
                    if (httpResponse.getData().getUserName() != null) {
                        userInfo.setUserName(httpResponse.getData().getUserName());
                    }
                    if (httpResponse.getData().getPhoto() != null) {
                        userInfo.setPhoto(httpResponse.getData().getPhoto());
                    }
                    if (httpResponse.getData().getNickName() != null) {
                        userInfo.setNickname(httpResponse.getData().getNickName());
                    }
                    if (httpResponse.getData().getWechat() != null) {
                        userInfo.setWechatNickname(httpResponse.getData().getWechat().getNickname());
                    }
                    if (httpResponse.getData().getPhone() != null && httpResponse.getData().getPhone().getValue() != null) {
                        // The phone number is stored twice: once formatted by Utils.phoneFormat
                        // for display, and once as the raw value.
                        userInfo.setShowPnumber(Utils.phoneFormat(httpResponse.getData().getPhone().getValue()));
                        userInfo.setPnumber(httpResponse.getData().getPhone().getValue());
                    }
                    if (httpResponse.getData().isHasPassword() == true) {
                        userInfo.setIsSetPwd("yes");
                    } else {
                        userInfo.setIsSetPwd("no");
                    }
                    if (httpResponse.getData().get_id() != null) {
                        userInfo.setUserId(httpResponse.getData().get_id());
                    }
                    userInfo.setToken(UserLoginData.getInstance().getToken());
                    UserDao.getInstance().login(userInfo);
                    Toast.makeText(ChangeHeadActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ChangeHeadActivity.this, httpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_head:
                // Goes through the dispatcher so that the gallery opens only once the storage
                // permission is held.
                ChangeHeadActivityPermissionsDispatcher.clickImage_headWithPermissionCheck(this);
                break;
            case R.id.tv_save:
                // Whichever mode is active, update() sends all three values, so fields that are
                // not being edited go out as empty strings. For example, a name change sends
                // userName="Alice", photo="", phone="".
                if (isClick == true) {
                    if (type.equals("head")) {
                        if (photo.equals("")) {//头像没有改变，不请求
                            Toast.makeText(ChangeHeadActivity.this, getResources().getString(R.string.me_photo1), Toast.LENGTH_SHORT).show();
                        } else {
                            update();
                        }
                    } else if (type.equals("userName")) {
                        userName = edit_input.getText().toString();
                        update();
                    } else {
                        phone = edit_input.getText().toString();
                        update();
                    }
                } else {
                    Toast.makeText(ChangeHeadActivity.this, getResources().getString(R.string.me_photo1), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @NeedsPermission({android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void clickImage_head() {
        // Opens the picker on external image media, and the result comes back to onActivityResult
        // under PHOTO_REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the dispatcher, which calls clickImage_head if the
        // request was granted.
        ChangeHeadActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * File URI that crop() hands to the crop screen as its output. It is read back when the crop
     * result carries no inline bitmap.
     */
    public Uri uritempFile = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch checks only for non-null data and then starts the crop. isClick turns
        // true here, but photo stays empty until the upload listener gets a success, so save in
        // photo mode is still refused until then.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                crop(data.getData());// 裁剪图片
                isClick = true;
            }
        } else if (requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK) {
            // Because crop() asks for return-data, the cropped bitmap usually arrives in the
            // "data" extra. It is shown at once, saved as JPEG under FILE_SAVEPATH, and uploaded
            // only if the save returned a file.
            if (data != null && data.getParcelableExtra("data") != null) {
                Bitmap bitmap = data.getParcelableExtra("data");
                image_head.setImageBitmap(bitmap);//设置头像
                getSystemFilePath();
                pathFile = FILE_SAVEPATH + "/" + "head" + ".jpg";
                try {
                    File imageFile = saveBitmapFile(bitmap, pathFile);
                    if (imageFile != null) {
                        upload(imageFile);
                    }
                } catch (Exception e) {

                }
            } else {
                // Without an inline bitmap, the image is loaded from the crop output file instead.
                // That file is uploaded by converting its URI string to a java.net.URI and then to
                // a File.
                Picasso.with(this).load(uritempFile).into(image_head);
                try {
                    upload(new File(new URI(uritempFile.toString())));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    private void crop(Uri uri) {
        // The file name uses the current time in milliseconds, so each crop writes to a new file
        // in the external storage root.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.setDataAndType(uri, "image/*");
        // 开启裁剪：打开的Intent所显示的View可裁剪
        intent.putExtra("crop", "true");
        // 裁剪宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪输出大小
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // face detection
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * Whatever the file on disk is called, it is sent as multipart part "file" named "head.jpg",
     * along with the session token. The reply goes to getUploadOnNext through ProgressSubscriber.
     */
    public void upload(final File file) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "head.jpg", requestFile);
        HttpMethodsBlockCC.getInstance().uploadImage(new ProgressSubscriber(getUploadOnNext, this), UserLoginData.getInstance().getToken(), body);
    }

    /**
     * @param pathName 在指定路径创建文件
     * @param bitmap
     * @return
     */
    public File saveBitmapFile(Bitmap bitmap, String pathName) {
        File file = new File(pathName);//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                // Writes JPEG at quality 50. Closing in finally releases the stream even if
                // compress or flush fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public void update() {
        // Sends the current userName, photo and phone with the session token. The response is
        // handled by getUpdateOnNext, which stores the user and closes the screen on success.
        HttpMethodsBlockCC.getInstance().getUpdatePerson(new ProgressSubscriber<>(getUpdateOnNext, this), UserLoginData.getInstance().getToken(), userName, photo, phone);
    }

    //关闭键盘
    @Override
    protected void onStop() {
        super.onStop();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断有键盘时隐藏键盘
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public String getSystemFilePath() {
        // Uses the app's external pictures directory when external storage is mounted or built in,
        // and the internal files directory otherwise. The result is kept in the static
        // FILE_SAVEPATH, which is what the caller actually reads.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            FILE_SAVEPATH = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            FILE_SAVEPATH = this.getFilesDir().getAbsolutePath();
        }
        return FILE_SAVEPATH;
    }
}
