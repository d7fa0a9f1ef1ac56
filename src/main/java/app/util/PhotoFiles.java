/*
 * Creates the app's directories and keeps a placeholder PNG, decoded from a drawable resource, in
 * the image directory. getPhotoPath checks for the file and calls savePlaceholderPhoto when it is
 * missing. savePlaceholderPhoto runs ensureDirs and then the private saveBitmap writer.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.utils.FileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 照片文件操作工具类
 */

public class PhotoFiles {
    private static final String PHOTO_FILE_NAME = "addPhotoPic.png";
    private static final String PHOTO_DIR = AppPaths.IMAGE_DIR;

    /**
     * 确保本地文件夹存在
     */
    public static void ensureDirs() {
        // mkdir makes a single level and its result is not checked, so the root is created first,
        // and a directory whose parent is missing stays absent.
        File rootDir = new File(AppPaths.ROOT_DIR);
        if (!rootDir.exists()) rootDir.mkdir();
        File photoDir = new File(AppPaths.IMAGE_DIR);
        if (!photoDir.exists()) photoDir.mkdir();
        File cacheDir = new File(AppPaths.CACHE_DIR);
        if (!cacheDir.exists()) cacheDir.mkdir();
        File tempDir = new File(AppPaths.TEMP_DIR);
        if (!tempDir.exists()) tempDir.mkdir();
        try {
            // A .nomedia file keeps the media scanner from indexing these folders; createNewFile
            // returns false when the file already exists.
            boolean b = new File(photoDir, ".nomedia").createNewFile();
            Logger.logDebugTagged("lrm", "bb=" + b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            new File(tempDir, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本地占位图地址，若不存在自动保存占位图
     */
    public static String getPhotoPath() {
        // The path is plain concatenation, so IMAGE_DIR has to end with a separator; it is
        // returned even when saving the placeholder failed.
        String imgUrl = PHOTO_DIR + PHOTO_FILE_NAME;
        if (!FileUtil.isPathExists(imgUrl)) {
            savePlaceholderPhoto();
        }
        return imgUrl;
    }


    /**
     * 保存占位图， 提供外部调用
     */
    public static boolean savePlaceholderPhoto() {
        ensureDirs();
        boolean saveSuccess = false;
        Bitmap bitmap = BitmapFactory.decodeResource(UiUtils.getResources2(), R.drawable.add_gray);
        try {
            saveSuccess = saveBitmap(PHOTO_DIR, bitmap, PHOTO_FILE_NAME, false, 100);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return saveSuccess;
    }

    /**
     * 保存bitmap图片
     *
     * @param path               图片生成路径
     * @param bitmap             图片
     * @param bitmapName         图片名称
     * @param isPathContainsFile 为true时 bitmapName 为完整路径，否则拼接在 path 之后
     * @param quality            图片质量
     */
    private static boolean saveBitmap(String path, Bitmap bitmap, String bitmapName, boolean isPathContainsFile, int quality) throws IOException {
        // A quality outside 0..100 returns false before anything touches the disk.
        if (quality < 0 || quality > 100) return false;

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File bitmapFile;
        if (isPathContainsFile) {
            bitmapFile = new File(bitmapName);
        } else {
            bitmapFile = new File(path + bitmapName);
        }
        // The file is opened, which creates or empties it, before the null check, so a null bitmap
        // leaves an empty file and returns false; the finally block closes the stream on every
        // path.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(bitmapFile));
        try {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();
                return true;
            }
            return false;
        } finally {
            bos.close();
        }
    }
}
