/*
 * Holds the detail of one task under a response wrapper: TaskDetailBean carries a DataBean, which
 * carries one ObjectBean with the task's fields, its step list and the current user's enrollment
 * state. ObjectBean turns the enrollment text into a StaticValue.TASK_MY_ENROLL value and cuts the
 * end time down to the text before the first "T". Each StepsBean maps its step type text to a
 * numeric view type from 0 to 6. Several getters hand back "" or a fresh empty list in place of
 * null, so their results can be used directly. The classes from ObjectBean down implement
 * Serializable, while the two outer wrappers do not.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

import app.api.task.BaseResponse;

import com.jalvonex.shanguoyun.utils.StaticValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads go through getData().getObject(). Either level may be null when the response lacked it,
 * because neither getter substitutes a default.
 */
public class TaskDetailBean extends BaseResponse {

    /**
     * Null until setData or deserialization fills it; getData returns it unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps the single task object. It does not implement Serializable, so where a
     * serializable value is needed, pass the ObjectBean rather than this wrapper.
     */
    public static class DataBean {

        /**
         * Null until set; getObject has no fallback, so check it before reading task fields.
         */
        private ObjectBean object;

        public ObjectBean getObject() {
            return object;
        }

        public void setObject(ObjectBean object) {
            this.object = object;
        }

        /**
         * The fields carry no annotations, so any mapping that matches keys by field name depends
         * on these exact snake_case names. The class implements Serializable, and so do the
         * StepsBean and MyEnrollOrderBean it holds, so the whole object graph can be written out
         * as long as the list instance is itself serializable.
         */
        public static class ObjectBean implements Serializable {

            /**
             * Several String time fields here have an int *_length partner. No code in this class
             * relates the two or checks their units.
             */
            private String audit_time;
            private int audit_time_length;
            /**
             * The count fields are stored as received. Nothing in this class keeps them consistent
             * with each other, for example surplus_num against task_num or enroll_num.
             */
            private int complete_num;
            private String created_time;
            private String end_at;
            private int enroll_num;
            private int is_top;
            private int make_num;
            private int pass_time_length;
            private String project_name;
            private int published;
            private int repeat_num;
            private String restrict_system;
            private int sort_order;
            private String start_at;
            private String status;
            private String submit_time;
            private int submit_time_length;
            private int surplus_num;
            private String task_area;
            private String task_describe;
            /**
             * The money fields mix types: earnest money, service fee and total price are int,
             * while preference fee and unit price are String. Arithmetic across them needs parsing
             * first, and TaskPriceBean stores some of the same names with different types.
             */
            private int task_earnest_money;
            private int task_num;
            private String task_preference_fee;
            private int task_service_fee;
            private String task_title;
            private int task_total_price;
            private int task_type_id;
            private String task_type_name;
            private String task_unit_price;
            private String task_uuid;
            private int top_order;
            private String updated_time;
            /**
             * Kept as a String here, while TaskJoinerListBean's orders hold user_id as an int, so
             * comparing the two needs a conversion.
             */
            private String user_id;
            private String user_name;
            private String user_pic;
            /**
             * May be null after deserialization. Read it through getSteps(), which hides null
             * behind an empty list.
             */
            private List<StepsBean> steps;
            /*自己的状态*/
            private String my_enroll;
            /*时间*/
            private String my_enroll_at;
            /**
             * Only stored and returned here; no method in this class derives or checks it.
             */
            private String user_enroll_order_uuid;
            private boolean active;

            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public String getUser_enroll_order_uuid() {
                return user_enroll_order_uuid;
            }

            public void setUser_enroll_order_uuid(String user_enroll_order_uuid) {
                this.user_enroll_order_uuid = user_enroll_order_uuid;
            }

            /**
             * Returns "" for both null and empty, so callers such as getMyStatus can call equals
             * without a null check.
             */
            public String getMy_enroll() {
                if (TextUtils.isEmpty(my_enroll)) {
                    return "";
                }
                return my_enroll;
            }

            public void setMy_enroll(String my_enroll) {
                this.my_enroll = my_enroll;
            }


            /**
             * Uses the same null-to-empty rule as getMy_enroll, so an unset enrollment time reads
             * as "".
             */
            public String getMy_enroll_at() {
                if (TextUtils.isEmpty(my_enroll_at)) {
                    return "";
                }
                return my_enroll_at;
            }

