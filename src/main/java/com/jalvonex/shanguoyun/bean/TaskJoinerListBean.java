/*
 * Holds a task together with the enrollment orders of the people who joined it. ObjectBean adds an
 * enroll_orders list to what it inherits from BaseTaskListBean. Each EnrollOrdersBean holds one
 * participant's order status, total price and user fields, plus that participant's completed steps
 * as StepsBean entries. isWillCheck reduces the status text to a yes or no for the "待审核" state.
 * getEnroll_orders and getComplete_step_describe substitute empty values for null, while the other
 * getters, EnrollOrdersBean.getSteps included, return their fields as stored.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Read through getData().getObject(); neither level has a null default.
 */
public class TaskJoinerListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ObjectBean object;

        public ObjectBean getObject() {
            return object;
        }

        public void setObject(ObjectBean object) {
            this.object = object;
        }

        /**
         * Inherits every field of BaseTaskListBean, the same type TaskListBean lists, and adds the
         * joiners' orders on top.
         */
        public static class ObjectBean extends BaseTaskListBean {

            private List<EnrollOrdersBean> enroll_orders;

            /**
             * A null list becomes a new empty list that is not stored, so adding to it does not
             * change this object. Iterating it is fine, but use setEnroll_orders to attach
             * entries.
             */
            public List<EnrollOrdersBean> getEnroll_orders() {
                if (enroll_orders == null) {
                    return new ArrayList<>();
                }

                return enroll_orders;
            }

            public void setEnroll_orders(List<EnrollOrdersBean> enroll_orders) {
                this.enroll_orders = enroll_orders;
            }

            /**
             * Unlike the step classes of TaskDetailBean, this class is not Serializable. Here
             * user_id is an int, while TaskDetailBean keeps user_id as a String.
             */
            public static class EnrollOrdersBean {

                private String status;
                private int total_price;
                private String user_enroll_order_uuid;
                private int user_id;
                private String user_name;
                private String user_pic;
                private String user_real_name;
                private List<StepsBean> steps;

                /**
                 * A null or empty status returns false before equals runs, so no
                 * NullPointerException occurs. Otherwise the match is exact, so "待审核 " with a
                 * trailing space returns false.
                 */
                public boolean isWillCheck() {
                    if (TextUtils.isEmpty(getStatus())) {
                        return false;
                    }
                    return getStatus().equals("待审核");
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public int getTotal_price() {
                    return total_price;
                }

                public void setTotal_price(int total_price) {
                    this.total_price = total_price;
                }

                public String getUser_enroll_order_uuid() {
                    return user_enroll_order_uuid;
                }

                public void setUser_enroll_order_uuid(String user_enroll_order_uuid) {
                    this.user_enroll_order_uuid = user_enroll_order_uuid;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getUser_pic() {
                    return user_pic;
                }

                public void setUser_pic(String user_pic) {
                    this.user_pic = user_pic;
                }

                public String getUser_real_name() {
                    return user_real_name;
                }

                public void setUser_real_name(String user_real_name) {
                    this.user_real_name = user_real_name;
                }

                /**
                 * Returns the field as stored, which may be null. Check it before iterating,
                 * because unlike getEnroll_orders there is no empty-list fallback.
                 */
                public List<StepsBean> getSteps() {
                    return steps;
                }

                public void setSteps(List<StepsBean> steps) {
                    this.steps = steps;
                }

                /**
                 * Describes one completed step of this order. The *_time fields are text and the
                 * *_time_at fields are ints, and nothing here converts between them. id, task_id,
                 * user_id and enroll_order_id read 0 when absent, so 0 cannot be told apart from a
                 * missing value.
                 */
                public static class StepsBean {

                    private String complete_step_describe;
                    private String created_time;
                    private int created_time_at;
                    private String pics;
                    private String updated_time;
                    private int updated_time_at;
                    private int complete_step_index;
                    private int id;
                    private int task_id;
                    private int user_id;
                    private int enroll_order_id;
                    /**
                     * Defaults to false and changes only through setActive.
                     */
                    private boolean active;

                    public boolean isActive() {
                        return active;
                    }

                    public void setActive(boolean active) {
                        this.active = active;
                    }

                    public String getComplete_step_describe() {
                        // Null and empty both read as "", so the text can be shown or compared
                        // directly; getPics, by contrast, may return null.
                        if (TextUtils.isEmpty(complete_step_describe)) {
                            return "";
                        }
                        return complete_step_describe;
                    }

                    public void setComplete_step_describe(String complete_step_describe) {
                        this.complete_step_describe = complete_step_describe;
                    }

                    public String getCreated_time() {
                        return created_time;
                    }

                    public void setCreated_time(String created_time) {
                        this.created_time = created_time;
                    }

                    public int getCreated_time_at() {
                        return created_time_at;
                    }

                    public void setCreated_time_at(int created_time_at) {
                        this.created_time_at = created_time_at;
                    }

                    public String getPics() {
                        return pics;
                    }

                    public void setPics(String pics) {
                        this.pics = pics;
                    }

                    public String getUpdated_time() {
                        return updated_time;
                    }

                    public void setUpdated_time(String updated_time) {
                        this.updated_time = updated_time;
                    }

                    public int getUpdated_time_at() {
                        return updated_time_at;
                    }

                    public void setUpdated_time_at(int updated_time_at) {
                        this.updated_time_at = updated_time_at;
                    }

                    public int getComplete_step_index() {
                        return complete_step_index;
                    }

                    public void setComplete_step_index(int complete_step_index) {
                        this.complete_step_index = complete_step_index;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getTask_id() {
                        return task_id;
                    }

                    public void setTask_id(int task_id) {
                        this.task_id = task_id;
                    }

                    public int getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(int user_id) {
                        this.user_id = user_id;
                    }

                    public int getEnroll_order_id() {
                        return enroll_order_id;
                    }

                    public void setEnroll_order_id(int enroll_order_id) {
                        this.enroll_order_id = enroll_order_id;
                    }
                }
            }
        }
    }
}
