/*
 * Editor for a single task step. It opens with a type index and, when editing, the step's
 * position, text and value, and shows only the input group for that type. Saving checks the inputs
 * required for the type and returns type, pos, step_info and value with result code 200. The three
 * image inputs share one PictureSelector flow that copies the chosen file into the app sandbox,
 * shows it, and stores its path in the field for that image.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.TaskSendBinding;
import app.util.GlideImageEngine;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.utils.StaticValue;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskSend3Activity extends BaseAppGeneralActivity implements
        View.OnClickListener {

    private TaskSendBinding binding;
    /**
     * Shared by all three pickers, so the image chosen last is preselected in whichever picker
     * opens next.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int type = 0;
    /**
     * -1 means a new step. The value is returned unchanged so the caller can tell an append from
     * an edit.
     */
    private int pos = -1;
    /**
     * Each path starts empty and is replaced by the incoming value for its type, which may be
     * null. TextUtils.isEmpty treats both as missing.
     */
    private String qrcodePath = "";
    private String picPath = "";
    private String screenshotPath = "";

    @Override
    public void initContent() {
        // All groups are hidden first so that at most one group, chosen by type, becomes visible.
        binding.netAddressGroup.setVisibility(View.GONE);
        binding.qrcodeGroup.setVisibility(View.GONE);
        binding.picGroup.setVisibility(View.GONE);
        binding.copyGroup.setVisibility(View.GONE);
        binding.screenshotGroup.setVisibility(View.GONE);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        pos = intent.getIntExtra("pos", -1);
        String stepInfo = intent.getStringExtra("step_info");
        String value = intent.getStringExtra("value");

        // A type outside OPTION_LABELS throws ArrayIndexOutOfBoundsException. It is caught here,
        // so the screen still opens with the title unset.
        try {
            binding.titleBar.titleText.setText(StaticValue.OPTION_LABELS[type]);
        } catch (RuntimeException e){
            e.printStackTrace();
        }
        // Existing step text is only filled in when editing a step.
        if (pos > -1){
            binding.stepInfoEdit.setText(stepInfo);
        }
        // Types outside 0–6 leave every input group hidden.
        switch (type) {
            case 0:
                binding.stepInfoEdit.setHint(UiUtils.getString2(R.string.task_step_net_address));
                binding.netAddressGroup.setVisibility(View.VISIBLE);
                binding.netAddressEdit.setText(value);
                break;
            case 1:
                binding.stepInfoEdit.setHint(UiUtils.getString2(R.string.task_step_qrcode));
                binding.qrcodeGroup.setVisibility(View.VISIBLE);
                qrcodePath = value;
                ImageLoader.loadScaledImage(this, value, 0, binding.qrcode);
                break;
            case 2:
                binding.stepInfoEdit.setHint(UiUtils.getString2(R.string.task_step_pic));
                binding.picGroup.setVisibility(View.VISIBLE);
                picPath = value;
                ImageLoader.loadScaledImage(this, value, 0, binding.picture);
                break;
            case 3:
                binding.stepInfoEdit.setHint(UiUtils.getString2(R.string.task_step_txt));
                // Types 3 and 6 have only the step text, so the separator below it is hidden.
                binding.bottomLine.setVisibility(View.GONE);
                break;
            case 4:
                binding.stepInfoEdit.setHint(UiUtils.getString2(R.string.task_step_copy));
                binding.copyGroup.setVisibility(View.VISIBLE);
                binding.copyEdit.setText(value);
                break;
            case 5:
                binding.stepInfoEdit.setHint(UiUtils.getString2(R.string.task_step_screenshot));
                binding.screenshotGroup.setVisibility(View.VISIBLE);
                screenshotPath = value;
                ImageLoader.loadScaledImage(this, value, 0, binding.screenshot);
                break;
            case 6:
                binding.stepInfoEdit.setHint(UiUtils.getString2(R.string.task_step_userinfo));
                binding.bottomLine.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initViews() {
        binding = TaskSendBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleBar.titleText.setText("添加步骤详情");
        binding.titleBar.backButton.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        binding.picture.setOnClickListener(this);
        binding.qrcode.setOnClickListener(this);
        binding.screenshot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.tv_cancel:
                finishSlideLeft();
                break;
            // The result carries type and pos back unchanged. Types 3 and 6 add no value, so the
            // caller reads value as null for them.
            case R.id.tv_save:
                if (validateInput()) {
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("pos", pos);
                    intent.putExtra("step_info", getStepText());
                    switch (type) {
                        case 0:
                            intent.putExtra("value", getUrlText());
                            break;
                        case 1:
                            intent.putExtra("value",getQrcodePath());
                            break;
                        case 2:
                            intent.putExtra("value", getPicPath());
                            break;
                        case 3:
                            break;
                        case 4:
                            intent.putExtra("value", getCopyText());
                            break;
                        case 5:
                            intent.putExtra("value", getScreenshotPath());
                            break;
                        case 6:
                            break;
                    }
                    setResult(200, intent);
                    finishSlideLeft();
                }
                break;
            // The second argument tells pickImage which path field to fill: 0 for QR code, 1 for
            // picture, 2 for screenshot.
            case R.id.imv_qrcode:
                pickImage(binding.qrcode, 0);
                break;
            case R.id.imv_pic:
                pickImage(binding.picture, 1);
                break;
            case R.id.imv_screenshot:
                pickImage(binding.screenshot, 2);
                break;

        }
    }

    /**
     * Step text is required for every type. Types 3 and 6 need nothing else, and each other type
     * needs its own input.
     */
    private boolean validateInput(){
        if (TextUtils.isEmpty(getStepText())) {
            UiUtils.showToast("请输入步骤说明");
            return false;
        }
        switch (type) {
            case 0:
                if (TextUtils.isEmpty(getUrlText())) {
                    UiUtils.showToast("请输入网址");
                    return false;
                }
                break;
            case 1:
                if (TextUtils.isEmpty(getQrcodePath())) {
                    UiUtils.showToast("请选择二维码图片");
                    return false;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(getPicPath())) {
                    UiUtils.showToast("请选择图片实例");
                    return false;
                }
                break;
            case 5:
                if (TextUtils.isEmpty(getScreenshotPath())) {
                    UiUtils.showToast("请选择截图实例");
                    return false;
                }
                break;
            case 4:
                if (TextUtils.isEmpty(getCopyText())) {
                    UiUtils.showToast("请输入要复制的内容");
                    return false;
                }
                break;
        }
        return true;
    }
    /**
     * Opens a single-image gallery with GIFs excluded. The imgV argument gets the preview, and op
     * chooses which path field stores the result.
     */
    private void pickImage(final ImageView imgV, final int op){
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewVideo(false).isGif(false)
                .setSelectedData(selectedMedia)
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context,
                                                          String srcPath,
                                                          String mineType,
                                                          OnKeyValueResultCallbackListener call) {
                        // The picker needs the sandbox copy's path, which is returned through the
                        // callback keyed by the source path; nothing happens when no callback is
                        // given.
                        if (call != null) {
                            String path = SandboxTransformUtils.copyPathToSandbox(
                                    context, srcPath, mineType);
                            Logger.logNetDebug("sandboxPath=" + path);
                            call.onCallback(srcPath, path);
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        selectedMedia.clear();
                        selectedMedia.addAll(result);
                        // In single-selection mode the result holds one item, and its sandbox copy
                        // is what gets displayed and stored.
                        String sandboxPath = result.get(0).getSandboxPath();
                        ImageLoader.loadScaledImage(TaskSend3Activity.this, sandboxPath, 0, imgV);
                        if (op == 0) {
                            qrcodePath = sandboxPath;
                        } else if (op == 1) {
                            picPath = sandboxPath;
                        } else if (op == 2) {
                            screenshotPath = sandboxPath;
                        }
                    }

                    // Cancelling keeps the previous image and path.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Trimmed, so text made only of spaces fails validation as empty.
     */
    private String getStepText() {
        return binding.stepInfoEdit.getText().toString().trim();
    }

    private String getUrlText() {
        return binding.netAddressEdit.getText().toString().trim();
    }

    /**
     * These getters return the stored sandbox or incoming paths, not the contents of a view.
     */
    private String getQrcodePath() {
        return qrcodePath;
    }

    private String getPicPath() {
        return picPath;
    }

    private String getScreenshotPath() {
        return screenshotPath;
    }

    private String getCopyText() {
        return binding.copyEdit.getText().toString().trim();
    }
}