            public void setMy_enroll_at(String my_enroll_at) {
                this.my_enroll_at = my_enroll_at;
            }

            //当前状态
            public StaticValue.TASK_MY_ENROLL getMyStatus() {
                // This local variable shadows the field of the same name. Reading through
                // getMy_enroll() turns null into "", so the equals calls below cannot throw.
                String my_enroll = getMy_enroll();
                // Matching is exact and case-sensitive against the literal status texts, so
                // surrounding spaces or any other wording fall through to UNKNOWN. Each check
                // returns on a match and the texts differ, so the order of the checks does not
                // change the result.
                if (my_enroll.equals("未接单")) {
                    return StaticValue.TASK_MY_ENROLL.NO_RECEIVED;
                }
                if (my_enroll.equals("待提交")) {
                    return StaticValue.TASK_MY_ENROLL.WILL_SUBMIT;
                }
                if (my_enroll.equals("已完成")) {
                    return StaticValue.TASK_MY_ENROLL.FINISHED;
                }

                // Reached for null, empty or unrecognised text. For example, a null my_enroll
                // becomes "" in getMy_enroll and then ends here as UNKNOWN.
                return StaticValue.TASK_MY_ENROLL.UNKNOWN;

            }


            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public int getAudit_time_length() {
                return audit_time_length;
            }

            public void setAudit_time_length(int audit_time_length) {
                this.audit_time_length = audit_time_length;
            }

            public int getComplete_num() {
                return complete_num;
            }

            public void setComplete_num(int complete_num) {
                this.complete_num = complete_num;
            }

