/*
 * Runs a feedback screen where the user picks a type from a grid fetched from the server, writes
 * content, name and phone, attaches photos, and submits. Photos upload one at a time as soon as
 * they are chosen. Each reply moves uploadIndex forward and starts the next file in pathfile, and
 * returned URLs go into pictureList keyed by position. The picker result, the delete listener and
 * the submit check share selectedPhotos, pathfile, pictureList and uploadIndex, and keep them
 * aligned by index. Submitting validates the inputs, refuses while uploads are pending, and then
 * sends up to three URLs with the chosen type id.
 */
package cc.block.one.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.FeedbackAdapter;
import cc.block.one.adapter.PhotoAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.ImageUpload;
import cc.block.one.entity.UserFeedbackType;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscriber;

/**
 * Pairs with FeedbackActivityPermissionsDispatcher, which checks WRITE_EXTERNAL_STORAGE before
 * calling showPermissionDialog and routes the rationale dialog and the permission results back
 * here.
 */
@RuntimePermissions
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "FeedbackActivity";

    /**
     * The btn_head_back.
     */
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;

    /**
     * The tv_ok.
     */
    @Bind(R.id.tv_ok)
    TextView tv_ok;

    /**
     * The recycleview.
     */
    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * The edit_input.
     */
    @Bind(R.id.edit_input)
    EditText edit_input;

    /**
     * The edit_name.
     */
    @Bind(R.id.edit_name)
    EditText edit_name;

    /**
     * The edit_phone.
     */
    @Bind(R.id.edit_phone)
    EditText edit_phone;

    /**
     * The recycler_view.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The rela_content.
     */
    @Bind(R.id.rl_content)
    LinearLayout rela_content;

    @Bind(R.id.ll_top)
    LinearLayout llTop;
    /**
     * onCreate passes this header to ImmersionBar.setTitleBarMarginTop for the title bar margin.
     */
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;

    /**
     * The lever adapter.
     */
    FeedbackAdapter leverAdapter;

    /**
     * The get upload image on next.
     */
    private SubscriberOnNextListener getuploadImageOnNext;

    /**
     * The get feed back on next.
     */
    private Subscriber getFeedBackOnNext;

    /**
     * The get user feedback type on next.
     */
    private SubscriberOnNextListener getUserFeedbackTypeOnNext;

    /**
     * The input content.
     */
    String inputContent = "";

    /**
     * The input name.
     */
    String inputName = "";

    /**
     * The input phone.
     */
    String inputPhone = "";

    /**
     * The type_id.
     */
    String type_id = "";
    /**
     * The type list.
     */
    List<String> typeList = new ArrayList<>();

    /**
     * The type id list.
     */
    List<String> typeIdList = new ArrayList<>();
    /**
     * The photo adapter.
     */
    private PhotoAdapter photoAdapter;


    /**
     * The picture list.
     */
    Map<Integer, String> pictureList = new HashMap<>();

    /**
     * The upload index.
     */
    int uploadIndex = 0;

    /**
     * The pathfile.
     */
    ArrayList<File> pathfile = new ArrayList<>();

    /**
     * This list is given to photoAdapter when the adapter is built. The code changes it in place
     * (clear, add, remove) and then notifies the adapter, rather than assigning a new list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * Order matters: the content view is set before ButterKnife.bind, and binding happens before
     * ImmersionBar and initData use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initstatusBarColor();
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, layoutHeader);
        Intent intent = getIntent();
        // A "photo" extra seeds the selection with one path and uploads it as a picked image is.
        if (intent.getStringExtra("photo") != null) {
            selectedPhotos.clear();
            selectedPhotos.add(intent.getStringExtra("photo"));
            pathfile.add(new File(intent.getStringExtra("photo")));
        }
        // initData must run before the upload below. upload wraps getuploadImageOnNext, which
        // stays null until initData assigns it.
        initData();
        if (pathfile.size() > 0) {
            getUploadImage(pathfile.get(0));
        }
    }

    public void initData() {
        // Any language other than zh hides the type grid. type_id is still set by the type reply
        // to the first type, and stays empty if that reply never arrives with code 0.
        if (!MainApplication.getLanguage().equals("zh")) {
            recycleview.setVisibility(View.GONE);
        }
        // Every reply, successful or not, advances uploadIndex by one and uploads the pathfile
        // entry at the new index, so the files go up one after another. Code 0 stores the URL
        // under the current index; other codes leave that slot empty. Example: three files where
        // the second fails give pictureList {0: url, 2: url} and uploadIndex 3.
        getuploadImageOnNext = new SubscriberOnNextListener<HttpResponse<ImageUpload>>() {
            @Override
            public void onNext(HttpResponse<ImageUpload> response) {
                Log.e("", "");
                if (response.getCode() == 0) {
                    pictureList.put(uploadIndex, response.getData().getUrl());
                    uploadIndex = uploadIndex + 1;

                    // When uploadIndex equals pathfile.size(), the chain is finished. onClick
                    // reads this condition to decide whether submission is allowed.
                    if (uploadIndex < pathfile.size()) {
                        getUploadImage(pathfile.get(uploadIndex));
                    }
                } else {
                    uploadIndex = uploadIndex + 1;

                    if (uploadIndex < pathfile.size()) {
                        getUploadImage(pathfile.get(uploadIndex));
                    }
                }
            }

            // A failed upload skips its slot like a non-zero code and starts the next file.
            @Override
            public void onError(Throwable e) {
                uploadIndex = uploadIndex + 1;

                if (uploadIndex < pathfile.size()) {
                    getUploadImage(pathfile.get(uploadIndex));
                }
            }
        };
        // Handles the reply to a submission. Code 0 shows success and closes the screen; any other
        // code, or an error, shows a failure toast. update reaches it through
        // newFeedBackSubscriber.
        getFeedBackOnNext = new Subscriber<HttpResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
                Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.feedback_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(HttpResponse response) {
                Log.e("", "");
                if (response.getCode() == 0) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
                    FeedbackActivity.this.finish();
                } else {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.feedback_fail), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // On code 0, rebuilds typeList and typeIdList together so that grid position pos maps to
        // typeIdList.get(pos). It also preselects the first entry's id as type_id. The loop bound
        // comes from getLength().
        getUserFeedbackTypeOnNext = new SubscriberOnNextListener<HttpResponse<UserFeedbackType>>() {
            @Override
            public void onNext(HttpResponse<UserFeedbackType> response) {
                Log.e("", "");
                if (response.getCode() == 0) {
                    typeIdList.clear();
                    typeList.clear();
                    type_id = response.getData().getList().get(0).get_id();
                    for (int i = 0; i < response.getData().getLength(); i++) {
                        typeList.add(response.getData().getList().get(i).getText());
                        typeIdList.add(response.getData().getList().get(i).get_id());

                    }
                    leverAdapter.setDataList(typeList);
                    leverAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(Throwable e) {
            }
        };
        btn_head_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        leverAdapter = new FeedbackAdapter(FeedbackActivity.this);
        // The types are laid out in a vertical grid with three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(FeedbackActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(leverAdapter);
        leverAdapter.notifyDataSetChanged();
        leverAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                // The grid position indexes typeIdList, which follows the same order as the
                // typeList shown by the adapter. The position is also saved under feedback_index
                // in SharedPreferences.
                type_id = typeIdList.get(pos);
                SharedPreferences.getInstance().putInt("feedback_index", pos);
                leverAdapter.setIsClicks();

            }

            @Override
            public void onItemSpecialClick(View v, int pos, int position) {

            }
        });
        // The type request is sent after leverAdapter is created, because the reply writes its
        // lists into that adapter.
        getType();

        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.setAdapter(photoAdapter);

        photoAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onItemSpecialClick(View view, int pos, int position) {

            }
        });
        // The add-slot click goes through the dispatcher, so the picker or preview opens only once
        // storage permission is held or granted.
        photoAdapter.setmItemAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                FeedbackActivityPermissionsDispatcher.showPermissionDialogWithPermissionCheck(FeedbackActivity.this, position);
            }


            @Override
            public void onItemSpecialClick(View view, int pos, int position) {

            }
        });
        photoAdapter.setmItemDeleteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Removes the path from selectedPhotos, and removeUploaded drops the matching file
                // and URL, so indexes stay aligned across all the lists.
                selectedPhotos.remove(position);
                removeUploaded(position);
                photoAdapter.notifyDataSetChanged();
            }


            @Override
            public void onItemSpecialClick(View view, int pos, int position) {

            }
        });
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showPermissionDialog(int pos) {
        // View type 1 opens the picker with a limit of three photos and the current selection. Any
        // other type previews the selected photos, starting at pos. Both flows return through
        // onActivityResult.
        if (photoAdapter.getItemViewType(pos) == 1) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(false)
                    .setPreviewEnabled(false)
                    .setSelected(selectedPhotos)
                    .start(this);
        } else {
            PhotoPreview.builder()
                    .setPhotos(selectedPhotos)
                    .setCurrentItem(pos)
                    .start(this);
        }

    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForCamera(final PermissionRequest request) {
        // Shown when the system says a rationale is due. The positive button calls proceed, which
        // asks the system for the permission; the negative button calls cancel on the pending
        // request.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.feedfack_hint))
                .setPositiveButton(getResources().getString(R.string.me_phone_set), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.proceed();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.me_phone_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                    }
                })
                .show();
    }


    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        FeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back:
                //返回按钮
                finish();
                break;
            case R.id.tv_ok:
                //完成按钮
                inputContent = edit_input.getText().toString();
                inputName = edit_name.getText().toString();
                // The phone number comes from edit_phone, which onResume prefills from the login data.
                inputPhone = edit_phone.getText().toString();

                // The checks run in order and stop at the first failure: empty content, content
                // over 400 characters, empty phone, phone not exactly 11 characters, then pending
                // uploads. For example, a 10-digit phone stops at the fourth check. The name is
                // not checked.
                if (inputContent.equals("")) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.feedback_nodata), Toast.LENGTH_SHORT).show();

                    return;
                }
                if (inputContent.length() > 400) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.feedback_not), Toast.LENGTH_LONG).show();
                    return;
                }
                if (inputPhone.equals("")) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.feedback_phone_fail), Toast.LENGTH_LONG).show();
                    return;
                }
                if (inputPhone.length() != 11) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.phone_11_hint), Toast.LENGTH_LONG).show();
                    return;
                }
                // Submission is blocked while photos are selected and some upload has not
                // answered yet. Only URLs already in pictureList are sent.
                if (uploadIndex < pathfile.size() && selectedPhotos.size() > 0) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.me_photo1), Toast.LENGTH_SHORT).show();
                    return;
                }
                update();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result of either the picker or the preview rebuilds the selection and restarts the
        // uploads from the returned list. A null intent or a missing extra leaves pathfile and
        // selectedPhotos empty.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos = null;

            // The counter and pictureList are reset before the new chain starts. Each new upload
            // then fills pictureList at its own index.
            uploadIndex = 0;
            pictureList.clear();
            if (intent != null) {
                photos = intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            pathfile.clear();
            for (int i = 0; photos != null && i < photos.size(); i++) {
                File file = new File(photos.get(i));
                pathfile.add(file);
            }
            // The first upload starts before selectedPhotos is refreshed. The rest of the chain
            // reads only pathfile.
            if (pathfile.size() > 0) {
                getUploadImage(pathfile.get(0));
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gets the upload image.
     *
     * @param file the file
     */
    public void getUploadImage(File file) {
        upload(file);
    }

    /**
     * Upload.
     *
     * @param file the file
     */
    public void upload(File file) {
        // Every file is sent as form field "file" with the name head.jpg, whatever its real name,
        // together with the login token. The reply reaches getuploadImageOnNext through a
        // ProgressSubscriber.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", "head.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        HttpMethodsBlockCC.getInstance().uploadImage(new ProgressSubscriber(getuploadImageOnNext, FeedbackActivity.this), UserLoginData.getInstance().getToken(), photo);
    }

    /**
     * Update.
     */
    public void update() {
        // Only slots 0 to 2 are sent. A slot without a URL, because its upload failed or there was
        // no photo, becomes an empty string. Example: {0: a, 2: c} gives pic_0 a, pic_1 empty,
        // pic_2 c.
        String pic_0, pic_1, pic_2;
        pic_0 = pictureList.get(0) != null ? pictureList.get(0) : "";
        pic_1 = pictureList.get(1) != null ? pictureList.get(1) : "";
        pic_2 = pictureList.get(2) != null ? pictureList.get(2) : "";
        HttpMethodsBlockCC.getInstance().setFeedBack(newFeedBackSubscriber(), UserLoginData.getInstance().getToken(), inputContent, pic_0, pic_1, pic_2, inputPhone, type_id, inputName);

    }

    /**
     * Returns a new Subscriber for each submission that forwards every event to getFeedBackOnNext.
     * Each submit gets its own subscriber while the result handling stays in one place.
     */
    private Subscriber newFeedBackSubscriber() {
        final Subscriber target = getFeedBackOnNext;
        return new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
                target.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                target.onError(e);
            }

            @Override
            public void onNext(HttpResponse response) {
                target.onNext(response);
            }
        };
    }

    /**
     * Keeps pathfile, pictureList and uploadIndex aligned with selectedPhotos after the entry at
     * position is removed. URLs above position move down one key, the URL at position is dropped,
     * and uploadIndex drops by one if that entry had already been processed. Example: removing 1
     * from {0:a, 1:b, 2:c} with uploadIndex 3 leaves {0:a, 1:c} and uploadIndex 2.
     */
    private void removeUploaded(int position) {
        if (position < pathfile.size()) {
            pathfile.remove(position);
        }
        // A new map is built because re-keying entries while iterating pictureList would disturb
        // the iteration.
        Map<Integer, String> shifted = new HashMap<>();
        for (Map.Entry<Integer, String> entry : pictureList.entrySet()) {
            if (entry.getKey() < position) {
                shifted.put(entry.getKey(), entry.getValue());
            } else if (entry.getKey() > position) {
                shifted.put(entry.getKey() - 1, entry.getValue());
            }
        }
        pictureList.clear();
        pictureList.putAll(shifted);
        if (position < uploadIndex) {
            uploadIndex = uploadIndex - 1;
        }
    }

    /**
     * Gets the type.
     */

    public void getType() {
        // The subscriber is set with setIs_progress_show(false) before the request goes out. Its
        // reply goes to getUserFeedbackTypeOnNext.
        ProgressSubscriber<HttpResponse<UserFeedbackType>> feedbackSubscriber = new ProgressSubscriber<>(getUserFeedbackTypeOnNext, FeedbackActivity.this);
        feedbackSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getUserFeedbackType(feedbackSubscriber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. For a logged-in user it fills name and phone from the login data
        // when they are present, replacing any typed text, and hides rela_content. Otherwise it
        // shows rela_content.
        if (UserLoginData.getInstance().isLogin()) {


            if (!Utils.isNull(UserLoginData.getInstance().getUserName())) {
                edit_name.setText(UserLoginData.getInstance().getUserName());
            }
            if (!Utils.isNull(UserLoginData.getInstance().getpNumber())) {
                edit_phone.setText(UserLoginData.getInstance().getpNumber());
            }
            rela_content.setVisibility(View.GONE);
        } else {
            rela_content.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Storage denied.
     */
    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    public void StorageDenied() {

    }

    /**
     * Storage never ask.
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    public void StorageNeverAsk() {

    }
}
