/*
 * Supplies a device identifier and masks phone numbers for display.
 */
package app.util;

import android.text.TextUtils;

import app.crypto.core.DigestUtil;

import java.util.Random;

/**
 * 手机相关
 */
public class PhoneUtils {

    private static String sFallbackId;

    /**
     * 获取本机唯一标识
     */
    public static String getUniqueId() {
        // 依次尝试deviceId、serial
        String uid = DeviceInfo.getDeviceId(UiUtils.getAppContext());
        if (!TextUtils.isEmpty(uid)) return uid;
        uid = DeviceInfo.getSerial();
        if (!TextUtils.isEmpty(uid)) return uid;
        //都取不到时，使用当前时间和随机数生成
        synchronized (PhoneUtils.class) {
            // Reached only when the device id and the serial are both empty; the value is built
            // once under the class lock, so it stays the same for this process but not across
            // restarts.
            if (sFallbackId == null) {
                sFallbackId = DigestUtil.md5Hex(String.valueOf(new Random().nextInt(1000000)) + String.valueOf(System.currentTimeMillis()));
            }
            return sFallbackId;
        }
    }

    /**
     * 手机号脱敏
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        try {
            // Every 3-4-4 digit run is masked, e.g. 12345678901 becomes 123****8901; shorter
            // numbers come back unchanged.
            String newPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            return newPhone;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return phone;
    }
}