            /**
             * Unlike most getters in this class, this one substitutes "" for a null or empty
             * creation time.
             */
            public String getCreated_time() {
                if (TextUtils.isEmpty(created_time)) {
                    return "";
                }
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            /**
             * Returns the text before the first "T" of end_at, so "abcTdef" becomes "abc". Text
             * with no "T" comes back whole, and a null or empty end_at yields "". A leading "T"
             * also gives "", because split keeps the empty first element ("Tabc" splits into ""
             * and "abc").
             */
            public String getEndTime() {
                String end_at = getEnd_at();
                // Replacing null with "" first keeps split from being called on null.
                if (TextUtils.isEmpty(end_at)) {
                    end_at = "";
                }
                try {
                    // "".split("T") returns an array holding one empty string, so index 0 exists
                    // even for empty input.
                    return end_at.split("T")[0];
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // Reached only if the split line threw. In that case end_at, already made non-null
                // above, is returned unchanged.
                return end_at;
            }

            /**
             * This is the raw accessor and may return null, unlike getEndTime.
             */
            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public int getEnroll_num() {
                return enroll_num;
            }

            public void setEnroll_num(int enroll_num) {
                this.enroll_num = enroll_num;
            }

            public int getIs_top() {
                return is_top;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public int getMake_num() {
                return make_num;
            }

            public void setMake_num(int make_num) {
                this.make_num = make_num;
            }

            public int getPass_time_length() {
                return pass_time_length;
            }

            public void setPass_time_length(int pass_time_length) {
                this.pass_time_length = pass_time_length;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public int getPublished() {
                return published;
            }

            public void setPublished(int published) {
                this.published = published;
            }

            public int getRepeat_num() {
                return repeat_num;
            }

            public void setRepeat_num(int repeat_num) {
                this.repeat_num = repeat_num;
            }

            public String getRestrict_system() {
                return restrict_system;
            }

            public void setRestrict_system(String restrict_system) {
                this.restrict_system = restrict_system;
            }

            public int getSort_order() {
                return sort_order;
            }

            public void setSort_order(int sort_order) {
                this.sort_order = sort_order;
            }

            public String getStart_at() {
                return start_at;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSubmit_time() {
                return submit_time;
            }

            public void setSubmit_time(String submit_time) {
                this.submit_time = submit_time;
            }

            public int getSubmit_time_length() {
                return submit_time_length;
            }

            public void setSubmit_time_length(int submit_time_length) {
                this.submit_time_length = submit_time_length;
            }

            public int getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(int surplus_num) {
                this.surplus_num = surplus_num;
            }

            public String getTask_area() {
                return task_area;
            }

            public void setTask_area(String task_area) {
                this.task_area = task_area;
            }

            public String getTask_describe() {
                return task_describe;
            }

            public void setTask_describe(String task_describe) {
                this.task_describe = task_describe;
            }

            public int getTask_earnest_money() {
                return task_earnest_money;
            }

            public void setTask_earnest_money(int task_earnest_money) {
                this.task_earnest_money = task_earnest_money;
            }

            public int getTask_num() {
                return task_num;
            }

            public void setTask_num(int task_num) {
                this.task_num = task_num;
            }

            public String getTask_preference_fee() {
                return task_preference_fee;
            }

            public void setTask_preference_fee(String task_preference_fee) {
                this.task_preference_fee = task_preference_fee;
            }

            public int getTask_service_fee() {
                return task_service_fee;
            }

            public void setTask_service_fee(int task_service_fee) {
                this.task_service_fee = task_service_fee;
            }

            public String getTask_title() {
                return task_title;
            }

            public void setTask_title(String task_title) {
                this.task_title = task_title;
            }

            public int getTask_total_price() {
                return task_total_price;
            }

            public void setTask_total_price(int task_total_price) {
                this.task_total_price = task_total_price;
            }

            public int getTask_type_id() {
                return task_type_id;
            }

            public void setTask_type_id(int task_type_id) {
                this.task_type_id = task_type_id;
            }

            public String getTask_type_name() {
                return task_type_name;
            }

            public void setTask_type_name(String task_type_name) {
                this.task_type_name = task_type_name;
            }

            public String getTask_unit_price() {
                return task_unit_price;
            }

            public void setTask_unit_price(String task_unit_price) {
                this.task_unit_price = task_unit_price;
            }

            public String getTask_uuid() {
                return task_uuid;
            }

            public void setTask_uuid(String task_uuid) {
                this.task_uuid = task_uuid;
            }

            public int getTop_order() {
                return top_order;
            }

            public void setTop_order(int top_order) {
                this.top_order = top_order;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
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

            /**
             * When steps is null, returns a new empty list without storing it, so anything added
             * to that list is lost; call setSteps to attach a list. When steps is set, the same
             * list instance is returned, so changes made through it are kept.
             */
            public List<StepsBean> getSteps() {
                if (steps == null) {
                    return new ArrayList<>();
                }
                return steps;
            }

            public void setSteps(List<StepsBean> steps) {
                this.steps = steps;
            }


            /**
             * Describes one step of the task. The local_* fields and stepUploadSuc start at "" and
             * false rather than null, so their getters give non-null values until a caller sets
             * null. Because the class is Serializable, these values travel with the step when it
             * is serialized.
             */
            public static class StepsBean implements Serializable {

                private String created_time;
                private String describe;
                private String pics;
                private int step_index;
                private String step_show;
                private String step_type;
                private int task_id;
                private String task_step_uuid;
                private String updated_time;
                private String website_url;
                /**
                 * May be null. getMy_enroll_order() returns it as is, and only the getters inside
                 * MyEnrollOrderBean guard against null.
                 */
                private MyEnrollOrderBean my_enroll_order;


                /**
                 * Initialised to "" so that getLocal_path and the two getters below return
                 * non-null values until a setter stores null.
                 */
                private String local_path = "";
                private String local_screenshot_upload_url = "";
                private String local_userinfo = "";
                /**
                 * Starts false and changes only through setStepUploadSuc, since the field is
                 * private and nothing else in the class writes it.
                 */
                private boolean stepUploadSuc = false;
                private boolean active;

                public boolean isActive() {
                    return active;
                }

                public void setActive(boolean active) {
                    this.active = active;
                }

                public boolean isStepUploadSuc() {
                    return stepUploadSuc;
                }

                public void setStepUploadSuc(boolean stepUploadSuc) {
                    this.stepUploadSuc = stepUploadSuc;
                }

                public String getLocal_userinfo() {
                    return local_userinfo;
                }

                public void setLocal_userinfo(String local_userinfo) {
                    this.local_userinfo = local_userinfo;
                }

                public MyEnrollOrderBean getMy_enroll_order() {
                    return my_enroll_order;
                }

                public void setMy_enroll_order(MyEnrollOrderBean my_enroll_order) {
                    this.my_enroll_order = my_enroll_order;
                }

                public String getLocal_screenshot_upload_url() {
                    return local_screenshot_upload_url;
                }

                public void setLocal_screenshot_upload_url(String local_screenshot_upload_url) {
                    this.local_screenshot_upload_url = local_screenshot_upload_url;
                }

                public String getLocal_path() {
                    return local_path;
                }

                public void setLocal_path(String local_path) {
                    this.local_path = local_path;
                }


                public String getCreated_time() {
                    return created_time;
                }

                public void setCreated_time(String created_time) {
                    this.created_time = created_time;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public String getPics() {
                    return pics;
                }

                public void setPics(String pics) {
                    this.pics = pics;
                }

                public int getStep_index() {
                    return step_index;
                }

                public void setStep_index(int step_index) {
                    this.step_index = step_index;
                }

                public String getStep_show() {
                    return step_show;
                }

                public void setStep_show(String step_show) {
                    this.step_show = step_show;
                }

                public String getStep_type() {
                    return step_type;
                }

                public void setStep_type(String step_type) {
                    this.step_type = step_type;
                }

                public int getTask_id() {
                    return task_id;
                }

                public void setTask_id(int task_id) {
                    this.task_id = task_id;
                }

                public String getTask_step_uuid() {
                    return task_step_uuid;
                }

                public void setTask_step_uuid(String task_step_uuid) {
                    this.task_step_uuid = task_step_uuid;
                }

                public String getUpdated_time() {
                    return updated_time;
                }

                public void setUpdated_time(String updated_time) {
                    this.updated_time = updated_time;
                }

                public String getWebsite_url() {
                    return website_url;
                }

                public void setWebsite_url(String website_url) {
                    this.website_url = website_url;
                }

                // Maps the step type text to a view type; defaults to 3
                public int getType() {
                    // Starts at 3, which is also the result for a null or empty step_type and for
                    // text that matches none of the keywords. Text containing "文字" maps to 3 as
                    // well, so the result alone cannot tell these cases apart.
                    int type = 3;
                    String step_type = getStep_type();
                    if (TextUtils.isEmpty(step_type)) {
                        return type;
                    }
                    // The test is contains, not equals, and the first matching branch wins: text
                    // holding both "网址" and "截图" yields 0, not 5. Reordering these branches
                    // changes the result for such text.
                    if (step_type.contains("网址")) {
                        type = 0;
                    } else if (step_type.contains("二维码")) {
                        type = 1;
                    } else if (step_type.contains("图文")) {
                        type = 2;
                    } else if (step_type.contains("文字")) {
                        type = 3;
                    } else if (step_type.contains("复制")) {
                        type = 4;
                    } else if (step_type.contains("截图")) {
                        type = 5;
                    } else if (step_type.contains("信息")) {
                        type = 6;
                    }

                    // Always between 0 and 6, since every branch and the default assign one of
                    // those values.
                    return type;
                }


                /**
                 * Holds the current user's record for this step. It is Serializable so that it
                 * travels with its StepsBean. Its describe and pics getters return "" for null or
                 * empty values, complete_step_index defaults to 0, and getStep_id may return null.
                 */
                public static class MyEnrollOrderBean implements Serializable {
                    private String complete_step_describe;//描述
                    private int complete_step_index;//完成步骤序号
                    private String pics;
                    private String step_id;//任务步骤编号

                    public String getComplete_step_describe() {
                        // Null and empty both read as "", so the description can be shown or
                        // compared without a null check.
                        if (TextUtils.isEmpty(complete_step_describe)) {
                            return "";
                        }
                        return complete_step_describe;
                    }

                    public void setComplete_step_describe(String complete_step_describe) {
                        this.complete_step_describe = complete_step_describe;
                    }

                    public int getComplete_step_index() {
                        return complete_step_index;
                    }

                    public void setComplete_step_index(int complete_step_index) {
                        this.complete_step_index = complete_step_index;
                    }

                    public String getPics() {
                        // Same rule as the description: a missing pics value reads as "", unlike
                        // StepsBean.getPics, which returns its field as stored.
                        if (TextUtils.isEmpty(pics)) {
                            return "";
                        }
                        return pics;
                    }

                    public void setPics(String pics) {
                        this.pics = pics;
                    }

                    /**
                     * Has no null guard, so it returns null when step_id was never set.
                     */
                    public String getStep_id() {
                        return step_id;
                    }

                    public void setStep_id(String step_id) {
                        this.step_id = step_id;
                    }
                }


            }
        }
    }
}
