/*
 * The Gson target for the bind check: binded decides which of login_msg and wechat_response the
 * caller reads.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

/**
 * 微信是否已绑定：已绑定时 login_msg 为登录数据，未绑定时 wechat_response 带 openid/unionid
 */
public class WechatIsBindBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing binded key leaves the primitive false, so it reads as not bound.
         */
        private boolean binded;
        /**
         * Inherits every field of LoginBean.DataBean, and Gson fills superclass fields too.
         */
        private LoginMsgBean login_msg;
        private WechatResponseBean wechat_response;

        public boolean isBinded() {
            return binded;
        }

        public LoginMsgBean getLogin_msg() {
            return login_msg;
        }

        public WechatResponseBean getWechat_response() {
            return wechat_response;
        }

        /**
         * 与登录接口的 data 相同，交给 UserSession.saveLoginData
         */
        public static class LoginMsgBean extends LoginBean.DataBean {
        }

        public static class WechatResponseBean {
            private String openid;
            /**
             * openid and unionid are plain strings, null when absent.
             */
            private String unionid;

            public String getOpenid() {
                return openid;
            }

            public String getUnionid() {
                return unionid;
            }
        }
    }
}
