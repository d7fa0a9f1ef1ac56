package app.util;

public class JsonUtils {

  private static JsonUtils instance;
  private c.f.b.e_2 gson = new c.f.b.e_2();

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

  public c.f.b.e_2 getGson() {
    // If the instance is cleared, a new one is built on the next call.
    if (gson == null) {
      gson = new c.f.b.e_2();
    }
    return gson;
  }
}
