/*
 * Two lenient string decoders that return "" for null or empty input. parseJson reads the first
 * JSON value and writes it back as text, and urlDecode percent-decodes as UTF-8.
 */
package app.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONTokener;

public class StringDecoder {
    public static String parseJson(final String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        }

        try {
            // nextValue reads only the first value. For example, {"a": 1} trailing yields {"a":1},
            // and an unquoted word comes back as that word. Any caught failure returns the marker
            // prefix followed by the input.
            return new JSONTokener(dataStr).nextValue().toString();
        } catch (RuntimeException | JSONException e) {
            e.printStackTrace();
            return "--转换错误--" + dataStr;
        }
    }

    public static String urlDecode(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        }

        String decode = dataStr;
        try {
            // If decoding throws, the original input is returned unchanged.
            decode = URLDecoder.decode(dataStr, "UTF-8");
        } catch (UnsupportedEncodingException | RuntimeException e) {
            e.printStackTrace();
        }
        return decode;
    }
}
