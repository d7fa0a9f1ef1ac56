/*
 * Converts amounts held as fen strings into yuan text with two decimals.
 */
package app.util;

import java.util.Locale;

/**
 * 金额工具：服务端金额以分为单位的字符串
 */
public class MoneyUtils {

    /**
     * 分转元并拆成整数部分和小数部分，如"1250"为{"12", ".50"}，空或非数字为{"0", ".00"}
     */
    public static String[] splitAmount(String fen) {
        // Divides by 100 before formatting, so "5" becomes 0.05 and yields {"0", ".05"}.
        String yuan = formatMoney(String.valueOf(RegexUtils.parseDouble(fen) / 100.0));
        int dot = yuan.indexOf('.');
        return new String[]{yuan.substring(0, dot), yuan.substring(dot)};
    }

    /**
     * 元保留两位小数，如"12.5"为"12.50"
     */
    public static String formatMoney(String yuan) {
        return String.format(Locale.US, "%.2f", RegexUtils.parseDouble(yuan));
    }

    public static double multiply(long value, double times) {
        // A plain double product with no rounding: multiply(3, 0.1) is only about 0.3 because of
        // binary error.
        return value * times;
    }
}
