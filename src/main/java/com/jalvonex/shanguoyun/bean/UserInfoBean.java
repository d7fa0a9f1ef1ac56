/*
 * A Gson target holding a list of user records, each with phone, user_uuid and user_id as strings.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.List;

/**
 * 用户 ids：data.users 中按手机号找到当前用户的 user_uuid 和 user_id
 */
public class UserInfoBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * null, not empty, when the response has no users key, so callers searching by phone must
         * check for it.
         */
        private List<UsersBean> users;

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            private String phone;
            private String user_uuid;
            private String user_id;

            public String getPhone() {
                return phone;
            }

            public String getUser_uuid() {
                return user_uuid;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
