/*
 * Wraps the account endpoints of the backend (identity check, SMS codes, login, registration,
 * password reset, profile edits, account deletion, invite code and WeChat binding), plus two calls
 * that fetch caller-built or external URLs. Each backend method starts from RequestParams' common
 * parameters, adds its own fields, then either signs them into the URL with SignUtils for a GET or
 * passes them beside an unsigned URL for a POST. Callbacks share one pattern: super.onSuccess, a
 * checkResponse gate, then onData with code 1 on success or handleEmpty otherwise. Calls acting on
 * the logged-in user read the token from UserSession, and fetchUuid also writes results back into
 * it.
 */
package app.api.task;

import android.text.TextUtils;

import app.util.ApiUrls;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.util.Logger;
import app.util.PhoneUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.LoginBean;
import com.jalvonex.shanguoyun.bean.UserInfoBean;
import com.jalvonex.shanguoyun.bean.WechatIsBindBean;
import com.jalvonex.shanguoyun.bean.WechatLoginBean;
import com.jalvonex.shanguoyun.bean.WechatUserInfoBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

public class UserApi {

    /**
     * 认证
     */
    public void verifyIdentity(String name, String card, final ResultListener<BaseResponse> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // Read from UserSession at call time, so the request carries whatever session is current
        // when the method runs.
        params.put("token", UserSession.getToken());
        params.put("user_name", name);
        params.put("user_card", card);
        // Like every POST here, the URL ends in "?" with no query; the params map is passed as a
        // separate argument and is not signed.
        HttpClient.post("认证", ApiUrls.BASE_URL_CURRENT + "/users/auth?", new ResponseHandler<BaseResponse>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, BaseResponse response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    // Only isSuc is checked, so the whole BaseResponse reaches the listener rather
                    // than a data part.
                    if (response.isSuc()) {
                        listener.onData(1, response);
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }

    /**
     * 获取验证码
     */
    public void sendSmsCode(String phone, String type, final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("mobile", phone);
        // The type argument is sent as kind, while the type field is always the literal sms, so
        // this method only asks for SMS codes.
        params.put("type", "sms");
        params.put("kind", type);
        HttpClient.post("验证码", ApiUrls.BASE_URL_CURRENT + "/users/send_code?", new ResponseHandler<GeneralBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, GeneralBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    // Success needs both isSuc and non-null data; a successful reply without data
                    // goes to handleEmpty, not onData.
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }

    /**
     * 用户注销
     */
    public void deleteAccount(final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // The token is the only field added, so it alone identifies the account; no password or
        // code is sent.
        params.put("token", UserSession.getToken());
        HttpClient.post("用户注销", ApiUrls.BASE_URL_CURRENT + "/users/delete_user?", new ResponseHandler<GeneralBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, GeneralBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }

    /**
     * 编辑昵称和头像
     */
    public void updateAvatarAndName(String pic, String name, final ResultListener<BaseResponse> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        params.put("pic", pic);
        // Both pic and name are put on every call, whatever their values, so the request always
        // carries both fields.
        params.put("name", name);
        HttpClient.post("编辑昵称和头像", ApiUrls.BASE_URL_CURRENT + "/users/alert/pic_and_name?", new ResponseHandler<BaseResponse>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, BaseResponse response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc()) {
                        listener.onData(1, response);
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }

    /**
     * 获取uuid
     */
    public void fetchUuid() {
        // Returns before any request when logged out, since the token and name sent below come
        // from the session.
        if (UserSession.isLoggedOut()) return;
        // Logged before the next check, so the stored uuid appears in the log even when the method
        // returns there.
        Logger.logInfoNet("uuid=" + UserSession.getUserUuid());
        // A fetch happens only when the stored uuid is null or empty per TextUtils.isEmpty, so
        // repeated calls keep requesting until one stores a uuid.
        if (!TextUtils.isEmpty(UserSession.getUserUuid())) return;

        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        params.put("name", UserSession.getUsername());
        // A GET, so token and name are signed into the query string rather than sent as a body.
        String url = SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/users/ids?", params);
        // The handler gets a null listener: this method has no caller callback, and its result is
        // only written into UserSession.
        HttpClient.get("获取uuid", url, new ResponseHandler<UserInfoBean>(null) {
            @Override
            public void onSuccess(String urlString, String responseString, UserInfoBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        List<UserInfoBean.DataBean.UsersBean> users = response.getData().getUsers();
                        // An empty or missing list stores nothing, leaving the uuid empty so the
                        // next call asks again.
                        if (ListUtils.isNotEmpty(users)) {
                            // store the uuid and id of the entry matching the logged-in phone
                            for (UserInfoBean.DataBean.UsersBean u : users) {
                                // The first matching entry wins and break stops the loop; e.g. for
                                // users [A with another phone, B with the session phone] B's uuid
                                // and id are stored. With no match nothing is stored.
                                if (UserSession.getPhone().equals(u.getPhone())) {
                                    UserSession.setUserUuid(u.getUser_uuid(), true);
                                    UserSession.setUserId(u.getUser_id(), true);
                                    break;
                                }
                            }
                        }
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, "", null, false, false);
    }

    /**
     * 获取微信token
     */
    public void getWechatToken(String url, final ResultListener<WechatLoginBean> listener) {
        // The caller supplies the full URL, so no common parameters or signature are added.
        HttpClient.get("获取微信token", url, new ObjectResponseHandler(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, Object response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    // The typed response object is not used for data; the raw body is parsed again
                    // with the shared Gson into WechatLoginBean.
                    WechatLoginBean bean = JsonUtils.getInstance().getGson().fromJson(responseString, WechatLoginBean.class);
                    // Gson returns null for an empty body, which goes to handleError instead of
                    // handleEmpty; malformed JSON throws from fromJson before this check is
                    // reached.
                    if (bean != null) {
                        listener.onData(1, bean);
                    } else {
                        handleError(response);
                    }
                }
            }
        }, "", null, false, false);
    }

    /**
     * 获取微信用户基本信息
     */
    public void getWechatUserInfo(String access_token, String openid, final ResultListener<WechatUserInfoBean> listener) {
        // Targets an external endpoint instead of BASE_URL_CURRENT, with access_token and openid
        // concatenated as given, without URL encoding, common parameters or signing.
        String url = "https://api.weixin.qq.com/sns/userinfo" +
                "?access_token=" + access_token + "&openid=" + openid;
        HttpClient.get("获取微信用户基本信息", url, new ObjectResponseHandler(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, Object response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    // Same path as getWechatToken: raw body parsed into WechatUserInfoBean, a null
                    // result sent to handleError.
                    WechatUserInfoBean bean = JsonUtils.getInstance().getGson().fromJson(responseString, WechatUserInfoBean.class);
                    if (bean != null) {
                        listener.onData(1, bean);
                    } else {
                        handleError(response);
                    }
                }
            }
        }, "", null, false, false);
    }

    /**
     * 登录
     */
    public void login(String phone, String pwd, final ResultListener<LoginBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // Phone and password travel as POST parameters; the LoginBean data is only passed to the
        // listener, and nothing is stored in UserSession here.
        params.put("phone", phone);
        params.put("login_password", pwd);
        HttpClient.post("登录", ApiUrls.BASE_URL_CURRENT + "/users/login?", new ResponseHandler<LoginBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, LoginBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }

    /**
     * 生成我的邀请码
     */
    public void generateInviteQrCode(final ResultListener<WechatIsBindBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("token", UserSession.getToken());
        // Signed GET carrying only the token; the path is under wechat_users and its data is typed
        // as WechatIsBindBean.DataBean, as in checkWechatBind.
        String url = SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/wechat_users/make/QRCode?", params);
        HttpClient.get("生成我的邀请码", url, new ResponseHandler<WechatIsBindBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, WechatIsBindBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, "", null, false, false);
    }

    /**
     * 注册
     */
    public void register(String phone, String pwd, String captcha, String username,
                         String askCode, String realName, String area, final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("phone", phone);
        params.put("login_password", pwd);
        params.put("code", captcha);
        // Argument names differ from field names: username goes as name, realName as user_name,
        // askCode as invite_code and area as user_area.
        params.put("name", username);
        // idfa comes from PhoneUtils.getUniqueId on the device, not from any argument.
        params.put("idfa", PhoneUtils.getUniqueId());
        params.put("invite_code", askCode);
        // Registration always sends open_id empty; bindWechat is the shown call that sends a real
        // open id.
        params.put("open_id", "");
        params.put("user_name", realName);
        params.put("user_area", area);
        HttpClient.post("注册", ApiUrls.BASE_URL_CURRENT + "/users/regist?", new ResponseHandler<GeneralBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, GeneralBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }

    /**
     * 忘记密码
     */
    public void resetPassword(String phone, String captcha, String pwd, final ResultListener<GeneralBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("phone", phone);
        params.put("code", captcha);
        params.put("password", pwd);
        // The single pwd argument fills both password and confirm_password, so the two always
        // match in the request.
        params.put("confirm_password", pwd);
        HttpClient.post("忘记密码", ApiUrls.BASE_URL_CURRENT + "/users/reset/password?", new ResponseHandler<GeneralBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, GeneralBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }

    /**
     * 微信账号绑定
     */
    public void bindWechat(String phone, String captcha, String open_id, String union_id, final ResultListener<LoginBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // Binding takes phone plus SMS code along with both WeChat ids, and returns LoginBean data
        // as login does.
        params.put("phone", phone);
        params.put("code", captcha);
        params.put("open_id", open_id);
        params.put("union_id", union_id);
        HttpClient.post("微信账号绑定", ApiUrls.BASE_URL_CURRENT + "/users/wechat/bind?", new ResponseHandler<LoginBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, LoginBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }

    /**
     * 微信账号是否绑定
     */
    public void checkWechatBind(String code, final ResultListener<WechatIsBindBean.DataBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        // The code argument is the only field added and is signed into the query of this GET.
        params.put("code", code);
        String url = SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/users/wechat/accessToken?", params);
        HttpClient.get("微信账号是否绑定", url, new ResponseHandler<WechatIsBindBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, WechatIsBindBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, "", null, false, false);
    }
}
