/*
 * Lets the signed-in user change their nickname and avatar. The form is filled from UserSession,
 * and tapping the avatar opens a gallery picker limited to images; the picked file is copied into
 * the app sandbox and shown as a preview. On confirm the input is checked. A newly picked image is
 * compressed and uploaded through QiniuUploader first, and the returned URL goes with the nickname
 * to UserApi.updateAvatarAndName; otherwise the avatar already in UserSession is sent again.
 * UserSession takes the new values, and the screen closes, only after the server accepts.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalvonex.shanguoyun.R;
import app.api.task.BaseResponse;
import app.api.task.UserApi;
import app.api.task.ResultListener;
import app.ui.binding.UserEditBinding;
import app.util.DialogHelper;
import app.util.GlideImageEngine;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.QiniuUploader;
import app.util.UiUtils;
import app.util.UserSession;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;
import java.util.List;

public class UserEditActivity extends BaseAppGeneralActivity implements View.OnClickListener {
    private UserEditBinding binding;

    /**
     * Sandbox path of a newly picked image, or empty while the user keeps the current avatar; the
     * confirm handler skips the upload when this is empty.
     */
    private String avatarPath = "";
    /**
     * Handed back to the picker as its preselection, so reopening it shows the last choice; each
     * result replaces its contents.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();


    @Override
    public void initContent() {
        // Reads binding, so initViews must already have set it.
        binding.edtName.setText(UserSession.getUsername());
        ImageLoader.loadScaledImage(this, UserSession.getAvatar(), UiUtils.dpToPxInt(80), binding.imvAvatar);
    }

    @Override
    public void initViews() {
        binding = UserEditBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.vgTitle.titleText.setText("编辑信息");
        binding.vgTitle.backButton.setOnClickListener(this);
        binding.imvAvatar.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.imv_avatar:

                // Images only, GIFs excluded; the current selection is passed in so the picker
                // opens with it marked.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.getInstance())
                        .setSelectionMode(1)
                        .isPreviewVideo(false)
                        .isGif(false)
                        .setSelectedData(selectedMedia)
                        .setSandboxFileEngine(new UriToFileTransformEngine() {
                            @Override
                            public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                // Copies the picked file into the app sandbox and reports both
                                // paths back; this copy is where getSandboxPath in onResult gets
                                // its value. With a null callback nothing is copied.
                                if (call != null) {
                                    String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                                    Logger.logNetDebug("sandboxPath=" + sandboxPath);
                                    call.onCallback(srcPath, sandboxPath);
                                }
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                selectedMedia.clear();
                                selectedMedia.addAll(result);
                                // Only the first entry is used, and its sandbox path becomes both
                                // the preview and the file uploaded on confirm.
                                String newPath = result.get(0).getSandboxPath();
                                avatarPath = newPath;
                                ImageLoader.loadScaledImage(UserEditActivity.this, newPath, 0, binding.imvAvatar);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.tv_ok:
                if (ensureLoggedIn() && checkInput()) {
                    // No new image, so the avatar URL already in the session is sent again and
                    // only the nickname changes.
                    if (TextUtils.isEmpty(avatarPath)) {
                        updateProfile(UserSession.getAvatar());
                    } else {

                        // This dialog stays up across the upload and is dismissed in both
                        // callbacks; on success updateProfile opens a second dialog for the
                        // profile request.
                        AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);
                        QiniuUploader.compressAndUpload(avatarPath, new QiniuUploader.LoggingUploadListener() {
                            @Override
                            public void onSuccess(QiniuUploader.UploadResponse result) {
                                // The super calls run LoggingUploadListener's own handling before
                                // this screen reacts.
                                super.onSuccess(result);
                                DialogHelper.getInstance().dismissDialog(dialog);
                                updateProfile(result.url);
                            }

                            @Override
                            public void onError(String error) {
                                // On upload failure only the dialog closes; avatarPath is kept, so
                                // tapping confirm again retries the upload.
                                super.onError(error);
                                DialogHelper.getInstance().dismissDialog(dialog);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Needs a nickname that is non-empty after trimming, so spaces alone fail, and an avatar,
     * either newly picked or already in the session. Each failure shows a toast and returns false.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(getNicknameText())) {
            UiUtils.showToast("昵称输入为空");
            return false;
        }

        if (TextUtils.isEmpty(avatarPath) && TextUtils.isEmpty(UserSession.getAvatar())) {
            UiUtils.showToast("请上传头像");
            return false;
        }
        return true;
    }

    private String getNicknameText() {
        return binding.edtName.getText().toString().trim();
    }

    /**
     * onResult handles failure by showing the server message. onData saves the nickname and this
     * avatar to UserSession and closes the screen. The nickname is read again from the field at
     * save time.
     */
    private void updateProfile(final String avatar) {
        AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);

        UserApi userApi = new UserApi();
        userApi.updateAvatarAndName(avatar, getNicknameText(), new ResultListener<BaseResponse>() {
            @Override
            public void onResult(boolean isNetError, String msg) {
                DialogHelper.getInstance().dismissDialog(dialog);
                UiUtils.showToast(msg);
            }

            @Override
            public void onData(int page, BaseResponse data) {
                DialogHelper.getInstance().dismissDialog(dialog);
                UiUtils.showToast("修改成功");
                UserSession.setUsername(getNicknameText(), true);
                UserSession.setAvatar(avatar, true);
                finishSlideLeft();
            }
        });
    }
}
