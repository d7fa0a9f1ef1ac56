/*
 * Binds a list of task steps to seven row layouts and lets the user act on each step: open or copy
 * a web address, view or scan a QR picture, view a sample picture, copy text, pick and upload a
 * screenshot, or type text. getView picks the layout from the step's type, inflates it once per
 * recycled row and caches its views in a holder kept as the view tag. On every pass it calls
 * bindTitle and one type-specific bind method. The step beans are shared state: the screenshot and
 * input rows write into them, and notifyDataSetChanged redraws rows from those fields.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.ClipboardUtils;
import app.util.GlideImageEngine;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.QiniuUploader;
import app.util.UiUtils;

import viewer.listener.OnPopupSelectListener;
import viewer.image.PlaceholderImageSource;
import qrcode.decode.QrCodeDecoder;
import qrcode.decode.QrDecodeCallback;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.TaskDetailBean;
import com.jalvonex.shanguoyun.dialog.DialogBottomActivity;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.google.zxing.Result;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;
import java.util.List;

public class StepAdapter2 extends BaseAdapter {

    /**
     * Host activity, used as the context for inflation, toasts' clipboard calls, popups and the
     * picture selector, and to launch the save dialog with its slide-up transition.
     */
    private BaseAppGeneralActivity activity;
    /**
     * Held by reference, not copied, so the local fields this adapter writes into the beans are
     * visible to whoever owns the list; a change in its size needs notifyDataSetChanged to reach
     * the list view.
     */
    private List<TaskDetailBean.DataBean.ObjectBean.StepsBean> steps;

    public StepAdapter2(BaseAppGeneralActivity ctx, List<TaskDetailBean.DataBean.ObjectBean.StepsBean> lists) {
        activity = ctx;
        steps = lists;
    }

    /**
     * Looks up the two title views that every step layout shares; it must run on a freshly
     * inflated row before bindTitle, or the holder fields stay null.
     */
    private void initTitleViews(BaseHolder holder, View convertView) {
        holder.titleText = convertView.findViewById(R.id.tv_title);
        holder.subtitleText = convertView.findViewById(R.id.tv_title2);
    }

    /**
     * Numbers rows from one and joins the number to the step type with an enumeration comma, e.g.
     * position 2 with type X gives "3、X". Visibility is set in both branches because a recycled
     * row may still carry the previous step's hidden or shown subtitle.
     */
    private void bindTitle(BaseHolder holder, TaskDetailBean.DataBean.ObjectBean.StepsBean step, int position) {
        holder.titleText.setText((position + 1) + "、" + step.getStep_type());
        String subtitle = step.getStep_show();
        if (TextUtils.isEmpty(subtitle)) {
            holder.subtitleText.setVisibility(View.GONE);
        } else {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(subtitle);
        }
    }

    /**
     * Views common to all seven layouts; each type-specific holder extends it so initTitleViews
     * and bindTitle work on any of them.
     */
    public class BaseHolder {
        public TextView titleText;
        public TextView subtitleText;

    }

    public class NetAddressHolder extends BaseHolder {
        public TextView openText;
        public TextView copyText;
    }

    public class UserInfoHolder extends BaseHolder {
        public EditText input;
        public TextView confirmView;
        /**
         * Last watcher added to input, kept so bindUserInfoItem can detach it before the recycled
         * row is bound to another step.
         */
        public TextWatcher watcher;
    }

    public class ScreenshotHolder extends BaseHolder {
        public ImageView demoImage;
        public ImageView picImage;
        public TextView uploadText;
        /**
         * Visible while a picked screenshot has a local path but no upload URL yet.
         */
        public ProgressBar progressBar;
    }

    public class CopyHolder extends BaseHolder {
        public TextView copyText;
    }

    public class TextHolder extends BaseHolder {

    }

    public class PicHolder extends BaseHolder {
        public ImageView picImage;
    }

    public class QrCodeHolder extends BaseHolder {
        public ImageView qrImage;
        public TextView scanText;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public TaskDetailBean.DataBean.ObjectBean.StepsBean getItem(int i) {
        return steps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change whenever the list changes.
        return i;
    }

    /**
     * The list view sizes its recycle pools from this count, so getItemViewType must stay in 0 to
     * 6.
     */
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // The step's own type doubles as the view type, so a row is only recycled into a row of
        // the same layout and the getTag cast in getView matches the holder class that was stored
        // with it.
        return steps.get(position).getType();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Each case follows one pattern: inflate and build the holder on first use, otherwise
        // reuse the holder from the tag, then bind. By the bind calls, type 0 is a web address, 1
        // a QR picture, 2 a picture, 3 text only, 4 copyable text, 5 a screenshot upload and 6 a
        // text input.
        final TaskDetailBean.DataBean.ObjectBean.StepsBean step = steps.get(position);
        switch (getItemViewType(position)) {
            case 0:
                NetAddressHolder netAddressHolder;
                if (convertView == null) {
                    // Inflated with no parent, so the layout root gets no layout params from the
                    // list view at inflate time.
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_step_joinin_net_address, null);
                    netAddressHolder = new NetAddressHolder();

                    initTitleViews(netAddressHolder, convertView);

                    netAddressHolder.openText = convertView.findViewById(R.id.tv_open);
                    netAddressHolder.copyText = convertView.findViewById(R.id.tv_copy);

                    convertView.setTag(netAddressHolder);
                } else {
                    netAddressHolder = (NetAddressHolder) convertView.getTag();
                }
                //绑定数据
                bindTitle(netAddressHolder, step, position);
                bindUrlItem(netAddressHolder, step, position);
                break;
            case 1:
                QrCodeHolder qrCodeHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_step_joinin_qrcode, null);
                    qrCodeHolder = new QrCodeHolder();

                    initTitleViews(qrCodeHolder, convertView);

                    qrCodeHolder.qrImage = convertView.findViewById(R.id.imv_pic);
                    qrCodeHolder.scanText = convertView.findViewById(R.id.tv_scan);

                    convertView.setTag(qrCodeHolder);
                } else {
                    qrCodeHolder = (QrCodeHolder) convertView.getTag();
                }
                bindTitle(qrCodeHolder, step, position);
                bindQrItem(qrCodeHolder, step, position);
                break;
            case 2:
                PicHolder picHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_step_joinin_pic, null);
                    picHolder = new PicHolder();

                    initTitleViews(picHolder, convertView);

                    picHolder.picImage = convertView.findViewById(R.id.imv_pic);

                    convertView.setTag(picHolder);
                } else {
                    picHolder = (PicHolder) convertView.getTag();
                }
                bindTitle(picHolder, step, position);
                bindPicItem(picHolder, step, position);
                break;
            case 3:
                TextHolder textHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_step_joinin_txt, null);
                    textHolder = new TextHolder();

                    initTitleViews(textHolder, convertView);

                    convertView.setTag(textHolder);
                } else {
                    textHolder = (TextHolder) convertView.getTag();
                }
                //绑定数据
                bindTitle(textHolder, step, position);

                // Text steps need nothing beyond the title and subtitle.
                break;
            case 4:
                CopyHolder copyHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_step_joinin_copy, null);
                    copyHolder = new CopyHolder();

                    initTitleViews(copyHolder, convertView);

                    copyHolder.copyText = convertView.findViewById(R.id.tv_copy);

                    convertView.setTag(copyHolder);
                } else {
                    copyHolder = (CopyHolder) convertView.getTag();
                }
                //绑定数据
                bindTitle(copyHolder, step, position);
                bindCopyItem(copyHolder, step, position);
                break;
            case 5:
                ScreenshotHolder screenshotHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_step_joinin_screenshot, null);
                    screenshotHolder = new ScreenshotHolder();

                    initTitleViews(screenshotHolder, convertView);

                    screenshotHolder.demoImage = convertView.findViewById(R.id.imv_demo);
                    screenshotHolder.picImage = convertView.findViewById(R.id.imv_pic);
                    screenshotHolder.uploadText = convertView.findViewById(R.id.tv_upload);
                    screenshotHolder.progressBar = convertView.findViewById(R.id.bar);

                    convertView.setTag(screenshotHolder);
                } else {
                    screenshotHolder = (ScreenshotHolder) convertView.getTag();
                }
                bindTitle(screenshotHolder, step, position);
                bindScreenshotItem(screenshotHolder, step, position);
                break;
            case 6:
                UserInfoHolder userInfoHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_step_joinin_userinfo, null);
                    userInfoHolder = new UserInfoHolder();

                    initTitleViews(userInfoHolder, convertView);

                    userInfoHolder.input = convertView.findViewById(R.id.edt_content);
                    userInfoHolder.confirmView = convertView.findViewById(R.id.tv_ok);

                    convertView.setTag(userInfoHolder);
                } else {
                    userInfoHolder = (UserInfoHolder) convertView.getTag();
                }
                bindTitle(userInfoHolder, step, position);
                bindUserInfoItem(userInfoHolder, step, position);

                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * The describe text is read from the bean at click time; a null or empty value only shows a
     * toast, and after copying the toast reports whether ClipboardUtils returned success.
     */
    private void bindCopyItem(CopyHolder holder, TaskDetailBean.DataBean.ObjectBean.StepsBean bean, int position) {
        holder.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String copy = bean.getDescribe();
                if (TextUtils.isEmpty(copy)) {
                    UiUtils.showToast("数据为空");
                    return;
                }
                boolean success = ClipboardUtils.copyToClipboard(activity, copy);
                if (success) {
                    UiUtils.showToast("已复制到剪贴板");
                } else {
                    // The failure toast includes the text itself.
                    UiUtils.showToast("复制失败：" + copy);
                }
            }
        });
    }

    /**
     * Binds the sample from pics and the user's pick from local_path, both scaled to 200 dp, plus
     * the upload control. The row state comes only from the bean: no local path means nothing
     * picked, a path without an upload URL means an upload is running, and both set means done.
     */
    private void bindScreenshotItem(ScreenshotHolder holder, TaskDetailBean.DataBean.ObjectBean.StepsBean bean, int position) {
        //示例图片
        ImageLoader.loadScaledImage(activity, bean.getPics(), UiUtils.dpToPxInt(200), holder.demoImage);
        // Opens the sample full screen; a selection in the viewer opens DialogBottomActivity with
        // type "save" and the picture URL under "pic_url" inside an "others" bundle.
        holder.demoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String pic = bean.getPics();
                if (!TextUtils.isEmpty(pic)) {
                    new XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asImageViewer(holder.demoImage, pic, false, -1, -1, 0,
                                    false,
                                    Color.BLACK,
                                    new PlaceholderImageSource(R.drawable.ic_default_gary),
                                    new OnPopupSelectListener() {
                                        @Override
                                        public void onSelect(BasePopupView popupView, int position) {
                                            Intent intent = new Intent(activity, DialogBottomActivity.class);
                                            intent.putExtra("type", "save");
                                            Bundle extras = new Bundle();
                                            extras.putString("pic_url", pic);
                                            intent.putExtra("others", extras);
                                            activity.launchActivitySlideUp(intent);
                                        }
                                    }
                            ).show();
                }
            }
        });

        // Read once per bind; the listeners below capture this value, so they show the picture
        // current at the last bind, which notifyDataSetChanged renews after each pick or upload
        // result.
        final String localPath = bean.getLocal_path();
        Logger.logNetDebug("local_path=" + localPath);
        //本地选择的图片
        ImageLoader.loadScaledImage(activity, localPath, UiUtils.dpToPxInt(200), holder.picImage);
        // Button text switches from upload to reselect once a path exists.
        holder.uploadText.setText(TextUtils.isEmpty(localPath) ? "点击上传" : "重新选择");

        if (TextUtils.isEmpty(localPath)) {
            holder.progressBar.setVisibility(View.GONE);
        } else {
            // A path with an empty upload URL is the in-progress state: a new pick enters it by
            // clearing the URL, and onSuccess or onError leaves it.
            if (TextUtils.isEmpty(bean.getLocal_screenshot_upload_url())) {
                //显示上传时的进度
                holder.progressBar.setVisibility(View.VISIBLE);
            } else {
                holder.progressBar.setVisibility(View.GONE);
            }
        }
        // Previews the local pick with no save action, unlike the sample viewer.
        holder.picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(localPath)) {
                    new XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asImageViewer(holder.picImage, localPath, false, -1, -1, 0,
                                    false,
                                    Color.BLACK,
                                    new PlaceholderImageSource(R.drawable.ic_default_gary),
                                    null
                            ).show();
                }
            }
        });

        //选择图片
        holder.uploadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-image gallery picker with GIFs excluded.
                PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.getInstance())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isPreviewVideo(false)
                        .isGif(false)
                        .setSandboxFileEngine(new UriToFileTransformEngine() {
                            // Copies each chosen file into the app sandbox and hands the copy's
                            // path back through the callback, so the result carries a sandbox path
                            // that onResult uses.
                            @Override
                            public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                if (call != null) {
                                    call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                }
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Single selection mode, so only the first item is read.
                                String path = result.get(0).getSandboxPath();
                                Logger.logNetDebug("path=" + path);

                                // Storing the path and clearing any earlier upload URL puts the
                                // row into the progress state before the upload begins; the
                                // refresh below draws it, and compressAndUpload then sends the
                                // file.
                                bean.setLocal_path(path);
                                bean.setLocal_screenshot_upload_url("");
                                //刷新界面
                                notifyDataSetChanged();

                                //上传图片
                                QiniuUploader.compressAndUpload(path, new QiniuUploader.LoggingUploadListener() {
                                    @Override
                                    public void onSuccess(QiniuUploader.UploadResponse response) {
                                        super.onSuccess(response);
                                        // A non-empty URL marks the step as uploaded and hides the
                                        // progress bar on the next redraw.
                                        bean.setLocal_screenshot_upload_url(response.url);

                                        notifyDataSetChanged();
                                        UiUtils.showToast("上传成功！");

                                    }

                                    @Override
                                    public void onError(String msg) {
                                        super.onError(msg);
                                        // On error the URL is cleared, so the step counts as not
                                        // uploaded. The chosen picture is dropped so the row
                                        // stops showing progress and can be picked again.
                                        bean.setLocal_screenshot_upload_url("");
                                        // The path is cleared only while it is still this upload's
                                        // path: if the user picked another picture while this one
                                        // was uploading, that newer pick stays in place.
                                        if (path != null && path.equals(bean.getLocal_path())) {
                                            bean.setLocal_path("");
                                        }
                                        notifyDataSetChanged();
                                    }
                                });

                            }

                            // Cancelling the picker leaves the bean and the row unchanged.
                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
    }

    /**
     * Shows the step picture at 200 dp; a tap opens the viewer, whose selection launches the save
     * dialog with the URL, the same flow as the screenshot sample.
     */
    private void bindPicItem(final PicHolder holder, TaskDetailBean.DataBean.ObjectBean.StepsBean bean, int pos) {
        ImageLoader.loadScaledImage(activity, bean.getPics(), UiUtils.dpToPxInt(200), holder.picImage);
        holder.picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String pic = bean.getPics();
                if (!TextUtils.isEmpty(pic)) {
                    new XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asImageViewer(holder.picImage, pic, false, -1, -1, 0,
                                    false,
                                    Color.BLACK,
                                    new PlaceholderImageSource(R.drawable.ic_default_gary),
                                    new OnPopupSelectListener() {
                                        @Override
                                        public void onSelect(BasePopupView popupView, int position) {
                                            Intent intent = new Intent(activity, DialogBottomActivity.class);
                                            intent.putExtra("type", "save");
                                            Bundle extras = new Bundle();
                                            extras.putString("pic_url", pic);
                                            intent.putExtra("others", extras);
                                            activity.launchActivitySlideUp(intent);
                                        }
                                    }
                            ).show();
                }
            }
        });
    }

    //扫码进入
    private void bindQrItem(QrCodeHolder holder, TaskDetailBean.DataBean.ObjectBean.StepsBean bean, int pos) {
        //二维码是一个图片一样的
        ImageLoader.loadScaledImage(activity, bean.getPics(), UiUtils.dpToPxInt(200), holder.qrImage);
        // Tap opens the QR picture in the viewer with the same save flow as bindPicItem.
        holder.qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String pic = bean.getPics();
                if (!TextUtils.isEmpty(pic)) {
                    new XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asImageViewer(holder.qrImage, pic, false, -1, -1, 0,
                                    false,
                                    Color.BLACK,
                                    new PlaceholderImageSource(R.drawable.ic_default_gary),
                                    new OnPopupSelectListener() {
                                        @Override
                                        public void onSelect(BasePopupView popupView, int position) {
                                            Intent intent = new Intent(activity, DialogBottomActivity.class);
                                            intent.putExtra("type", "save");
                                            Bundle extras = new Bundle();
                                            extras.putString("pic_url", pic);
                                            intent.putExtra("others", extras);
                                            activity.launchActivitySlideUp(intent);
                                        }
                                    }
                            ).show();
                }
            }
        });
        //扫一扫的文本
        holder.scanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下载图片，然后识别出来，再加载
                String url = bean.getPics();
                if (TextUtils.isEmpty(url)) {
                    UiUtils.showToast("二维码为空");
                    return;
                }
                UiUtils.showToast("识别中，请稍候……");
                // The decoder reads from a file path, so the picture is downloaded first. Failure
                // comes through onResult, where the flag picks between a permission hint and a
                // plain failure message; success comes through onPathSaved with the saved file's
                // path.
                ImageLoader.downloadImage(true, url, new ImageLoader.SaveCallback() {
                    @Override
                    public void onResult(boolean permissionDenied) {
                        if (permissionDenied) {
                            UiUtils.showToast("图片保存失败，请检查文件存储权限或截图保存");
                        } else {
                            UiUtils.showToast("图片保存失败，请截图保存");
                        }
                    }

                    @Override
                    public void onPathSaved(String savePath) {
                        Logger.logGeneral("图片已保存到" + savePath);
                        // run() is called directly, so decoding happens on whichever thread
                        // delivers onPathSaved. Decoded text opens in H5Activity; empty text and a
                        // decode failure show the same toast.
                        new QrCodeDecoder(savePath, new QrDecodeCallback() {
                            @Override
                            public void onSuccess(Result result) {
                                String urlNew = result.getText();
                                if (TextUtils.isEmpty(urlNew)) {
                                    UiUtils.showToast("识别失败，请使用其他方式扫描");
                                } else {
                                    H5Activity.start(activity, false, urlNew, "二维码详情", true);
                                }
                            }

                            @Override
                            public void onFailure() {
                                UiUtils.showToast("识别失败，请使用其他方式扫描");
                            }
                        }).run();
                    }
                });
            }
        });
    }

    /**
     * Both actions read website_url at click time and stop with a toast when it is null or empty;
     * open shows it in H5Activity, copy puts it on the clipboard, and the failure toast points the
     * user to opening it instead.
     */
    private void bindUrlItem(NetAddressHolder holder, TaskDetailBean.DataBean.ObjectBean.StepsBean bean, int pos) {
        holder.openText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = bean.getWebsite_url();
                if (TextUtils.isEmpty(url)) {
                    UiUtils.showToast("网址为空");
                    return;
                }

                H5Activity.start(activity, false, url, "链接详情", true);
            }
        });
        holder.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = bean.getWebsite_url();
                if (TextUtils.isEmpty(url)) {
                    UiUtils.showToast("网址为空");
                    return;
                }
                boolean success = ClipboardUtils.copyToClipboard(activity, url);
                if (success) {
                    UiUtils.showToast("网址已复制到剪贴板");
                } else {
                    UiUtils.showToast("复制失败，请直接打开");
                }
            }
        });
    }

    //用户输入
    private void bindUserInfoItem(UserInfoHolder holder, TaskDetailBean.DataBean.ObjectBean.StepsBean bean, int pos) {
        // The old watcher still writes into the bean this recycled row showed before, so it must
        // be detached before setText, or the new step's text would overwrite the previous step's
        // local_userinfo.
        if (holder.watcher != null) {
            holder.input.removeTextChangedListener(holder.watcher);
        }
        // Text is replaced only when it differs, so rebinding the same step leaves the field and
        // its cursor as they are.
        if (!TextUtils.equals(holder.input.getText(), bean.getLocal_userinfo())) {
            holder.input.setText(bean.getLocal_userinfo());
        }
        // The new watcher captures this bean, so typed text is stored per step and comes back when
        // the row is scrolled away and rebound.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bean.setLocal_userinfo(editable.toString());
            }
        };
        holder.input.addTextChangedListener(holder.watcher);
    }
}
