/*
 * Extracts a file extension from a URL or path and checks it against fixed lists of extensions for
 * images, bitmaps, GIF, PDF and office documents; it also builds a display name for a file.
 * getFileSuffix is the common step: getFileName appends its result to a title, and isSuffixAllowed
 * compares it, ignoring case, with a '|'-separated list that each is...File method supplies.
 * Runtime errors are caught and printed, and the methods fall back to an empty suffix, false or a
 * timestamped name instead of throwing.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;

public class FileSuffixUtils {
    /**
     * Entries are joined with '|' because isSuffixAllowed splits lists on that character. They are
     * lower case, but matching ignores case, so "PNG" passes too.
     */
    private static final String IMAGE_SUFFIXES = "png|jpg|jpeg|webp|bmp|gif|tif|tiff|exif|svg|ico";
    private static final String BITMAP_SUFFIXES = "png|jpg|jpeg|bmp";
    private static final String GIF_SUFFIX = "gif";
    private static final String PDF_SUFFIX = "pdf";
    private static final String WORD_SUFFIXES = "doc|docx";
    private static final String PPT_SUFFIXES = "ppt|pptx";
    private static final String EXCEL_SUFFIXES = "xls|xlsx";
    /**
     * Resolves to "doc|docx|ppt|pptx|xls|xlsx", so isOfficeFile is true whenever isWordFile,
     * isPptFile or isExcelFile is.
     */
    private static final String OFFICE_SUFFIXES = WORD_SUFFIXES + "|" + PPT_SUFFIXES + "|" + EXCEL_SUFFIXES;

    /**
     * A non-empty title wins and gets the URL's extension appended: title "report" with
     * "files/a.pdf" gives "report.pdf", or just "report" when there is no extension. Without a
     * title, the text after the last '/' is used, so a URL without '/' comes back whole and one
     * ending in '/' gives "".
     */
    public static String getFileName(String title, String url) {
        String fileName;
        if (StringUtils.isNotEmpty(title)) {
            try {
                StringBuffer buffer = new StringBuffer();
                buffer.append(title);
                String suffix = getFileSuffix(url);
                if (StringUtils.isNotEmpty(suffix)) {
                    buffer.append("." + suffix);
                }
                return buffer.toString();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (StringUtils.isNotEmpty(url)) {
            try {
                int start = url.lastIndexOf("/") + 1;
                fileName = url.substring(start);
                Logger.logGeneral("文件名为：" + fileName);
                return fileName;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return "文件" + System.currentTimeMillis();
    }

    public static String getFileSuffix(String url) {
        if (StringUtils.isEmpty(url)) {
            // 字符串为空
            return "";
        }
        try {
            // String.split drops trailing empty strings, so a URL ending in "dir/" yields "dir" as
            // its last element, and "/" alone yields an empty array. Index -1 then throws, and the
            // catch below returns "". An address with no path, such as scheme plus "h.example",
            // gives the suffix "example".
            String[] split = url.split("/");
            String newUrl = split[split.length - 1];
            if (StringUtils.isNotEmpty(newUrl) && newUrl.contains(".")) {
                String[] endWith = newUrl.split("\\.");
                if (endWith != null && endWith.length > 0) {
                    // Only the text after the last dot counts, and its case is kept:
                    // "photo.final.JPG" gives "JPG", and "x.png?v=1" gives "png?v=1" because query
                    // strings are not stripped. A segment made only of dots splits to an empty
                    // array and falls through to "".
                    String result = endWith[endWith.length - 1];
                    Logger.logSuffix(url + "后缀为" + result);
                    return result;
                }
            }
            Logger.logSuffix(url + "无后缀");
            return "";
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Logger.logSuffix(url + "无后缀");
        return "";
    }

    /**
     * Returns false for an empty list, an empty URL or a URL without an extension. For example,
     * "a/b.PNG" checked against IMAGE_SUFFIXES splits the list into eleven entries and matches
     * "png" ignoring case, so the result is true.
     */
    public static boolean isSuffixAllowed(String suffixes, String fileUrl) {
        if (StringUtils.isEmpty(fileUrl) || StringUtils.isEmpty(suffixes)) {
            return false;
        }
        try {
            String suffix = getFileSuffix(fileUrl);
            if (StringUtils.isNotEmpty(suffix)) {
                if (suffixes.contains("|")) {
                    // The pattern is escaped because split takes a regular expression, where a
                    // bare '|' would match the empty string and split between every character.
                    String[] imageSuffixes = suffixes.split("\\|");
                    for (int i = 0; i < imageSuffixes.length; i++) {
                        String imageSuffix = imageSuffixes[i];
                        if (suffix.equalsIgnoreCase(imageSuffix)) {
                            Logger.logSuffix(fileUrl + "有效后缀为" + suffix);
                            return true;
                        }
                    }
                } else {
                    boolean result = suffix.equalsIgnoreCase(suffixes);
                    if (result) {
                        Logger.logSuffix(fileUrl + "有效后缀为" + suffix);
                    } else {
                        Logger.logSuffix(fileUrl + "无效后缀");
                    }
                    return result;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Logger.logSuffix(fileUrl + "无效后缀");
        return false;
    }

    public static boolean isExcelFile(String fileUrl) {
        return isSuffixAllowed(EXCEL_SUFFIXES, fileUrl);
    }

    public static boolean isGifFile(String fileUrl) {
        return isSuffixAllowed(GIF_SUFFIX, fileUrl);
    }

    public static boolean isOfficeFile(String fileUrl) {
        return isSuffixAllowed(OFFICE_SUFFIXES, fileUrl);
    }

    public static boolean isPdfFile(String fileUrl) {
        return isSuffixAllowed(PDF_SUFFIX, fileUrl);
    }

    /**
     * The bitmap list holds only png, jpg, jpeg and bmp, so a gif or webp URL passes isImageFile
     * but not isBitmapFile.
     */
    public static boolean isBitmapFile(String fileUrl) {
        return isSuffixAllowed(BITMAP_SUFFIXES, fileUrl);
    }

    public static boolean isImageFile(String fileUrl) {
        return isSuffixAllowed(IMAGE_SUFFIXES, fileUrl);
    }

    public static boolean isPptFile(String fileUrl) {
        return isSuffixAllowed(PPT_SUFFIXES, fileUrl);
    }

    public static boolean isWordFile(String fileUrl) {
        return isSuffixAllowed(WORD_SUFFIXES, fileUrl);
    }
}
