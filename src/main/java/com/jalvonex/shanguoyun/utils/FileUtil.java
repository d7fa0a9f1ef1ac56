/*
 * Static file helpers for checking image extensions, creating a folder and a .nomedia marker,
 * listing one directory level, checking whether paths exist, and writing a Bitmap as a JPEG.
 * Failures are mostly printed and turned into a false or empty result instead of being thrown;
 * only the Bitmap savers pass on IOException.
 */
package com.jalvonex.shanguoyun.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {


    public enum FileType {
        ALL, IMG
    }

    /**
     * Compares the lowercased text after the last dot, so "a.PNG" matches. With no dot,
     * lastIndexOf gives -1 and the whole name is compared, so a bare "png" also matches.
     */
    public static boolean isImageFile(String fName) {
        String fileEnd = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        return (fileEnd.equals("jpg") || fileEnd.equals("gif") || fileEnd.equals("png") || fileEnd.equals("jpeg") || fileEnd.equals("bmp"));
    }

    /**
     * 创建文件夹
     */
    public static void createDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last path level, so the parent must already exist; its result
            // is ignored.
            file.mkdir();
        }
    }

    public static void createNoMediaFile(String path) {
        try {
            // If the folder is missing, the IOException is printed and swallowed; an existing
            // .nomedia file is left as it is.
            new File(path, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 遍历指定目录下的所有文件
     */
    public static List<String> listFiles2(String path, FileType fileType) {
        // Lists only the direct entries, subdirectories included. When listFiles returns null (not
        // a directory, or a read error), the result is an empty list. Any fileType other than IMG,
        // including null, adds every entry.
        List<String> result = new ArrayList<>();
        try {
            File temp = new File(path);
            File[] tempList = temp.listFiles();

            if (null == tempList) {
                return result;
            }

            for (int i = 0; i < tempList.length; i++) {
                File item = tempList[i];
                if (fileType == FileType.IMG) {
                    if (isImageFile(item.getPath())) {
                        result.add(item.getPath());
                    }
                } else if (fileType == FileType.ALL) {
                    result.add(item.getPath());
                } else {
                    result.add(item.getPath());
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean fileExists(File f) {
        if (f == null) {
            return false;
        }

        try {
            return f.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isPathExists(String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * 保存Bitmap至指定路径
     *
     * @throws IOException
     */
    public static boolean saveBitmap(String path, Bitmap bm, String fileName, boolean isfileNameAFullName) throws IOException {
        return saveBitmapWithQuality(path, bm, fileName, isfileNameAFullName, 80);
    }

    /**
     * 保存Bitmap至指定路径
     *
     * @param quality             保存图片的质量(0-100)
     * @throws IOException
     */
    public static boolean saveBitmapWithQuality(String path, Bitmap bm, String fileName, boolean isfileNameAFullName, int quality) throws IOException {
        // A quality outside 0..100 returns false before anything touches the disk.
        if (quality < 0 || quality > 100) {
            return false;
        }
        File tempFile = new File(path);
        if (!tempFile.exists()) {
            tempFile.mkdir();
        }
        File myCaptureFile;
        // When the name is a full path, the path argument only decides which folder is created.
        if (isfileNameAFullName) {
            myCaptureFile = new File(fileName);
        } else {
            // Joined without a separator, so the path needs a trailing one: "/sdcard/pics/" +
            // "a.jpg".
            myCaptureFile = new File(path + fileName);
        }

        // The file is opened, and created or truncated, before the bitmap is checked, so a null
        // bitmap still leaves an empty file and returns false. Output is always JPEG, whatever the
        // file extension.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            if (bm != null) {
                bm.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bos.flush();
                return true;
            }
            return false;
        } finally {
            bos.close();
        }
    }
}
