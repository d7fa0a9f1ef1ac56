package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo {

  /**
   * Empty means "not known yet" to getRealIp. A failed background lookup stores "" again, so the
   * next getRealIp call starts another lookup.
   */
  private static String cachedIp = "";
  /**
   * Null until getMac or getMacFromInterfaces fills it. Once it is non-empty, getMac returns it
   * without probing again.
   */
  private static String cachedMac = null;
  // 0-255.0-255.0-255.0-255
  private static final Pattern IP_PATTERN = Pattern.compile(
    "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

  /**
   * Called at the end of the background lookup in getRealIp, which passes "" when nothing was
   * found.
   */
  public static String setRealIp(String ip) {
    cachedIp = ip;
    return cachedIp;
  }

  public static String getAndroidId(Context context) {
    try {
      // Any exception, such as a null context, turns into an empty string.
      return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * IMEI等设备号，需要READ_PHONE_STATE权限；无权限或取不到时为空串
   */
  @SuppressLint({"MissingPermission", "HardwareIds"})
  public static String getDeviceId(Context context) {
    try {
      return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 硬件序列号，系统不提供（"unknown"）时为空串
   */
  public static String getSerial() {
    return Build.UNKNOWN.equals(Build.SERIAL) ? "" : Build.SERIAL;
  }

  public static String getBrand() {
    return Build.BRAND;
  }

  /**
   * 获取系统ip
   *
   * @param context context
   * @return ip
   */
  public static String getLocalIp(Context context) {
    // Returned unchanged when neither network reports connected or when a lookup step throws.
    String ip = "0.0.0.0";
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
      // Mobile is tested first, so when both networks report connected, the interface scan is used
      // rather than the Wi-Fi info.
      NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      if (gprs != null && gprs.isConnected()) {
        String interfaceIp = getLocalIpFromInterfaces();
        if (interfaceIp != null) {
          ip = interfaceIp;
        }
      } else if (wifi.isConnected()) {
        WifiManager wifiManager =
          (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiInfo packs the address into an int with the first octet in the low byte, which
        // intToIp unpacks.
        int ipAddress = wifiInfo.getIpAddress();
        ip = intToIp(ipAddress);
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    Logger.logUnimpossible("ip(local)=" + ip);
    return ip;
  }

  private static String getLocalIpFromInterfaces() {
    Enumeration en;
    try {
      en = NetworkInterface.getNetworkInterfaces();
      while (en.hasMoreElements()) {
        NetworkInterface anInterface = (NetworkInterface) en.nextElement();
        Enumeration enumIpAddr = anInterface.getInetAddresses();
        ArrayList addressList = Collections.list(enumIpAddr);
        for (Object anAddressList : addressList) {
          InetAddress inetAddress = (InetAddress) anAddressList;
          // Interfaces and addresses are visited in the order the platform lists them. IPv6
          // addresses fail isValidIp, so the first loopback-free IPv4 address wins.
          if (!inetAddress.isLoopbackAddress()) {
            String hostAddress = inetAddress.getHostAddress();
            if (isValidIp(hostAddress)) {
              return hostAddress;
            }
          }
        }
      }
    } catch (SocketException e) {
      e.printStackTrace();
    }
    // Null when no interface has a usable IPv4 address or the interface listing throws.
    return null;
  }

  private static String getMacFromWifi(Context context) {
    String mac = null;
    try {
      WifiInfo info = getWifiInfo(context);
      if (info != null) {
        mac = info.getMacAddress();
        if (mac != null) {
          mac = mac.toLowerCase(Locale.getDefault());
        }
      }
    } catch (Exception e) {
    }
    // Never null, so after this fallback getMac's cache is non-empty and later calls skip probing.
    return mac == null ? "00:00:00:00:00:00" : mac;
  }

  private static String getMac(Context context) {
    if (!TextUtils.isEmpty(cachedMac)) {
      return cachedMac;
    }
    // getMacFromInterfaces also writes cachedMac itself, so this assignment stores the same value
    // it set.
    cachedMac = getMacFromInterfaces();
    if (TextUtils.isEmpty(cachedMac)) {
      cachedMac = getMacFromWifi(context);
    }
    return cachedMac;
  }

  public static String getProcessName(int pid) {
    BufferedReader reader = null;
    try {
      // cmdline holds the process arguments separated by NUL bytes. readLine reads up to a
      // newline, and trim then strips trailing NULs, e.g. "com.app:remote\0" becomes
      // "com.app:remote".
      reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
      String processName = reader.readLine();
      if (processName != null && !TextUtils.isEmpty(processName)) {
        processName = processName.trim();
      }
      return processName;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
    return null;
  }

  public static String getModel() {
    return Build.MODEL;
  }

  public static String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  public static String getMacAddress() {
    try {
      // Normalizes to upper-case hex without separators: "aa:bb:cc:dd:ee:ff" becomes
      // "AABBCCDDEEFF". A RuntimeException, for example from a null app context, gives "".
      return getMac(UiUtils.getAppContext()).replaceAll(":", "").toUpperCase();
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 通过Wifi获取Wifi的信息<br>
   * <br>
   *
   * @return WifiInfo
   */
  private static WifiInfo getWifiInfo(Context context) {
    // Null when the Wi-Fi service is unavailable or the call throws.
    WifiInfo info = null;
    try {
      final WifiManager wifiManager =
        (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      if (wifiManager != null) {
        info = wifiManager.getConnectionInfo();
      }
    } catch (Exception e) {
    }
    return info;
  }

  private static String getMacFromInterfaces() {
    try {
      // Every interface with a hardware address is formatted, but only wlan0's is stored. Without
      // a wlan0, cachedMac keeps its previous value, which is null on the first call.
      for (final Enumeration<NetworkInterface> eni = NetworkInterface.getNetworkInterfaces(); eni.hasMoreElements(); ) {
        final NetworkInterface ni = eni.nextElement();
        final byte[] mac = ni.getHardwareAddress();
        if (mac == null || mac.length == 0) {
          continue;
        }

        final StringBuilder builder = new StringBuilder();
        for (byte b : mac) {
          // %02X prints a negative byte as its unsigned value: bytes {0x0A, -1} build "0A:FF:",
          // and the trailing colon is removed below, giving "0A:FF".
          builder.append(String.format("%02X:", b));
        }

        if (builder.length() > 0) {
          builder.deleteCharAt(builder.length() - 1);
        }
        final String macStr = builder.toString();
        if (ni.getName().equals("wlan0")) {
          // Lower-cased to match the case getMacFromWifi produces.
          cachedMac = macStr.toLowerCase();
        }
      }
    } catch (Exception e) {
    }
    return cachedMac;
  }

  private static String intToIp(int i) {
    return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
  }

  private static boolean isValidIp(final String ip) { //检查ip是否合格
    return IP_PATTERN.matcher(ip).matches();
  }

  public static String getRealIp(final String fromWhere) {
    try {
      if (!TextUtils.isEmpty(cachedIp)) {
        Logger.logIp(fromWhere + " ip(real)=" + cachedIp);
        return cachedIp;
      } else {
        // On a cache miss the lookup runs asynchronously and this call returns the local IP at
        // once, so only later calls see the public address. Each call made while the cache is
        // empty submits another lookup. execute needs ThreadPoolManager2.init to have run;
        // otherwise the NullPointerException from the null pool lands in the outer catch.
        ThreadPoolManager2.getInstance().execute(new Runnable() {
          @Override
          public void run() {
            InputStream is = null;
            BufferedReader br = null;
            HttpURLConnection conn = null;
            String result = "";
            try {
              URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
              conn = (HttpURLConnection) url.openConnection();
              // Each timeout is 5 seconds, so a stalled connect plus read can hold the pool thread
              // for about 10 seconds.
              conn.setReadTimeout(5000);
              conn.setConnectTimeout(5000);
              // Any non-200 response leaves result as "".
              if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                StringBuilder sb = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null) {
                  sb.append(line + "\n");
                }
                Matcher m = Pattern
                  .compile(
                    "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}"
                      + "(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))")
                  .matcher(sb.toString());
                while (m.find()) {
                  result = m.group();
                  break;
                }
              }
            } catch (MalformedURLException e) {
              e.printStackTrace();
            } catch (IOException e) {
              e.printStackTrace();
            } catch (RuntimeException e) {
              e.printStackTrace();
            } finally {
              try {
                if (is != null) {
                  is.close();
                }
                if (conn != null) {
                  conn.disconnect();
                }
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
            // Runs after failures too, storing "" so the cache still reads as unknown.
            setRealIp(result);
          }
        });
        String result = getLocalIp(UiUtils.getAppContext());
        Logger.logIp(fromWhere + " ip(init1)=" + result);
        return result;
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      // Reached when scheduling or logging throws; it answers with the local IP just like a cache
      // miss.
      String result = getLocalIp(UiUtils.getAppContext());
      Logger.logIp(fromWhere + " ip(init2)=" + result);
      return result;
    }
  }
}
