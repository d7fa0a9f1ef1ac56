package com.jalvonex.shanguoyun.bean;

/**
 * H5 调用 getEverything(json) 的参数，type 如 "screenWidth"、"os"
 */
public class EverythingBean {
    private String type;

    public String getType() {
        return type;
    }
}
