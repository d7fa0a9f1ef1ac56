/*
 * Represents one cell of a date-range picker: a day label, its Date, whether it is a day or month
 * item, and a selection state drawn from the four ITEM_STATE constants. isToday and isBeforeToday
 * compare the cell's date to the current day by formatting both as yyyy-MM-dd text, so the time of
 * day is ignored in the day match. pos records the cell's index and stays -1 until setPos is
 * called.
 */
package com.jalvonex.shanguoyun.bean;

import app.util.DateUtils;
import app.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.ObjectUtils;

/**
 * 日期
 */
public class DatePickerRangeBean {

    /**
     * Plain public static ints, not final; a new cell starts in ITEM_STATE_NORMAL.
     */
    public static int ITEM_STATE_NORMAL = 4; //正常可点
    public static int ITEM_STATE_SELECTED = 3; //已选中
    public static int ITEM_STATE_BEGIN_DATE = 1; //开始日期
    public static int ITEM_STATE_END_DATE = 2; //结束日期

    /**
     * Static, so a setter call changes the value everywhere; itemType defaults to the literal 1,
     * which matches item_type_day only while that field keeps its initial value.
     */
    public static int item_type_day = 1;
    public static int item_type_month = 2;
    public String day; //日
    public Date date; //日期时间对象
    public int itemType = 1; //某一天？月？
    public int itemState = ITEM_STATE_NORMAL; //日期状态

    private int pos = -1; //位置

    public static int getItem_type_day() {
        return item_type_day;
    }

    public static int getItem_type_month() {
        return item_type_month;
    }

    public static void setItem_type_day(int item_type_day) {
        DatePickerRangeBean.item_type_day = item_type_day;
    }

    public static void setItem_type_month(int item_type_month) {
        DatePickerRangeBean.item_type_month = item_type_month;
    }

    public String monthStr; //年月

    public Date getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getItemState() {
        return itemState;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public int getPos() {
        return pos;
    }

    public boolean isBeforeToday() {
        // date must be set before calling, since getTime is called on it directly.
        long time = date.getTime();
        long now = System.currentTimeMillis();
        Logger.logGeneral("点击时间：" + time + ", now=" + now);
        // A later instant is never before today. For an earlier or equal instant the day strings
        // decide: midnight of the current day is earlier than now but formats to today's text, so
        // it returns false, while any time on a previous day returns true.
        if (time <= now) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String nowDate = format.format(new Date());
            String day = format.format(date);
            return !ObjectUtils.equals(nowDate, day);
        }
        return false;
    }

    /**
     * 这一天是否是今天
     */
    public boolean isToday() {
        // A cell with no date is never today.
        if (date == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // The result depends on DateUtils.getToday producing text in the same yyyy-MM-dd shape as
        // this format.
        return ObjectUtils.equals(format.format(date), DateUtils.getToday());
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
