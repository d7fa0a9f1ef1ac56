/*
 * Wraps the home screen and task publishing endpoints. Each method builds a parameter map, sends
 * one GET or POST through HttpClient, and uses an anonymous ResponseHandler to pass the parsed
 * bean's payload to the caller's ResultListener through onData. When checkResponse accepts a
 * result but it reports failure or lacks the expected data, the result goes to handleEmpty instead
 * of the listener. Most GETs start from buildCommonParams, add their own keys and sign the whole
 * URL with SignUtils.buildSignedUrl, while the POSTs keep an unsigned URL and pass the map as a
 * separate argument. The class has no mutable state; token and user uuid are read from UserSession
 * each time a request is built.
 */
package app.api.task;

import androidx.annotation.NonNull;

import app.util.ApiUrls;
import app.util.DeviceUtils;
import app.util.ListUtils;
import app.util.Logger;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.bean.AppTypeBean;
import com.jalvonex.shanguoyun.bean.BannerBean;
import com.jalvonex.shanguoyun.bean.BaseTaskListBean;
import com.jalvonex.shanguoyun.bean.CategoryOutSideBean;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.HomePageBean;
import com.jalvonex.shanguoyun.bean.LocalStepBean;
import com.jalvonex.shanguoyun.bean.TaskCreateBean;
import com.jalvonex.shanguoyun.bean.TaskDetailBean;
import com.jalvonex.shanguoyun.bean.TaskListBean;
import com.jalvonex.shanguoyun.bean.TaskListSendBean;
import com.jalvonex.shanguoyun.bean.TaskPriceBean;
import com.jalvonex.shanguoyun.bean.TaskStepBean;
import com.jalvonex.shanguoyun.bean.TipsBean;
import com.jalvonex.shanguoyun.utils.StaticValue;

