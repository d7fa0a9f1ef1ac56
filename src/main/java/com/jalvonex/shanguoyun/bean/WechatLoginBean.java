package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

/**
 * 微信 access_token 接口的返回（UserApi.getWechatToken），没有读取任何字段
 */
public class WechatLoginBean extends BaseResponse {
}
