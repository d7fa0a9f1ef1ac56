/*
 * Keeps one lazily created JsonUtils singleton, guarded by double-checked locking, holding a
 * shared Gson; getGson creates a new Gson only if the field is null.
 */
package app.util;

import com.google.gson.Gson;

public class JsonUtils {

  private static JsonUtils instance;
  private Gson gson = new Gson();

  public static JsonUtils getInstance() {
    if (instance == null) {
      synchronized (JsonUtils.class) {
        if (instance == null) {
          instance = new JsonUtils();
        }
      }
    }
    return instance;
  }

  public Gson getGson() {
    if (gson == null) {
      gson = new Gson();
    }
    return gson;
  }
}
