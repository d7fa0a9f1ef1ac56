/*
 * Appends resize or circle-crop query parameters to http(s) image URLs, clamping the size sent in
 * the x-oss-process parameter to 4096. Null or empty URLs become empty strings. Negative sizes and
 * URLs that do not start with http come back unchanged.
 */
package app.util;

import android.text.TextUtils;

/**
 * 根据规则在图片url中添加不同的参数
 */
public class ImageUrlUtils {

    private static final int MAX_SIZE = 4096;

    /**
     * 图片宽度不能大于4096
     */
    public static String appendWidthParam(String url, int width) {
        if (TextUtils.isEmpty(url))
            return "";
        if (width < 0) {
            return url;
        }
        if (!isHttpUrl(url)) {
            return url;
        }
        // A URL that already carries a resize parameter is returned as is, so repeated calls do
        // not append a second one.
        if (url.contains("x-oss-process=image/resize")) {
            return url;
        }
        int cropWidth = width > MAX_SIZE ? MAX_SIZE : width;
        if (url.contains("?")) {
            return url + "&imageView2/0/w/" + width + "&x-oss-process=image/resize,w_" + cropWidth;
        } else {
            return url + "?imageView2/0/w/" + width + "&x-oss-process=image/resize,w_" + cropWidth;
        }
    }

    public static String appendHeightParam(String url, int height) {
        if (TextUtils.isEmpty(url))
            return "";
        if (height < 0) {
            return url;
        }
        if (!isHttpUrl(url)) {
            return url;
        }

        // Unlike the width variant, this does not check for an existing resize parameter, so
        // calling it twice appends the parameters twice.
        int cropHeight = height > MAX_SIZE ? MAX_SIZE : height;
        if (url.contains("?")) {
            return url + "&imageView2/0/h/" + height + "&x-oss-process=image/resize,h_" + cropHeight;
        } else {
            return url + "?imageView2/0/h/" + height + "&x-oss-process=image/resize,h_" + cropHeight;
        }
    }

    public static String appendMaxWidthParam(String url) {
        return appendWidthParam(url, MAX_SIZE);
    }

    public static String appendCircleCropParam(String url, int width) {
        if (TextUtils.isEmpty(url))
            return "";
        if (width < 0) {
            return url;
        }
        if (!isHttpUrl(url)) {
            return url;
        }
        if (url.contains("x-oss-process=image/resize")) {
            return url;
        }
        // The clamped value is used for height, width and radius. Example: width 200 on a URL
        // without a query appends
        // ?x-oss-process=image/resize,m_mfit,h_200,w_200/circle,r_200/format,png.
        width = width > MAX_SIZE ? MAX_SIZE : width;
        if (url.contains("?")) {
            return url + "&x-oss-process=image/resize,m_mfit,h_" + width + ",w_" + width + "/circle,r_" + width + "/format,png";
        } else {
            return url + "?x-oss-process=image/resize,m_mfit,h_" + width + ",w_" + width + "/circle,r_" + width + "/format,png";
        }
    }

    private static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        // Any string starting with http matches, so https URLs pass too.
        if (!url.startsWith("http"))
            return false;
        return true;
    }
}
