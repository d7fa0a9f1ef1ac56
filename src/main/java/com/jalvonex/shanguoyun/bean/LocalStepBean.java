/*
 * Describes one step by an int type code plus text, and derives from that code whether the step
 * needs a picture and whether its upload is done.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

@SuppressWarnings("all")
public class LocalStepBean {

    private int type;
    private String step_info = "";
    private String value = "";
    private String url_pic = "";

    public LocalStepBean(int type, String step_info, String value) {
        this.type = type;
        this.step_info = step_info;
        this.value = value;
    }

    public String getStep_info() {
        return step_info;
    }

    public int getType() {
        return type;
    }


    public String getUrl_pic() {
        return url_pic;
    }

    public String getValue() {
        return value;
    }

    public boolean isOk() {
        return this.type == 5 || this.type == 6;
    }

    public boolean isPic() {
        return this.type == 1 || this.type == 2 || this.type == 5;
    }

    /**
     * Steps that need no picture always pass. Picture types (1, 2 and 5; type 5 also counts for
     * isOk) pass only once setUrl_pic has stored a non-empty string. Example: a type 2 step whose
     * url_pic is still "" returns false.
     */
    public boolean isUploadSuc() {
        if (!isPic()) {
            return true;
        }
        return !TextUtils.isEmpty(url_pic);
    }

    public void setStep_info(String step_info) {
        this.step_info = step_info;
    }

    public void setUrl_pic(String url_pic) {
        this.url_pic = url_pic;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
