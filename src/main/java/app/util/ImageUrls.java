package app.util;

/**
 * 图片url相关工具类
 */

public class ImageUrls {

    /**
     * 拼接宽度参数
     *
     * @param url   图片url
     * @param width 宽度
     * @return 处理后的url
     */
    public static String buildUrlWidth(String url, int width) {
        // Each method forwards its arguments unchanged to ImageUrlUtils.
        return ImageUrlUtils.appendWidthParam(url, width);
    }

    /**
     * 拼接高度参数
     *
     * @param url    图片url
     * @param height 高度
     * @return 处理后的url
     */
    public static String buildUrlHeight(String url, int height) {
        return ImageUrlUtils.appendHeightParam(url, height);
    }

    /**
     * 处理图片url
     *
     * @param url 图片url
     * @return 处理后的url
     */
    public static String buildUrl(final String url) {
        return ImageUrlUtils.appendMaxWidthParam(url);
    }

    /**
     * 拼接宽高参数
     *
     * @param url            图片url
     * @param widthAndHeight 宽高
     * @return 处理后的url
     */
    public static String buildUrlSquare(String url, int widthAndHeight) {
       // One size is passed for both width and height.
       return ImageUrlUtils.appendCircleCropParam(url,widthAndHeight);
    }
}
