/*
 * A phone-number check, plus number parsing that returns a fallback instead of throwing.
 */
package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 格式校验和不抛异常的数字解析
 */
public class RegexUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 11位、以1开头的手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // For example, "12345678901" passes; ten digits, a leading 2 or any space fails.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * 解析失败（空或非数字）时为0
     */
    public static double parseDouble(String text) {
        try {
            // A null text throws inside the try and so also yields 0; surrounding spaces are
            // trimmed first.
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        return parseIntOrDefault(text, 0);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        try {
            // Overflow such as "99999999999", or a decimal such as "4.2", returns defaultValue.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
