/*
 * Wraps a response listing enrollment orders awaiting a check: data holds a total count and a list
 * of ObjectsBean, each tying one user to a TaskBean and a list of StepsBean records. getObjects
 * falls back to a new empty list when none is set, but getSteps and getTask return their fields as
 * stored, so both can be null. TaskBean declares no members, so it behaves as BaseTaskListBean
 * under a nested name. StepsBean is a flat record of ids, times, a description and an untyped pics
 * value.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MyWillCheckTaskBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * Nothing here keeps total_count equal to getObjects().size(); the two are set
         * independently.
         */
        private int total_count;
        private List<ObjectsBean> objects;


        public List<ObjectsBean> getObjects() {
            // Returns a new ArrayList on each call while objects is null; it is not stored back,
            // so adding to it does not change this bean.
            return objects == null ? new ArrayList<>() : objects;
        }

        public int getTotal_count() {
            return total_count;
        }

        /**
         * Passing null makes getObjects fall back to a fresh empty list again.
         */
        public void setObjects(List<ObjectsBean> objects) {
            this.objects = objects;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public static class ObjectsBean {

            private String user_enroll_order_uuid;
            private String status;
            private int user_id;
            private TaskBean task;
            /**
             * total_price is an int, unlike the String amounts in the other beans here; when unset
             * it stays 0, which cannot be told apart from a real zero price.
             */
            private int total_price;
            private String user_name;
            private String user_pic;
            private String user_real_name;
            private List<StepsBean> steps;

            public String getUser_enroll_order_uuid() {
                return user_enroll_order_uuid;
            }

            public String getStatus() {
                return status;
            }

            public int getUser_id() {
                return user_id;
            }

            public TaskBean getTask() {
                return task;
            }

            public int getTotal_price() {
                return total_price;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_pic() {
                return user_pic;
            }

            public String getUser_real_name() {
                return user_real_name;
            }

            /**
             * Unlike getObjects, there is no empty-list fallback, so this can return null and
             * should be checked before iterating.
             */
            public List<StepsBean> getSteps() {
                return steps;
            }

            public void setUser_enroll_order_uuid(String user_enroll_order_uuid) {
                this.user_enroll_order_uuid = user_enroll_order_uuid;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setTask(TaskBean task) {
                this.task = task;
            }

            public void setTotal_price(int total_price) {
                this.total_price = total_price;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUser_pic(String user_pic) {
                this.user_pic = user_pic;
            }

            public void setUser_real_name(String user_real_name) {
                this.user_real_name = user_real_name;
            }

            public void setSteps(List<StepsBean> steps) {
                this.steps = steps;
            }

            /**
             * Declares no members, so it carries exactly the fields and methods of
             * BaseTaskListBean; getTask can still return null.
             */
            public static class TaskBean extends BaseTaskListBean {
            }

            /**
             * Each step links back through task_id, user_id and enroll_order_id; nothing here
             * checks that these match the enclosing ObjectsBean's task or user_id.
             */
            public static class StepsBean {

                private int id;
                private int task_id;
                private int user_id;
                private String step_type;
                /**
                 * An int with default 0, so an unset index reads the same as index 0.
                 */
                private int complete_step_index;
                private String complete_step_describe;
                /**
                 * Each time is held twice, as a String and as an int in the matching _at field;
                 * their setters are separate, so the two can disagree. The _at values are ints,
                 * capped at 2147483647.
                 */
                private String created_time;
                private int created_time_at;
                private int enroll_order_id;
                private String updated_time;
                private int updated_time_at;
                /**
                 * A primitive boolean, so it reads false when never set.
                 */
                private boolean active;
                /**
                 * Typed Object, so its shape is not fixed here; the result of getPics needs a cast
                 * or an instanceof check before use.
                 */
                private Object pics;

                public String getComplete_step_describe() {
                    return complete_step_describe;
                }

                public int getComplete_step_index() {
                    return complete_step_index;
                }

                public String getCreated_time() {
                    return created_time;
                }

                public int getCreated_time_at() {
                    return created_time_at;
                }

                public int getEnroll_order_id() {
                    return enroll_order_id;
                }

                public int getId() {
                    return id;
                }

                public Object getPics() {
                    return pics;
                }

                public String getStep_type() {
                    return step_type;
                }

                public int getTask_id() {
                    return task_id;
                }

                public String getUpdated_time() {
                    return updated_time;
                }

                public int getUpdated_time_at() {
                    return updated_time_at;
                }

                public int getUser_id() {
                    return user_id;
                }

                public boolean isActive() {
                    return active;
                }

                public void setActive(boolean active) {
                    this.active = active;
                }

                public void setComplete_step_describe(String complete_step_describe) {
                    this.complete_step_describe = complete_step_describe;
                }

                public void setComplete_step_index(int complete_step_index) {
                    this.complete_step_index = complete_step_index;
                }

                public void setCreated_time(String created_time) {
                    this.created_time = created_time;
                }

                public void setCreated_time_at(int created_time_at) {
                    this.created_time_at = created_time_at;
                }

                public void setEnroll_order_id(int enroll_order_id) {
                    this.enroll_order_id = enroll_order_id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPics(Object pics) {
                    this.pics = pics;
                }

                public void setStep_type(String step_type) {
                    this.step_type = step_type;
                }

                public void setTask_id(int task_id) {
                    this.task_id = task_id;
                }

                public void setUpdated_time(String updated_time) {
                    this.updated_time = updated_time;
                }

                public void setUpdated_time_at(int updated_time_at) {
                    this.updated_time_at = updated_time_at;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }


        }
    }
}
