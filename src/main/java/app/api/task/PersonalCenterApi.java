/*
 * Wraps the personal center endpoints: task lists, money records and actions, membership, invites,
 * red packets and feedback. GETs sign the common params plus the token with
 * SignUtils.buildSignedUrl, while POSTs keep an unsigned URL and pass the map as a separate
 * argument. A successful result with data goes to the listener's onData; any other result that
 * passes checkResponse goes to handleEmpty. Paged loaders send page and a literal per_page of 30
 * and echo the page as the onData tag, while single-result calls use tag 1. Only the pending-audit
 * and wallet loaders check the session first, returning without a request or any callback when
 * logged out.
 */
package app.api.task;

import androidx.annotation.NonNull;

import app.util.ApiUrls;
import app.util.UserSession;

import com.jalvonex.shanguoyun.bean.BaseTaskListBean;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.MyTaskSendListBean;
import com.jalvonex.shanguoyun.bean.MyTradeBean;
import com.jalvonex.shanguoyun.bean.MyWalletBean;
import com.jalvonex.shanguoyun.bean.MyWillCheckTaskBean;
import com.jalvonex.shanguoyun.bean.RedPackageGetBean;
import com.jalvonex.shanguoyun.bean.TaskListBean;
import com.jalvonex.shanguoyun.bean.TipsBean;
import com.jalvonex.shanguoyun.bean.VipBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

public class PersonalCenterApi {