import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeTaskApi {
    /**
     * Sent as per_page only by loadTaskList; no other method in this class reads it.
     */
    private static final int PER_PAGE_SIZE = 30;

    //获取首页信息
    public void loadHomePage(@NonNull final ResultListener<HomePageBean.DataBean> listener) {
        // Unlike the other GETs in this class, this one requests the bare base URL without
        // SignUtils signing, and passes the map from buildIdfaParams(true) as a separate argument.
        HttpClient.get("首页", "" + ApiUrls.BASE_URL_CURRENT,
                new ResponseHandler<HomePageBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, HomePageBean result, Headers headers) {
                        // The base handler gets the result first, before any check here.
                        super.onSuccess(tag, response, result, headers);
                        // A null result reaches neither the listener nor handleEmpty; only the
                        // super.onSuccess call above sees it.
                        if (result != null) {
                            if (result.isSuc() && result.getData() != null) {
                                // The logout is guarded by isLoggedIn, so a user who is already
                                // logged out is not logged out again on every home load.
                                if (!result.getData().isServiceCheckLogin()) {//如果token过期，则登出
                                    if (UserSession.isLoggedIn()) {
                                        Logger.logErrorNet("首页返回登录过期，清除登录状态 ");
                                        UserSession.logout(true);
                                    }
                                }
                                // Data is still delivered after a forced logout, always with tag
                                // 1, so the home screen renders even when the session has just
                                // been cleared.
                                listener.onData(1, result.getData());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }

                    // These two overrides only delegate to the base handler, so failure and error
                    // behaviour for this request lives entirely in ResponseHandler.
                    @Override
                    public void onFailure(String tag, String response, Exception e) {
                        super.onFailure(tag, response, e);
                    }

                    @Override
                    public void onError(String tag, Exception e) {
                        super.onError(tag, e);
                    }
                }, "", RequestParams.getInstance().buildIdfaParams(true), true, true);
    }

    //获取分类信息
    public void loadCategories(final int dataTag, @NonNull final ResultListener<CategoryOutSideBean> listener) {
        // The map stays empty, so the POST carries no body fields of its own; the buildIdfaParams
        // map travels as a separate argument.
        HashMap<String, String> params = new HashMap<>();
        HttpClient.post("分类", "" + ApiUrls.BASE_URL_CURRENT,
                new ResponseHandler<CategoryOutSideBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, CategoryOutSideBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            // An empty category list is treated like a failure and goes to
                            // handleEmpty. The list loaders below instead pass an empty list
                            // straight through, because they only check that data is non-null.
                            if (result.isSuc() && ((ListUtils) null).isNotEmpty(result.getData())) {
                                // The caller's dataTag is echoed back, and the whole bean is
                                // delivered rather than just its data list.
                                listener.onData(dataTag, result);
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, params, "", RequestParams.getInstance().buildIdfaParams(true), true, true);
    }

    //Banner图
    public void loadBanners(final int dataTag, @NonNull final ResultListener<List<BannerBean.DataBean.ObjectsBean>> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // Only dataTag 1 requests banners. Any other value, such as 0 or 2, sends the 启动页 genre
        // instead.
        if (dataTag == 1) {
            params.put("genre", "banner");
        } else {
            params.put("genre", "启动页");
        }
        // Common params plus genre are signed into the query by buildSignedUrl; no separate
        // parameter map is passed.
        HttpClient.get("banner", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/banners/list?", params),
                new ResponseHandler<BannerBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, BannerBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                // The tag is always 1 here whatever dataTag was, so a listener
                                // shared by both genres cannot tell them apart by tag.
                                listener.onData(1, result.getData().getObjects());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    //APP总类型
    public void loadAppTypes(@NonNull final ResultListener<AppTypeBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // The installed app version, read through the application context from UiUtils, is added
        // before signing, so it is part of the signed query.
        params.put("version", DeviceUtils.getAppVersion(UiUtils.getAppContext()));
        HttpClient.get("获取APP类型", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/banners/ads?", params),
                new ResponseHandler<AppTypeBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, AppTypeBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                listener.onData(1, result.getData());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    //任务列表
    public void loadTaskList(final int dataTag, String task_type_id, String search_type, @NonNull final ResultListener<List<BaseTaskListBean>> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // dataTag doubles as the page number. The same value comes back through onData, so the
        // listener can tell which page the list belongs to, for example a request with dataTag 3
        // is answered with tag 3.
        params.put("page", String.valueOf(dataTag));
        params.put("per_page", String.valueOf(PER_PAGE_SIZE));
        // Both filters are put as given; HashMap accepts null, so a null filter stays in the map
        // as a null value.
        params.put("task_type_id", task_type_id);
        params.put("search_type", search_type);
        HttpClient.get("任务列表", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/home/task/list?", params),
                new ResponseHandler<TaskListBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TaskListBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                // Only data is checked for null, so an empty or null objects list
                                // is passed through to the listener rather than routed to
                                // handleEmpty.
                                listener.onData(dataTag, result.getData().getObjects());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    //任务列表-发布类型筛选
    public void loadTaskTypes(@NonNull final ResultListener<List<TaskListSendBean.DataBean.ObjectsBean>> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        HttpClient.get("任务列表-发布类型筛选", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/task_types/list?", params),
                new ResponseHandler<TaskListSendBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TaskListSendBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                // The filter types are delivered as the raw objects list with tag
                                // 1.
                                listener.onData(1, result.getData().getObjects());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    //任务详情
    public void loadTaskDetail(String task_uuid, @NonNull final ResultListener<TaskDetailBean.DataBean.ObjectBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        // The token and user uuid are read when the request is built, so a detail call made before
        // login carries whatever the session held at that moment.
        params.put("token", UserSession.getToken());
        params.put("user_uuid", UserSession.getUserUuid());
        HttpClient.get("任务详情", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/home/task/show?", params),
                new ResponseHandler<TaskDetailBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TaskDetailBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            // The detail also needs the nested object to be non-null, so a data
                            // block without an object goes to handleEmpty.
                            if (result.isSuc() && result.getData() != null && result.getData().getObject() != null) {
                                listener.onData(1, result.getData().getObject());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    //任务步骤（废弃方法）
    @Deprecated
    public void loadTaskSteps(String task_uuid, @NonNull final ResultListener<List<TaskStepBean.DataBean.StepsBean>> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        HttpClient.get("任务步骤", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/home/task/steps?", params),
                new ResponseHandler<TaskStepBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TaskStepBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                // Steps are delivered as the server's list with tag 1; nothing in
                                // this class converts them to LocalStepBean.
                                listener.onData(1, result.getData().getSteps());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    //提示信息
    public void loadTips(@NonNull final ResultListener<List<TipsBean.DataBean.ObjectsBean>> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // Signed like the other GETs, with no parameters beyond the common ones.
        HttpClient.get("tips", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/banners/notice/list?", params),
                new ResponseHandler<TipsBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TipsBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                listener.onData(1, result.getData().getObjects());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    //添加任务步骤
    public void addTaskSteps(String task_uuid, List<LocalStepBean> list_step, @NonNull final ResultListener<GeneralBean.DataBean> listener) {
        JSONObject jsonOjb;
        // One JSON object is built per LocalStepBean, in list order, and the whole array is later
        // sent as a single string field.
        JSONArray jsonArray = new JSONArray();
        for (LocalStepBean bean : list_step) {
            jsonOjb = new JSONObject();
            try {
                // The index comes from indexOf(bean) + 1, so the first element gets 1 and the
                // third gets 3.
                jsonOjb.put("step_index", list_step.indexOf(bean) + 1);
                // The integer type indexes OPTION_LABELS to get the label sent as step_type. A
                // type outside the array throws, and the RuntimeException catch below absorbs it.
                jsonOjb.put("step_type", StaticValue.OPTION_LABELS[bean.getType()]);
                jsonOjb.put("step_show", bean.getStep_info());
                // The type chooses the extra field. Type 0 sends value as website_url; 1, 2 and 5
                // send the picture URL as pics; 4 sends value as describe. Type 3 and any unlisted
                // type add nothing extra.
                switch (bean.getType()) {
                    case 0:
                        jsonOjb.put("website_url", bean.getValue());
                        break;
                    case 1:
                    case 2:
                        jsonOjb.put("pics", bean.getUrl_pic());
                        break;
                    case 3:
                        break;
                    case 4:
                        jsonOjb.put("describe", bean.getValue());
                        break;
                    case 5:
                        jsonOjb.put("pics", bean.getUrl_pic());
                        break;
                }
            } catch (RuntimeException | JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonOjb);
        }
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_uuid", task_uuid);
        // The steps go as one form field holding the serialized array, e.g.
        // "[{"step_index":1,...}]", not as separate fields.
        params.put("steps", jsonArray.toString());
        params.put("token", UserSession.getToken());
        // This is a POST with an unsigned URL; params is passed as its own argument rather than
        // folded into the URL.
        HttpClient.post("任务添加步骤", ApiUrls.BASE_URL_CURRENT + "/tasks/add_steps?",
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

    //创建任务
    public void createTask(String task_type_uuid,
                           String task_title, String project_name,
                           String task_describe, String restrict_system,
                           String make_num, String repeat_num,
                           String task_area, String submit_time,
                           String audit_time, String start_at,
                           String end_at, String task_num, String task_unit_price,
                           @NonNull final ResultListener<TaskCreateBean.DataBean> listener) {
        // Every argument is put as the string given. No validation or conversion happens here, so
        // counts, times and prices must already be in the string form the server accepts.
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("task_type_uuid", task_type_uuid);//分类id
        params.put("task_title", task_title);//任务标题
        params.put("project_name", project_name);//项目名
        params.put("task_describe", task_describe);//任务描述
        params.put("restrict_system", restrict_system);//限制手机系统
        params.put("make_num", make_num);//每人单量
        params.put("repeat_num", repeat_num);//重复间隔
        params.put("task_area", task_area);//地区
        params.put("submit_time", submit_time);//审核提交时间
        params.put("audit_time", audit_time);//审核时间
        params.put("start_at", start_at);//开始时间
        params.put("end_at", end_at);//结束时间
        params.put("task_num", task_num);//任务份数
        params.put("task_unit_price", task_unit_price);//任务单价
        // Token and user uuid come from UserSession at call time, alongside the caller's fields.
        params.put("token", UserSession.getToken());
        params.put("user_uuid", UserSession.getUserUuid());
        HttpClient.post("创建任务", ApiUrls.BASE_URL_CURRENT + "/tasks/create?",
                new ResponseHandler<TaskCreateBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TaskCreateBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            // The created task data goes to the listener with tag 1, and a missing
                            // data block goes to handleEmpty.
                            if (result.isSuc() && result.getData() != null) {
                                listener.onData(1, result.getData());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, params, "", null, false, false);
    }

    //发布任务
    public void publishTask(String task_uuid, @NonNull final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // Only the task uuid and token identify which task to put online; all other task fields
        // were sent by earlier calls.
        params.put("task_uuid", task_uuid);
        params.put("token", UserSession.getToken());
        HttpClient.post("发布任务", ApiUrls.BASE_URL_CURRENT + "/tasks/online?",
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

    //获取发布费用
    public void loadTaskTotalPrice(String task_type_uuid, String task_unit_price, String task_num, @NonNull final ResultListener<TaskPriceBean.DataBean> listener) {
        // The unit price and count are sent to the server, which computes the total. Nothing is
        // multiplied locally, so the listener receives the server's figure.
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        params.put("task_type_uuid", task_type_uuid);
        params.put("task_unit_price", task_unit_price);
        params.put("task_num", task_num);
        // Unlike the other task POSTs, the fee query is a signed GET that carries the token.
        HttpClient.get("获取发布费用", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/tasks/task_total_price?",
                params), new ResponseHandler<TaskPriceBean>(listener) {
            @Override
            public void onSuccess(String tag, String response, TaskPriceBean result, Headers headers) {
                super.onSuccess(tag, response, result, headers);
                if (checkResponse(result)) {
                    if (result.isSuc() && result.getData() != null) {
                        listener.onData(1, result.getData());
                    } else {
                        handleEmpty(result);
                    }
                }
            }
        }, "", null, false, false);
    }

}
