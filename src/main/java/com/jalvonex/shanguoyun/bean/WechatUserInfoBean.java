package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

/**
 * 微信 sns/userinfo 接口的返回（UserApi.getWechatUserInfo），没有读取任何字段
 */
public class WechatUserInfoBean extends BaseResponse {
}
