/*
 * Converts string maps to org.json objects and back, turning each value into a string.
 */
package app.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Map与JSONObject互转
 */
public class JsonUtils2 {

    public static JSONObject toJsonObject(Map<String, String> map) {
        return new JSONObject(map);
    }

    public static HashMap<String, String> toMap(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString coerces non-string values, so a number 12 comes back as "12" and a nested
            // object becomes its JSON text.
            map.put(key, json.optString(key));
        }
        return map;
    }
}
