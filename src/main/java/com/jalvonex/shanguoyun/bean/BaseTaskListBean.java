/*
 * Describes one task entry with its counters, prices, times, publisher details and the current
 * user's enrollment state. Almost every member is a plain getter or setter over one field; two
 * methods derive values: getSinglePrice turns the stored unit price text into a formatted money
 * string through RegexUtils and MoneyUtils, and isTop reads the is_top flag as a boolean. Fields
 * keep Java defaults (0, false, null) until set.
 */
package com.jalvonex.shanguoyun.bean;

import app.util.MoneyUtils;
import app.util.RegexUtils;

/**
 * Unlike the other beans alongside it, this class does not extend BaseResponse.
 */
public class BaseTaskListBean {

    /**
     * audit_time_length and audit_time are separate fields with separate accessors; setting one
     * never updates the other, and the same holds for submit_time_length and submit_time.
     */
    private int audit_time_length;
    private int complete_num;
    private String created_time;
    private String end_at;
    private int enroll_num;
    private String id;
    /**
     * Read as a boolean by isTop, where only the value 1 counts as true.
     */
    private int is_top;
    private int make_num;
    /**
     * Read through isMy_enroll; defaults to false.
     */
    private boolean my_enroll;
    private String pass_percent;
    private String pass_time_length;
    private String project_name;
    private int published;
    private int repeat_num;
    private String restrict_system;
    private int sort_order;
    private String start_at;
    private String status;
    private int submit_time_length;
    private int surplus_num;
    private String task_area;
    private String task_describe;
    /**
     * These money amounts are ints, whereas task_unit_price is a String parsed at read time.
     */
    private int task_earnest_money;
    private int task_num;
    private int task_service_fee;
    private int task_preference_fee;
    private String task_title;
    private int task_total_price;
    private int task_type_id;
    private String task_type_name;//任务类别
    /**
     * Kept as text; getSinglePrice parses it on each call rather than caching a number.
     */
    private String task_unit_price;
    private String task_uuid;
    private int top_order;
    private String updated_time;
    private int user_id;
    private String user_name;
    private String user_pic;

    /**
     * These four fields sit apart from the rest but follow the same plain accessor pattern.
     */
    private String user_enroll_order_uuid;
    private boolean active;
    private String audit_time; //稽核时长
    /**
     * An int with no link to start_at or end_at, which are Strings.
     */
    private int submit_time; //截止报名时间

    // 单价以分存储，换算成元
    public String getSinglePrice() {
        // Parses the text and divides by 100.0, so "1250" becomes 12.5 and "5" becomes 0.05; the
        // double is passed on to MoneyUtils.formatMoney as text through String.valueOf, for
        // example "12.5".
        double price_d = RegexUtils.parseDouble(task_unit_price) / 100.0;
        return MoneyUtils.formatMoney(String.valueOf(price_d));
    }

    public int getAudit_time_length() {
        return audit_time_length;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getEnd_at() {
        return end_at;
    }

    public int getEnroll_num() {
        return enroll_num;
    }

    public String getId() {
        return id;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getMake_num() {
        return make_num;
    }

    public String getPass_percent() {
        return pass_percent;
    }

    public String getPass_time_length() {
        return pass_time_length;
    }

    public String getProject_name() {
        return project_name;
    }

    public int getPublished() {
        return published;
    }

    public int getRepeat_num() {
        return repeat_num;
    }

    public String getRestrict_system() {
        return restrict_system;
    }

    public int getSort_order() {
        return sort_order;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getStatus() {
        return status;
    }

    public int getSubmit_time_length() {
        return submit_time_length;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public String getTask_area() {
        return task_area;
    }

    public String getTask_describe() {
        return task_describe;
    }

    public int getTask_earnest_money() {
        return task_earnest_money;
    }

    public int getTask_num() {
        return task_num;
    }

    public int getTask_service_fee() {
        return task_service_fee;
    }

    public int getTask_preference_fee() {
        return task_preference_fee;
    }

    public String getTask_title() {
        return task_title;
    }

    public int getTask_total_price() {
        return task_total_price;
    }

    public int getTask_type_id() {
        return task_type_id;
    }

    public String getTask_type_name() {
        return task_type_name;
    }

    public String getTask_unit_price() {
        return task_unit_price;
    }

    public String getTask_uuid() {
        return task_uuid;
    }

    public int getTop_order() {
        return top_order;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setAudit_time_length(int audit_time_length) {
        this.audit_time_length = audit_time_length;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setEnroll_num(int enroll_num) {
        this.enroll_num = enroll_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setMake_num(int make_num) {
        this.make_num = make_num;
    }

    public void setPass_percent(String pass_percent) {
        this.pass_percent = pass_percent;
    }

    public void setPass_time_length(String pass_time_length) {
        this.pass_time_length = pass_time_length;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public void setRepeat_num(int repeat_num) {
        this.repeat_num = repeat_num;
    }

    public void setRestrict_system(String restrict_system) {
        this.restrict_system = restrict_system;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmit_time_length(int submit_time_length) {
        this.submit_time_length = submit_time_length;
    }

    public void setSurplus_num(int surplus_num) {
        this.surplus_num = surplus_num;
    }

    public void setTask_area(String task_area) {
        this.task_area = task_area;
    }

    public void setTask_describe(String task_describe) {
        this.task_describe = task_describe;
    }

    public void setTask_earnest_money(int task_earnest_money) {
        this.task_earnest_money = task_earnest_money;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public void setTask_service_fee(int task_service_fee) {
        this.task_service_fee = task_service_fee;
    }

    public void setTask_preference_fee(int task_preference_fee) {
        this.task_preference_fee = task_preference_fee;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public void setTask_total_price(int task_total_price) {
        this.task_total_price = task_total_price;
    }

    public void setTask_type_id(int task_type_id) {
        this.task_type_id = task_type_id;
    }

    public void setTask_type_name(String task_type_name) {
        this.task_type_name = task_type_name;
    }

    public void setTask_unit_price(String task_unit_price) {
        this.task_unit_price = task_unit_price;
    }

    public void setTask_uuid(String task_uuid) {
        this.task_uuid = task_uuid;
    }

    public void setTop_order(int top_order) {
        this.top_order = top_order;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    /**
     * Boolean accessors use the is prefix: isMy_enroll here, isTop and isActive below.
     */
    public boolean isMy_enroll() {
        return my_enroll;
    }

    public void setMy_enroll(boolean my_enroll) {
        this.my_enroll = my_enroll;
    }

    public boolean isTop() {
        // Any value other than 1 counts as false, including 0, 2 and the default when unset.
        return is_top == 1;
    }

    public String getUser_enroll_order_uuid() {
        return user_enroll_order_uuid;
    }

    public void setUser_enroll_order_uuid(String user_enroll_order_uuid) {
        this.user_enroll_order_uuid = user_enroll_order_uuid;
    }

    /**
     * Independent of status; defaults to false.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public int getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(int submit_time) {
        this.submit_time = submit_time;
    }
}
