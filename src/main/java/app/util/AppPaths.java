/*
 * Path strings for one app folder on external storage, resolved once when the class loads; nothing
 * here creates the folders.
 */
package app.util;

import android.os.Environment;

/**
 * 应用在外部存储上的目录，均以"/"结尾；与FileUtils同在panda_earn下
 */
public class AppPaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/panda_earn/";
    public static final String IMAGE_DIR = ROOT_DIR + "Image/";
    public static final String CACHE_DIR = ROOT_DIR + "Cache/";
    public static final String TEMP_DIR = ROOT_DIR + "Temp/";
}
