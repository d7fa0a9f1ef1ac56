/*
 * Build constants fixed at compile time: a release build with debugging off, version code 1 and
 * version name 1.0.
 */
package app.config;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvonex.shanguoyun";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
