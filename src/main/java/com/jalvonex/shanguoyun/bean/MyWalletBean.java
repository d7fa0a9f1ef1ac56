/*
 * Wraps a response whose data splits into two nested parts: MyWalletJsonBean with five amount
 * strings, and UserJsonBean with a name, a member type and a picture. Every getter returns its
 * field as stored, with no null fallback, so data, my_wallet_json and user_json can each be null
 * and must be checked in that order before reading an amount. Of the nested types, only
 * MyWalletJsonBean implements Serializable.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.io.Serializable;

@SuppressWarnings("all")
public class MyWalletBean extends BaseResponse {

    private MyWalletBean.DataBean data;

    public MyWalletBean.DataBean getData() {
        return data;
    }

    public void setData(MyWalletBean.DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        private MyWalletBean.DataBean.MyWalletJsonBean my_wallet_json;
        private MyWalletBean.DataBean.UserJsonBean user_json;

        public MyWalletBean.DataBean.MyWalletJsonBean getMy_wallet_json() {
            return my_wallet_json;
        }

        public MyWalletBean.DataBean.UserJsonBean getUser_json() {
            return user_json;
        }

        public void setMy_wallet_json(MyWalletBean.DataBean.MyWalletJsonBean my_wallet_json) {
            this.my_wallet_json = my_wallet_json;
        }

        public void setUser_json(MyWalletBean.DataBean.UserJsonBean user_json) {
            this.user_json = user_json;
        }

        /**
         * Implements Serializable so an instance can be written out on its own; all five fields
         * are Strings, so default serialization covers them without extra code.
         */
        public static class MyWalletJsonBean implements Serializable {

            /**
             * The amounts are held as text, not numbers, so sums or comparisons need parsing, and
             * the format is whatever was set.
             */
            private String surplus_fee;
            private String lock_task_fee;
            private String earnest_money_fee;
            private String task_reward_fee;
            private String fission_reward_fee;

            public String getEarnest_money_fee() {
                return earnest_money_fee;
            }

            public String getFission_reward_fee() {
                return fission_reward_fee;
            }

            public String getLock_task_fee() {
                return lock_task_fee;
            }

            public String getSurplus_fee() {
                return surplus_fee;
            }

            public String getTask_reward_fee() {
                return task_reward_fee;
            }

            public void setEarnest_money_fee(String earnest_money_fee) {
                this.earnest_money_fee = earnest_money_fee;
            }

            public void setFission_reward_fee(String fission_reward_fee) {
                this.fission_reward_fee = fission_reward_fee;
            }

            public void setLock_task_fee(String lock_task_fee) {
                this.lock_task_fee = lock_task_fee;
            }

            public void setSurplus_fee(String surplus_fee) {
                this.surplus_fee = surplus_fee;
            }

            public void setTask_reward_fee(String task_reward_fee) {
                this.task_reward_fee = task_reward_fee;
            }
        }

        /**
         * Unlike MyWalletJsonBean, this type does not implement Serializable, so it cannot take
         * the same serialization path.
         */
        public static class UserJsonBean {

            /**
             * pic is typed Object rather than String, so the result of getPic needs a cast or a
             * type check before it can be used as text.
             */
            private Object pic;
            private String member_type_name;
            private String name;

            public String getMember_type_name() {
                return member_type_name;
            }

            public String getName() {
                return name;
            }

            public Object getPic() {
                return pic;
            }


            public void setMember_type_name(String member_type_name) {
                this.member_type_name = member_type_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

        }
    }
}