    //我发布的报名任务
    public void loadMyPublishedTasks(String status, final int page, @NonNull final ResultListener<List<BaseTaskListBean>> listener) {
        // The status filter and page are sent with a fixed page size of 30, signed together with
        // the token.
        HashMap<String, String> paramsAll = RequestParams.getInstance().buildCommonParams();
        paramsAll.put("token", UserSession.getToken());
        paramsAll.put("status", status);
        paramsAll.put("page", String.valueOf(page));
        paramsAll.put("per_page", "30");
        HttpClient.get("我发布的报名任务", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/personal_center/my_publish_task?",
                paramsAll), new ResponseHandler<MyTaskSendListBean>(listener) {
            @Override
            public void onSuccess(String tag, String response, MyTaskSendListBean result, Headers headers) {
                super.onSuccess(tag, response, result, headers);
                if (checkResponse(result)) {
                    if (result.isSuc() && result.getData() != null) {
                        // The published tasks come from the response's orders list, tagged with
                        // the requested page so the listener can tell a first page from a later
                        // one.
                        listener.onData(page, result.getData().getOrders());
                    } else {
                        handleEmpty(result);
                    }
                }
            }
        }, "", null, false, false);
    }

    //我参与的报名任务
    public void loadMyEnrolledTasks(String status, final int page, @NonNull final ResultListener<List<BaseTaskListBean>> listener) {
        HashMap<String, String> paramsAll = RequestParams.getInstance().buildCommonParams();
        paramsAll.put("token", UserSession.getToken());
        paramsAll.put("status", status);
        paramsAll.put("page", String.valueOf(page));
        paramsAll.put("per_page", "30");
        // Same request shape and response bean as the published list; only the path differs.
        HttpClient.get("我参与的报名任务", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/personal_center/my_enroll_orders?",
                paramsAll), new ResponseHandler<MyTaskSendListBean>(listener) {
            @Override
            public void onSuccess(String tag, String response, MyTaskSendListBean result, Headers headers) {
                super.onSuccess(tag, response, result, headers);
                if (checkResponse(result)) {
                    if (result.isSuc() && result.getData() != null) {
                        listener.onData(page, result.getData().getOrders());
                    } else {
                        handleEmpty(result);
                    }
                }
            }
        }, "", null, false, false);
    }

    //我的信息－我待审核的任务
    public void loadPendingAuditTasks(@NonNull final ResultListener<List<MyWillCheckTaskBean.DataBean.ObjectsBean>>
                                              listener) {
        // When logged out, this returns before building any request, and the listener never hears
        // back, so a caller waiting on it must not rely on a callback.
        if (UserSession.isLoggedOut()) {
            return;
        }
        HashMap<String, String> paramsAll = RequestParams.getInstance().buildCommonParams();
        paramsAll.put("token", UserSession.getToken());
        HttpClient.get("我待审核的任务", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/personal_center/my/audit/enroll_orders?",
                paramsAll), new ResponseHandler<MyWillCheckTaskBean>(listener) {
            @Override
            public void onSuccess(String tag, String response, MyWillCheckTaskBean result, Headers headers) {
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

    //交易记录
    public void loadTradeRecords(final int page, final int dataTag, @NonNull final ResultListener<List<MyTradeBean.DataBean.TradesBean>>
            listener) {
        HashMap<String, String> paramsAll = RequestParams.getInstance().buildCommonParams();
        paramsAll.put("token", UserSession.getToken());
        paramsAll.put("page", page + "");
        paramsAll.put("per_page", "30");
        // The default before the switch equals case 1, so a dataTag outside 1 to 4 falls back to
        // the same deposit and withdrawal path.
        String appendUrl = "/personal_center/my_deeposit_withdraw_orders?";
        // dataTag selects the record kind: 2 asks for earnest orders, 3 for fissions and 4 for
        // trades, all parsed as MyTradeBean.
        switch (dataTag) {
            case 1:
                appendUrl = "/personal_center/my_deeposit_withdraw_orders?";
                break;
            case 2:
                appendUrl = "/personal_center/my_earnest_orders?";
                break;
            case 3:
                appendUrl = "/personal_center/my_fissions?";
                break;
            case 4:
                appendUrl = "/personal_center/my_trades?";
                break;
        }
        HttpClient.get("交易记录", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + appendUrl, paramsAll)
                , new ResponseHandler<MyTradeBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, MyTradeBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                // The response carries two lists, trades and orders, which are
                                // merged with trades first. For example, trades [a, b] and orders
                                // [c] reach the listener as [a, b, c].
                                List<MyTradeBean.DataBean.TradesBean> list_result = new ArrayList<>();
                                List<MyTradeBean.DataBean.TradesBean>
                                        trades = result.getData().getTrades();
                                List<MyTradeBean.DataBean.TradesBean>
                                        orders = result.getData().getOrders();
                                list_result.addAll(trades);
                                list_result.addAll(orders);
                                // The page is echoed as the tag, not dataTag, so the listener must
                                // remember which record kind it asked for.
                                listener.onData(page, list_result);
                            } else
                                handleEmpty(result);
                        }
                    }
                }, "", null, false, false);
    }

    //我的钱包
    public void loadMyWallet(@NonNull final ResultListener<MyWalletBean.DataBean> listener) {
        // Like the pending-audit loader, a logged-out call sends nothing and calls back nothing.
        if (UserSession.isLoggedOut()) {
            return;
        }
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        HttpClient.get("我的钱包", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/personal_center/my_wallet?",
                params), new ResponseHandler<MyWalletBean>(listener) {
            @Override
            public void onSuccess(String tag, String response, MyWalletBean result, Headers headers) {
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

    //充值
    public void createDepositOrder(String fee, @NonNull final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        // The fee is forwarded as the caller's string; no amount parsing happens here.
        params.put("fee", fee);
        HttpClient.post("充值", ApiUrls.BASE_URL_CURRENT + "/personal_center/create/deposit_order?",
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

    //积分提现记录
    public void loadPointsWithdrawRecords(final int page, @NonNull final ResultListener<List<BaseTaskListBean>> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("per_page", "30");
        params.put("token", UserSession.getToken());
        // Paged like the other lists; the response is parsed as TaskListBean and its objects are
        // delivered with the page as tag.
        HttpClient.get("积分提现记录", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT, params),
                new ResponseHandler<TaskListBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, TaskListBean result, Headers headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            if (result.isSuc() && result.getData() != null) {
                                listener.onData(page, result.getData().getObjects());
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, "", null, false, false);
    }

    //会员类型
    public void loadVipTypes(@NonNull final ResultListener<List<VipBean.DataBean.ObjectsBean>> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // Membership types need no token; only the common params are signed.
        HttpClient.get("会员类型", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/personal_center/member_types?",
                params), new ResponseHandler<VipBean>(listener) {
            @Override
            public void onSuccess(String tag, String response, VipBean result, Headers headers) {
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

    //提现，type为1时提现普通订单，否则提现押金订单
    public void withdraw(int type, String fee, String alipay_code, @NonNull final ResultListener<GeneralBean.DataBean>
            listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        params.put("fee", fee);
        params.put("alipay_code", alipay_code);
        // The endpoint is chosen by type alone, so both 0 and 2 go to the earnest withdrawal path;
        // the fee and alipay_code fields are the same for both.
        HttpClient.post("提现", ApiUrls.BASE_URL_CURRENT + (type == 1 ? "/personal_center/create/withdraw_order?"
                        : "/personal_center/create/withdraw_earnest_order?"),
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

    //我邀请徒弟收入
    public void loadInviteeIncome(final int page, @NonNull final ResultListener<List<TipsBean.DataBean.ObjectsBean>>
            listener) {
        // Invite income is parsed as TipsBean and paged with the page echoed as tag, even though
        // the path is the same fissions path that loadTradeRecords uses for dataTag 3.
        HashMap<String, String> paramsAll = RequestParams.getInstance().buildCommonParams();
        paramsAll.put("token", UserSession.getToken());
        paramsAll.put("page", page + "");
        paramsAll.put("per_page", "30");
        HttpClient.get("我邀请徒弟收入", SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/personal_center/my_fissions?",
                paramsAll), new ResponseHandler<TipsBean>(listener) {
            @Override
            public void onSuccess(String tag, String response, TipsBean result, Headers headers) {
                super.onSuccess(tag, response, result, headers);
                if (checkResponse(result)) {
                    if (result.isSuc() && result.getData() != null) {
                        listener.onData(page, result.getData().getObjects());
                    } else {
                        handleEmpty(result);
                    }
                }
            }
        }, "", null, false, false);
    }

    //领取红包
    public void claimRedPacket(String invite_code, @NonNull final ResultListener<RedPackageGetBean>
            listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        params.put("invite_code", invite_code);
        HttpClient.post("领取红包", ApiUrls.BASE_URL_CURRENT + "/wechat_users/bind/invite_code?",
                new ResponseHandler<RedPackageGetBean>(listener) {
                    @Override
                    public void onSuccess(String tag, String response, RedPackageGetBean result, Headers
                            headers) {
                        super.onSuccess(tag, response, result, headers);
                        if (checkResponse(result)) {
                            // Only isSuc is checked, not data, and the whole bean is delivered, so
                            // the listener can read fields outside data.
                            if (result.isSuc()) {
                                listener.onData(1, result);
                            } else {
                                handleEmpty(result);
                            }
                        }
                    }
                }, params, "", null, false, false);
    }

    //问题反馈
    public void submitFeedback(String content, String phone, @NonNull final ResultListener<GeneralBean.DataBean>
            listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        // Content and phone are sent as given alongside the token, and the server's data block
        // comes back with tag 1.
        params.put("content", content);
        params.put("phone", phone);
        HttpClient.post("问题反馈", ApiUrls.BASE_URL_CURRENT + "/personal_center/question?",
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
