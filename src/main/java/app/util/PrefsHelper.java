package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

public class PrefsHelper {

    private static final String PREFS_NAME = "ghw_android";
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    /**
     * 清除全部的偏好元素
     */
    public static void clearAll() {
        editor.clear();
    }


    /**
     * 保证数据是同步写入存储
     */
    public static void commit() {
        editor.commit();
    }

    /**
     * 是否含有关键字的元素
     *
     * @param key 关键字
     * @return 已包含
     */
    public static boolean contains(String key) {
        return prefs.contains(key) || prefs.contains(key);
    }


    public static float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    /**
     * 获取整型元素
     *
     * @param key          关键字
     * @param defaultValue 默认值
     * @return 完整的元素
     */
    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * 获取长整型元素
     *
     * @param key          关键字
     * @param defaultValue 默认值
     * @return 完整的元素
     */
    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static String getString(String key) {
        return getStringOrEmpty(key);
    }

    /**
     * 获取字符串元素
     *
     * @param key          关键字
     * @param defaultValue 默认值
     * @return 完整的元素
     */
    public static String getStringWithDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 获取布尔元素
     *
     * @param key          关键字
     * @param defaultValue 默认值
     * @return 完整的元素
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * 获取所有的在偏好设置自定义的元素。
     *
     * @return 所有元素的集合
     */
    public static Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 获取字符串元素
     *
     * @param key 关键字
     * @return 完整的元素
     */
    public static String getStringOrEmpty(String key) {
        return prefs.getString(key, "");
    }

    /**
     * 根据应用Context构建操作类
     *
     * @param context 应用程序上下文
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * 插入float元素值
     *
     * @param key   关键字
     * @param value 值
     */
    public static void putFloat(String key, float value) {
        editor.putFloat(key, value);
    }

    /**
     * 插入整型元素值
     *
     * @param key   关键字
     * @param value 值
     */
    public static void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    /**
     * 插入长整型元素值
     *
     * @param key   关键字
     * @param value 值
     */
    public static void putLong(String key, long value) {
        editor.putLong(key, value);
    }

    /**
     * 插入字符串元素值
     *
     * @param key   关键字
     * @param value 值
     */
    public static void putString(String key, String value) {
        putStringOrRemove(key, value, true);
    }

    public static void putStringOrRemove(String key, String value, boolean isEncode) {
        if (prefs.contains(key)) {
            editor.remove(key);
        }
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        } else editor.remove(key);
    }

    /**
     * 插入布尔元素值
     *
     * @param key   关键字
     * @param value 值
     */
    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    /**
     * 移除指定关键字的元素
     *
     * @param keyJoin 关键字
     */
    public static void remove(String keyJoin) {
        editor.remove(keyJoin);
    }
}
