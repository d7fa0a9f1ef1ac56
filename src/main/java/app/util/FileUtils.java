/*
 * Groups file and storage helpers: formatting byte counts, writing bytes to a file and requesting
 * a media scan, copying files, creating the app's folders on external storage, naming picture
 * files, reading text files, and classifying content URIs by authority and images by extension.
 * Size queries go through getFileSize or getFileSizeByUnit. These sum a directory recursively
 * through getDirectorySize or measure one file through getFileLength, then render the byte count
 * with formatFileSize or convertSize. createAppDirs builds the panda_earn folder with Cache, Pic
 * and Pic2 beneath it. createPicPath names files in Pic or Pic2 but creates no folder. Most
 * methods catch and print exceptions and return a default value.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

public class FileUtils {
    public static final String LOG_TAG = "FileUtils";
    private static final String APP_DIR_NAME = "panda_earn";
    private static final String PIC_DIR = "/Pic/";
    private static final String PIC2_DIR = "/Pic2/";
    /**
     * Unit selectors for convertSize; any other value leaves its result at 0.
     */
    public static final int SIZE_B = 1;
    public static final int SIZE_KB = 2;
    public static final int SIZE_MB = 3;
    public static final int SIZE_GB = 4;

    private FileUtils() {

    }


    /**
     * Divides by 1024, 1024² or 1024³, then rounds to two decimals by formatting with "#.00" and
     * parsing the text back. For 1536 bytes with SIZE_KB the quotient 1.5 prints as "1.50" and
     * returns 1.5. For 512 bytes in KB it prints as ".50", since the pattern has no required
     * integer digit, which still parses to 0.5.
     */
    private static double convertSize(long fileS, int sizeType) {
        DecimalFormat df = new DecimalFormat("#.00");
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
        }
        return fileSizeLong;
    }

    /**
     * Picks the largest unit the value reaches: 500 gives "500.00B", 1536 gives "1.50KB", and
     * 1048576 gives "1.00MB". Zero is handled first because "#.00" would print it as ".00".
     */
    private static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Same thresholds as formatFileSize, but with a space before the unit and no zero case, so 0
     * prints as ".00 B" and 2048 as "2.00 KB".
     */
    public static String formatFileSizeWithSpace(long lenght) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (lenght < 1024) {
            return df.format((double) lenght) + " B";
        } else if (lenght < 1048576) {
            return df.format((double) lenght / 1024) + " KB";
        } else if (lenght < 1073741824) {
            return df.format((double) lenght / 1048576) + " MB";
        } else {
            return df.format((double) lenght / 1073741824) + " GB";
        }
    }

    /**
     * Creates the whole directory chain with mkdirs, writes the bytes through a buffer, then
     * broadcasts a scan request with a file URI for the new file. Any failure is printed and the
     * method returns normally, so the caller gets no signal of success.
     */
    public static void saveAndScanFile(Activity activity, byte[] bytes, String directory, String fileName) {
        FileOutputStream out = null;
        BufferedOutputStream bfos = null;
        try {
            File file;
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(directory + File.separator + fileName);
            out = new FileOutputStream(file);
            bfos = new BufferedOutputStream(out);
            bfos.write(bytes);
            Uri contentUri = Uri.fromFile(file);
            // The scan broadcast carries no receiver permission, so the system media scanner
            // gets it.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream flushes its remaining bytes into out and closes out as
            // well, so the second close below repeats a finished close.
            if (bfos != null) {
                try {
                    bfos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void copyFile(@NonNull String pathFrom, @NonNull String pathTo) {
        // Checked first because opening a FileOutputStream on the source would truncate it to zero
        // bytes before anything is read. The test ignores case, so paths differing only in letter
        // case are also treated as the same.
        if (pathFrom.equalsIgnoreCase(pathTo)) {
            return;
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(new File(pathFrom)).getChannel();
            outChannel = new FileOutputStream(new File(pathTo)).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inChannel != null) {
                try {
                    inChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each folder is made with mkdir, which creates a single level, so the app folder has to come
     * before Cache, Pic and Pic2, as the order below does. A failed step does not stop the rest;
     * folders beneath a missing parent then fail as well.
     */
    public static void createAppDirs() {
        String picPath = Environment.getExternalStorageDirectory().getPath() + "/" + APP_DIR_NAME + PIC_DIR;
        String pic2Path = Environment.getExternalStorageDirectory().getPath() + "/" + APP_DIR_NAME + PIC2_DIR;
        String cachePath = Environment.getExternalStorageDirectory().getPath() + "/" + APP_DIR_NAME + "/Cache/";
        String appPath = Environment.getExternalStorageDirectory().getPath() + "/" + APP_DIR_NAME + "/";
        File appDir = new File(appPath);
        // 生成应用目录
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File cacheDir = new File(cachePath);
        // 生成缓存目录
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        // 生成Pic目录
        File picDir = new File(picPath);
        if (!picDir.exists()) {
            picDir.mkdir();
        }
        // 生成Pic2目录
        File pic2Dir = new File(pic2Path);
        if (!pic2Dir.exists()) {
            pic2Dir.mkdir();
        }
        try {
            // A .nomedia file makes the media scanner skip its folder, so Cache and Pic2 stay out
            // of gallery apps while Pic stays visible. createNewFile returns false when the file
            // already exists, so repeat calls change nothing.
            File noMedia = new File(cachePath, ".nomedia");
            noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            File noMedia = new File(pic2Path, ".nomedia");
            noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the text after the last dot of the file name, keeps its case and prefixes "image/":
     * "a.GIF" gives "image/GIF", "doc.pdf" gives "image/pdf", and a name without a dot gives
     * "image/" plus the whole name. An empty path keeps the default "image/jpeg".
     */
    public static String getMimeType(String url) {
        String type = "image/jpeg";
        try {
            if (!TextUtils.isEmpty(url)) {
                File file = new File(url);
                String name = file.getName();
                type = "image/" + name.substring(name.lastIndexOf(".") + 1, name.length());
            }
        } catch (Exception ex) {

        }
        return type;
    }

    /**
     * The suffix argument is a URL or path whose extension is reused when it is on the image list.
     * For example, createPicPath(true, "x.png") gives ".../panda_earn/Pic/Pic_<millis>.png", while
     * "x.pdf" or a name without an extension falls back to jpg. The show flag picks Pic, which the
     * scanner indexes, or Pic2, which createAppDirs marks with .nomedia.
     */
    public static String createPicPath(boolean show, String suffix) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + APP_DIR_NAME;
        if (show) {
            path += PIC_DIR;
        } else {
            path += PIC2_DIR;
        }
        String fileSuffix = FileSuffixUtils.getFileSuffix(suffix);
        if (TextUtils.isEmpty(fileSuffix) || !FileSuffixUtils.isImageFile(suffix)) {
            fileSuffix = "jpg";
        }
        String fileName = "Pic_" + System.currentTimeMillis() + "." + fileSuffix;
        return path + fileName;
    }

    /**
     * Returns false both when nothing exists at the path and when File.delete fails, for instance
     * on a directory that still holds entries.
     */
    public static boolean deleteFile(String path) {
        boolean result = false;
        File file = new File(path);
        if (file.exists()) {
            result = file.delete();
        }
        return result;
    }

    /**
     * An exception leaves length at 0, giving "0B". A path that does not exist also reports "0B",
     * after getFileLength has created an empty file there.
     */
    public static String getFileSize(String path) {
        File file = new File(path);
        String fileSize = "";
        long length = 0;
        try {
            if (file.isDirectory()) {
                length = getDirectorySize(file);
            } else {
                length = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fileSize = formatFileSize(length);
        return fileSize;
    }

    /**
     * tag is one of the SIZE_ constants: a 3 MB file with SIZE_MB gives 3.0, and an unknown tag
     * gives 0.
     */
    private static double getFileSizeByUnit(String path, int tag) {
        File file = new File(path);
        long length = 0;
        try {
            if (file.isDirectory()) {
                length = getDirectorySize(file);
            } else {
                length = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertSize(length, tag);
    }

    /**
     * Creates an empty file when the path does not exist, so asking for a size has that side
     * effect. getExistingFileLength leaves the disk unchanged. The size is read through
     * File.length(), which returns a long.
     */
    public static long getFileLength(File file) throws Exception {
        long length = 0;
        if (file.exists()) {
            // Opening a stream first makes an unreadable file throw FileNotFoundException to the
            // caller instead of reporting a length. The try-finally closes the stream either way.
            FileInputStream stream = new FileInputStream(file);
            try {
                length = file.length();
            } finally {
                stream.close();
            }
        } else {
            file.createNewFile();
        }
        return length;
    }

    public static long getExistingFileLength(File file) throws Exception {
        long length = 0;
        if (file.exists()) {
            // The stream is opened only so that an unreadable file throws before its length is
            // read.
            FileInputStream stream = new FileInputStream(file);
            try {
                length = file.length();
            } finally {
                stream.close();
            }
        }
        return length;
    }

    private static long getDirectorySize(File direction) throws Exception {
        long size = 0;
        // listFiles returns null for a path it cannot list, and the length access then throws
        // NullPointerException. getFileSize and getFileSizeByUnit catch that, so their whole total
        // becomes 0, not a partial sum. Subdirectories are summed depth first.
        File[] directionDirectoryList = direction.listFiles();
        for (int i = 0; i < directionDirectoryList.length; i++) {
            if (directionDirectoryList[i].isDirectory()) {
                size += getDirectorySize(directionDirectoryList[i]);
            } else {
                size += getFileLength(directionDirectoryList[i]);
            }
        }
        return size;
    }

    public static File getFileFromPath(String filePath) {
        try {
            // A null filePath makes the File constructor throw NullPointerException, which is
            // caught here so the method returns null.
            File fileFromPath = new File("", filePath);
            return fileFromPath;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isDownloadsDocument(Uri uri) {
        // The constant is on the left of equals, so a null authority gives false, though a null
        // uri still throws. The same pattern is used for the external storage, media and Google
        // Photos authorities below.
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isGifOrWebp(String imgPath) {
        try {
            // Any exception from either check is swallowed and reported as false.
            if (isGif(imgPath) || isWebp(imgPath)) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGif(String imgPath) {
        // getMimeType keeps the extension's case, so lower and upper case are both listed; a mixed
        // form such as "Gif" gives false.
        String mimeType = getMimeType(imgPath);
        switch (mimeType) {
            case "image/gif":
            case "image/GIF":
                return true;
        }
        return false;
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isHttpUrl(String path) {
        // True for any non-empty string starting with "http", which already includes every "https"
        // address.
        return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"));
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isWebp(String imgPath) {
        String mimeType = getMimeType(imgPath);
        switch (mimeType) {
            case "image/webp":
            case "image/WEBP":
                return true;
        }
        return false;
    }

    /**
     * 读取文本文件中的内容为字符串
     *
     * @param strFilePath 文件路径
     */
    public static String readFileToString(String strFilePath) {
        if (TextUtils.isEmpty(strFilePath)) {
            return "";
        }
        String content = ""; //文件内容字符串
        //打开文件
        File file = new File(strFilePath);
        //如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()) {
            return "";
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                try {
                    // Without a charset argument the reader uses the platform default, which is
                    // UTF-8 on Android.
                    InputStreamReader inputreader
                            = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // readLine strips line terminators and "\n" is added back after each line,
                        // so "\r\n" endings become "\n" and a last line without a terminator gains
                        // one.
                        content += line + "\n";
                    }
                } finally {
                    instream.close();
                }
            } catch (java.io.FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // After a read error, the text gathered up to that point is returned, not an empty string.
        return content;
    }
}
