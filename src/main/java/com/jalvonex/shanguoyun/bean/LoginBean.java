/*
 * Holds a response that carries one nested DataBean describing a user, with a plain getter and
 * setter for each string field. Beyond storage, only two methods compute anything: hasAuthed and
 * isVip in DataBean, each testing one string field against a fixed literal.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

import app.api.task.BaseResponse;

@SuppressWarnings("all")
public class LoginBean extends BaseResponse {
    /**
     * Stays null until setData is called, and getData returns it without a fallback, so callers
     * must check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, including user_authed and user_type, so any check on them compares
     * text.
     */
    public static class DataBean {

        private String invite_code;
        private String member_type_name;
        private String name;
        private String phone;
        private String pic;
        private String token;
        private String union_id;
        private String user_authed;
        private String user_card;
        private String user_name;
        private String user_type;
        private String user_uuid;

        public String getInvite_code() {
            return invite_code;
        }

        public String getMember_type_name() {
            return member_type_name;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPic() {
            return pic;
        }

        public String getToken() {
            return token;
        }

        public String getUnion_id() {
            return union_id;
        }

        public String getUser_authed() {
            return user_authed;
        }

        public String getUser_card() {
            return user_card;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getUser_uuid() {
            return user_uuid;
        }

        /**
         * True only when user_authed equals the fixed literal exactly. For null or empty text,
         * TextUtils.isEmpty returns false before equals is reached, so no NullPointerException
         * arises; a different spelling or a trailing space also gives false.
         */
        public boolean hasAuthed() {
            return !TextUtils.isEmpty(getUser_authed()) && getUser_authed().equals("认证成功");
        }

        /**
         * Works the opposite way to hasAuthed: any non-empty member_type_name other than the fixed
         * literal counts as true. Example: null or empty returns false, the literal returns false,
         * and any other text, even an unexpected value, returns true.
         */
        public boolean isVip() {
            String memberTypeName = getMember_type_name();
            if (TextUtils.isEmpty(memberTypeName)) {
                return false;
            } else {
                return !memberTypeName.equals("普通会员");
            }
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setMember_type_name(String member_type_name) {
            this.member_type_name = member_type_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUnion_id(String union_id) {
            this.union_id = union_id;
        }

        public void setUser_authed(String user_authed) {
            this.user_authed = user_authed;
        }

        public void setUser_card(String user_card) {
            this.user_card = user_card;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public void setUser_uuid(String user_uuid) {
            this.user_uuid = user_uuid;
        }
    }
}
