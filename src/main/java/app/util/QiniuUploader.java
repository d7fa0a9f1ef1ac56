/*
 * Uploads files to Qiniu storage with an upload token held in a static field, then builds public
 * URLs from the token's host. compressAndUpload checks the path and passes it unchanged through
 * notifyCompressed. It then generates a key, asks ConfigApi for a token for that key, stores the
 * token with setToken and calls uploadFile. Results go to an UploadCallback. When an RxJava
 * emitter is passed instead, the URL is added to a list and the emitter is completed. uploadFile
 * needs a token to be set beforehand.
 */
package app.util;

import com.jalvonex.shanguoyun.bean.QiniuTokenBean;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.api.task.ConfigApi;
import app.api.task.ResultListener;
import app.crypto.core.DigestUtil;

import io.reactivex.ObservableEmitter;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QiniuUploader {
    /**
     * Shared by every upload. The completion handler reads it again through getToken, so a token
     * replaced mid-upload decides the host of the resulting URL.
     */
    private static QiniuTokenBean token;
    /**
     * 上传地址 host[:port]（http，文件地址也用 http），为 null 时用 SDK 默认的七牛上传地址
     */
    public static String upHost;

    public static QiniuTokenBean setToken(QiniuTokenBean newToken) {
        token = newToken;
        return token;
    }

    public static QiniuTokenBean getToken() {
        return token;
    }

    private static void uploadToQiniu(final String key, final File file, final UploadCallback callback, final ObservableEmitter<Object> observableEmitter, final List<String> listUrl) {
        UploadManager uploadManager = upHost == null ? new UploadManager()
                : new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{upHost})).useHttps(false).build());

        Map<String, String> params = new HashMap<>();
        params.put("x:foo", "fooval");
        UpProgressHandler progressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (callback != null) {
                    // The SDK reports a fraction, which is scaled to a value out of 100. For
                    // example, 0.456 becomes 45 of 100.
                    callback.onProgress((int) (percent * 100), 100);
                }
            }
        };

        // Without a token, the upload fails before it starts. The callback gets an error, and the
        // emitter is completed rather than errored, so the stream ends normally and nothing is
        // added to listUrl.
        if (token == null || StringUtils.isEmpty(token.getUptoken())) {
            if (callback != null) {
                callback.onError("token获取失败");
            }

            if (observableEmitter != null) {
                observableEmitter.onComplete();
            }
            return;
        }

        // Passes the progress handler built above together with the custom params. MIME type and
        // cancellation signal are left null.
        UploadOptions options = new UploadOptions(params, null, true, progressHandler, null);
        Logger.logNetDebug("文件即将上传：" + file.getAbsolutePath());
        uploadManager.put(file, key, token.getUptoken(), new UpCompletionHandler() {
            @Override
            public void complete(String k, ResponseInfo rinfo, JSONObject response) {
                Logger.logNetDebug("upload k=" + k + ", rinfo=" + rinfo + ",response=" + response);

                if (rinfo.isOK()) {
                    // The host is checked again here because the URL cannot be built without it.
                    if (getToken() == null || StringUtils.isEmpty(getToken().getQiniu_host())) {
                        if (callback != null) {
                            callback.onError("token获取失败");
                        }

                        if (observableEmitter != null) {
                            observableEmitter.onComplete();
                        }
                        return;
                    }

                    UploadResponse uploadResponse = new UploadResponse();
                    uploadResponse.url = (upHost == null ? "https://" : "http://") + getToken().getQiniu_host() + "/" + key;
                    // Same URL plus a Qiniu image-processing query with width 320.
                    uploadResponse.thumbUrl = (upHost == null ? "https://" : "http://") + getToken().getQiniu_host() + "/" + key + "?imageView2/0/w/320";
                    Logger.logNetDebug("上传成功 url=" + uploadResponse.url);

                    // onSuccess is called only in callback mode. With an emitter, success shows up
                    // only as the URL appended to listUrl, while onError still fires on failure in
                    // both modes.
                    if (callback != null && observableEmitter == null) {
                        callback.onSuccess(uploadResponse);
                    }

                    if (observableEmitter != null) {
                        if (listUrl != null) {
                            listUrl.add(uploadResponse.url);
                        }
                        observableEmitter.onComplete();
                    }
                } else {
                    if (callback != null) {
                        callback.onError("上传失败");
                    }

                    if (observableEmitter != null) {
                        observableEmitter.onComplete();
                    }
                }
            }
        }, null);
    }

    /**
     * Public entry point. The caller must have stored a token through setToken first.
     */
    public static void uploadFile(String key, File file, UploadCallback callback, ObservableEmitter<Object> observableEmitter, List<String> listUrl) {
        uploadToQiniu(key, file, callback, observableEmitter, listUrl);
    }

    /**
     * Hands the path on unchanged, in this order: appended to the list, passed to the callback,
     * then the emitter is completed.
     */
    private static void notifyCompressed(String pathFile, ObservableEmitter<Object> observableEmitter, List<String> listUrl, CompressCallback compressCallback) {
        if (listUrl != null) {
            listUrl.add(pathFile);
        }

        if (compressCallback != null) {
            compressCallback.onCompressed(pathFile);
        }

        if (observableEmitter != null) {
            observableEmitter.onComplete();
        }
    }

    public static void compressAndUpload(String path, final UploadCallback callback) {
        // A null or empty path reports an error and returns without requesting a token.
        if (StringUtils.isEmpty(path)) {
            if (callback != null) {
                callback.onError("路径为空，上传失败");
            }
            return;
        }

        Logger.logNetDebug("文件上传：" + path);

        notifyCompressed(path, null, null, new CompressCallback() {
            @Override
            public void onCompressed(String compressedFilePath) {
                final File file = new File(compressedFilePath);

                // The key is generated before the token request because the token is requested for
                // this key.
                final String completeFileName = generateKey(file);

                ConfigApi configApi = new ConfigApi();
                configApi.getQiniuToken(completeFileName, new ResultListener<QiniuTokenBean>() {
                    @Override
                    public void onResult(boolean netError, String msg) {
                        if (callback != null) {
                            callback.onError("token获取失败");
                        }
                    }

                    @Override
                    public void onData(int page, QiniuTokenBean data) {
                        // Stores the token globally before uploading, since uploadToQiniu reads
                        // only the static field.
                        setToken(data);
                        uploadFile(completeFileName, file, callback, null, null);
                    }
                });
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public static void uploadFiles(final List<String> listPath, final UploadCallback callback) {

    }

    /**
     * Logs every upload event and also shows the error text as a toast.
     */
    public static class LoggingUploadListener implements UploadCallback {

        @Override
        public void onProgress(int currentProgress, int maxProgress) {
            Logger.logNetDebug("上传中：current=" + currentProgress + ", total=" + maxProgress);
        }

        @Override
        public void onSuccessList(List<String> list_url) {
            Logger.logNetDebug("上传成功(list) list_url=" + list_url);
        }

        @Override
        public void onSuccess(UploadResponse result) {
            Logger.logNetDebug("上传成功 result=" + result);
        }

        @Override
        public void onError(String errorMsg) {
            Logger.logNetDebug("上传失败 error=" + errorMsg);
            UiUtils.showToast(errorMsg);
        }
    }

    /**
     * Receives upload events. In this class, progress is always reported with a maximum of 100.
     */
    public interface UploadCallback {
        void onProgress(int currentProgress, int maxProgress);

        void onSuccessList(List<String> list_url);

        void onSuccess(UploadResponse result);

        void onError(String errorMsg);
    }

    public static class UploadResponse {
        public String url;
        public String thumbUrl;

        @Override
        public String toString() {
            return "UploadResponse{" +
                    "url='" + url + '\'' +
                    ", thumbUrl='" + thumbUrl + '\'' +
                    '}';
        }
    }

    public static String generateKey(File file) {
        return buildFileName(file);
    }

    /**
     * Produces "android_" + current millis + "_" + the MD5 hex of the file name. For example,
     * "a.jpg" at millis T gives "android_T_" followed by that hex. If hashing throws a
     * RuntimeException, the raw file name is used instead.
     */
    private static String buildFileName(File file) {
        String nameMd5 = file.getName();
        try {
            nameMd5 = DigestUtil.md5Hex(nameMd5);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return "android" + "_" + System.currentTimeMillis() + "_" + nameMd5;
    }

    /**
     * The path-hand-off callback that compressAndUpload uses to continue with token fetch and
     * upload.
     */
    public interface CompressCallback {
        void onCompressed(String file);

        void onError(String errorMsg);
    }
}
