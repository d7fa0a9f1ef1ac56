/*
 * Collects the settings of a general dialog (title, text, picture, close behaviour, button labels
 * and styles, extra data) with defaults already filled in. Every setter returns this, so a caller
 * can chain them and pass the finished object on; the getters hand back the stored values and
 * arrays as they are.
 */
package com.jalvonex.shanguoyun.bean;

import android.os.Bundle;

/**
 * 通用dialog的参数：标题，文字说明，图片，按钮
 */
public class UniversialDialogBean {
    /**
     * Style codes for a button; the default style_button array uses these same numbers, 2 for the
     * first button and 3 for the second.
     */
    public static final int STYLE_BGMAIN_TXTWHITE = 2;  //按钮样式，背景主色，文字白色
    public static final int STYLE_BGWHITE_TXTGARY = 3;  //按钮样式，背景白色，文字灰色

    private String title = "";//标题
    private String content = "";//说明文字
    /**
     * -1 marks that no picture is set.
     */
    private int resIdPic = -1;//图片资源ID,默认-1
    private boolean outSideTouchFinish = false;//点击dialog外面，是否关闭dlg
    private boolean backTouchFinish = true;//点击back键是否能关闭对话框
    /**
     * Labels pair by index with style_button: 确定 gets style 2 and 取消 gets style 3; the two arrays
     * are set separately, so the caller keeps their lengths in step.
     */
    private String[] array_button = new String[]{"确定", "取消"};
    private int[] style_button = new int[]{2, 3};//按钮样式,对应STYLE_BGMAIN_TXTWHITE等
    /**
     * Null until setOtherExtra is called.
     */
    private Bundle otherExtra;//其他参数

    public String[] getArray_button() {
        return array_button;
    }

    public String getContent() {
        return content;
    }

    public Bundle getOtherExtra() {
        return otherExtra;
    }

    public int getResIdPic() {
        return resIdPic;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this object.
     */
    public int[] getStyle_button() {
        return style_button;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBackTouchFinish() {
        return backTouchFinish;
    }

    public boolean isOutSideTouchFinish() {
        return outSideTouchFinish;
    }

    public UniversialDialogBean setArray_button(String[] array_button) {
        this.array_button = array_button;
        return this;
    }

    public UniversialDialogBean setBackTouchFinish(boolean backTouchFinish) {
        this.backTouchFinish = backTouchFinish;
        return this;
    }

    public UniversialDialogBean setContent(String content) {
        this.content = content;
        return this;
    }

    public UniversialDialogBean setOtherExtra(Bundle otherExtra) {
        this.otherExtra = otherExtra;
        return this;
    }

    public UniversialDialogBean setOutSideTouchFinish(boolean outSideTouchFinish) {
        this.outSideTouchFinish = outSideTouchFinish;
        return this;
    }

    public UniversialDialogBean setResIdPic(int resIdPic) {
        this.resIdPic = resIdPic;
        return this;
    }

    public UniversialDialogBean setStyle_button(int[] style_button) {
        this.style_button = style_button;
        return this;
    }

    public UniversialDialogBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
