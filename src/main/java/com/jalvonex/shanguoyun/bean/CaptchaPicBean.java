/*
 * Holds a captcha image body and the code that goes with it, both starting as empty strings so
 * getters return "" until a setter assigns another value.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

public class CaptchaPicBean extends BaseResponse {
    private String captchaInHeader = ""; //验证码code, 用于之后登录注册的时候上传
    private String body = ""; //图片的Base64编码

    public String getBody() {
        return body;
    }

    public String getCaptchaInHeader() {
        return captchaInHeader;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCaptchaInHeader(String captchaInHeader) {
        this.captchaInHeader = captchaInHeader;
    }
}
