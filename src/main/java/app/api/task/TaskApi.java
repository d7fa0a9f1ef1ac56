/*
 * Wraps the task-order endpoints: enrolling, uploading step proof, submitting, auditing, changing
 * publish status and listing enrollers. Each method starts from the common params, adds its own
 * fields and the session token, then calls HttpClient; only listEnrollers is a GET, with its
 * params signed into the URL. Responses come back through ResponseHandler subclasses. Once
 * checkResponse passes, they hand data to the listener with code 1, or call handleEmpty when
 * respCode is not success or data is missing. The tag strings only label the call for the
 * callbacks.
 */
package app.api.task;

import androidx.annotation.NonNull;

import app.util.ApiUrls;
import app.util.UserSession;

import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.TaskJoin1Bean;
import com.jalvonex.shanguoyun.bean.TaskJoinerListBean;

import java.util.HashMap;

import okhttp3.Headers;

/**
 * 接单、提交、审核与下架。都需要 token，单个结果以 tag 1 回调。
 */
public class TaskApi {

    //立即参与（接单）
    public void enrollTask(String task_uuid, @NonNull final ResultListener<TaskJoin1Bean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        // The token is read at call time, so a login or logout between calls changes what the next
        // request carries.
        params.put("token", UserSession.getToken());
        // Posts a form to the base URL plus the path; the anonymous subclass fixes the parse type
        // to TaskJoin1Bean.
        HttpClient.post("立即参与", ApiUrls.BASE_URL_CURRENT + ApiUrls.ENROLL_ENROLL,
                new ResponseHandler<TaskJoin1Bean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TaskJoin1Bean result, Headers headers) {
                        // The base handling runs first. checkResponse then decides whether this
                        // handler continues at all; when it returns false, neither onData nor
                        // handleEmpty is called.
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            // Success needs both respCode 0000 and a data object; a success
                            // without data still goes to handleEmpty.
                            if (result.isSuc() && result.getData() != null) {
                                listener.onData(1, result.getData());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, params, "", null, false, false);
    }

    //上传某一步的截图或文字
    public void uploadPicsOrDescribe(String task_uuid, String user_enroll_order_uuid, String step_index, String describe,
                                     String pics, @NonNull final ResultListener<GeneralBean.DataBean> listener) {
        // describe and pics are sent as plain strings; a null one becomes an empty form field in
        // HttpClient.post.
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        params.put("user_enroll_order_uuid", user_enroll_order_uuid);
        params.put("step_index", step_index);
        params.put("describe", describe);
        params.put("pics", pics);
        params.put("token", UserSession.getToken());
        // Shared POST helper; the response is parsed as GeneralBean.
        post("上传步骤", ApiUrls.ENROLL_UPLOAD_PIC_OR_DESCRIBE, params, listener);
    }

    //提交(1)、放弃(5)、举报(6)
    public void submitEnroll(String task_uuid, String user_enroll_order_uuid, String status,
                             @NonNull final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        params.put("user_enroll_order_uuid", user_enroll_order_uuid);
        params.put("status", status);
        params.put("token", UserSession.getToken());
        post("提交任务", ApiUrls.ENROLL_SUBMIT, params, listener);
    }

    //审核通过某个报名
    public void auditEnroll(String task_uuid, String user_enroll_order_uuid, @NonNull final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        params.put("user_enroll_order_uuid", user_enroll_order_uuid);
        params.put("token", UserSession.getToken());
        post("审核报名", ApiUrls.TASKS_AUDIT_ENROLL_ORDERS, params, listener);
    }

    //修改发布状态（4为下架）
    public void updatePublishedStatus(String task_uuid, String status, @NonNull final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        params.put("status", status);
        params.put("token", UserSession.getToken());
        post("修改发布状态", ApiUrls.TASKS_ONLINE, params, listener);
    }

    //某个任务的报名列表
    public void listEnrollers(String task_uuid, String status, @NonNull final ResultListener<TaskJoinerListBean.DataBean.ObjectBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        params.put("status", status);
        params.put("token", UserSession.getToken());
        // A GET with every param, token included, signed into the query string, so extraParams is
        // null.
        HttpClient.get("报名列表", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + ApiUrls.TASKS_SHOW_ENROLL_ORDERS, params),
                new ResponseHandler<TaskJoinerListBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TaskJoinerListBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            // A deeper chain: both data and its object must be present, otherwise
                            // handleEmpty is called.
                            if (result.isSuc() && result.getData() != null && result.getData().getObject() != null) {
                                listener.onData(1, result.getData().getObject());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    /**
     * 返回 GeneralBean 的 POST：成功且 data 不为空时回调 data
     */
    private void post(String tag, String path, HashMap<String, String> params, @NonNull final ResultListener<GeneralBean.DataBean> listener) {
        // Four calls in this class go through here, so they share the success rule and code 1.
        HttpClient.post(tag, ApiUrls.BASE_URL_CURRENT + path,
                new ResponseHandler<GeneralBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, GeneralBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                listener.onData(1, result.getData());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, params, "", null, false, false);
    }
}
