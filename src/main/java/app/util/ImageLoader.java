/*
 * Wraps Glide for loading URLs into ImageViews, and downloads images to local files. The loaders
 * return without loading when the context is null or a finishing Activity. They also return on an
 * empty URL, except loadImageWithDefault, which shows its placeholder instead. loadScaledImage and
 * loadScaledImageRes rewrite the URL through ImageUrls.buildUrlWidth when a width is given, then
 * pick the plain or placeholder loader. downloadImage checks storage permission, has Glide fetch
 * the file through RxHelper.loadAsync, copies it to a path from FileUtils, and for saves hands it
 * to saveToGallery. Every outcome is reported through SaveCallback.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvonex.shanguoyun.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageLoader {
  /**
   * Only forwards to insertIntoGallery, which media-scans the file and then reports the path.
   */
  public static void saveToGallery(String path, SaveCallback listener) {
    insertIntoGallery(path, listener);
  }

  private static boolean hasStoragePermission() {
    // Reports false when the permission check itself throws.
    boolean granted = false;
    try {
      granted = EasyPermissions.hasPermissions(UiUtils.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return granted;
  }

  /**
   * 以回调的方式加载图片
   */
  public static void loadImageWithCallback(Context context, String url, ImageView imageView,
                                           final LoadCallback callback) {
    if (context != null) {
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
          return;
        }
      }
      if (TextUtils.isEmpty(url)) {
        return;
      }
      Logger.logGlide(url);
      try {
        // With the memory cache skipped, each load goes to the disk cache or the network. DATA
        // caches only the original downloaded bytes, not transformed results.
        Glide.with(context).load(url)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.DATA).apply(new RequestOptions()
          .placeholder(R.drawable.ic_default_gary)
          .error(R.drawable.ic_default_gary))
          .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                          boolean isFirstResource) {
            Logger.logErrorNet("img load suc");
            if (callback != null) {
              callback.onResult(true);
            }
            // Returning false lets Glide go on to set the drawable into the view. The callback
            // only observes the result.
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                          boolean isFirstResource) {
            Logger.logErrorNet("img load failed e=" + e);
            if (callback != null) {
              callback.onResult(false);
            }
            // Returning false lets Glide show the error drawable as usual.
            return false;
          }
        })
          .into(imageView);
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
  }

  public static void loadImage(Context context, String url, ImageView imageView) {
    if (context != null) {
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
          return;
        }
      }
      if (TextUtils.isEmpty(url)) {
        return;
      }
      Logger.logGlide(url);
      try {
        // No placeholder, error image or listener is set, so a failed load leaves the view as
        // Glide leaves it.
        Glide.with(context).load(url).into(imageView);
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 加载图片，使用默认的占位图片
   */
  public static void loadScaledImage(Context context, String url, int width, ImageView imageView) {
    loadScaledImageRes(context, url, width, imageView, R.drawable.ic_default_gary);
  }

  public static void loadScaledImageRes(Context context, String url, int width, ImageView imageView,
                                        int placeholderResId) {
    // The width rewrite happens before the empty check. With placeholder 0 an empty URL loads
    // nothing; with a non-zero placeholder, loadImageWithDefault shows that placeholder.
    if (width > 0) {
      url = ImageUrls.buildUrlWidth(url, width);
    }
    if (placeholderResId == 0) {
      if (!TextUtils.isEmpty(url)) {
        loadImage(context, url, imageView);
      }
    } else {
      loadImageWithDefault(context, url, imageView, placeholderResId);
    }
  }

  public static void loadThumbnail(Context context, String url, int width, ImageView imageView) {
    if (context != null) {
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
          return;
        }
      }
      if (TextUtils.isEmpty(url)) {
        return;
      }
      if (width > 0) {
        url = ImageUrls.buildUrlWidth(url, width);
      }
      // Center-crop runs before the 5 dp corner rounding, so the corners are cut from the cropped
      // shape. Unlike the other loaders this call has no catch, so a RuntimeException from Glide
      // reaches the caller.
      Glide.with(context).load(url).apply(new RequestOptions()
        .transform(new CenterCrop(), new RoundedCorners(UiUtils.dpToPxInt(5)))
        .placeholder(R.drawable.ic_default_gary)
        .error(R.drawable.ic_default_gary))
        .into(imageView);
    }
  }

  public static void loadImageWithDefault(Context context, String url, ImageView imageView,
                                          int placeholderResId) {
    if (context != null) {
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
          return;
        }
      }
      Logger.logGlide(url);
      try {
        // An empty URL loads the placeholder resource ID itself, so the view shows the placeholder
        // instead of a failed request.
        Glide.with(context)
          .load(TextUtils.isEmpty(url) ? Integer.valueOf(placeholderResId) : url)
          .apply(new RequestOptions().placeholder(placeholderResId).error(placeholderResId))
          .into(imageView);
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
  }

  public static void pauseGlideOnScroll(final Context context, RecyclerView rcv) {
    if (context != null && rcv != null) {
      // Each call adds another listener, so calling it twice on the same list registers two. Only
      // the idle state calls resumeRequests; every other scroll state calls pauseRequests.
      rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(context).resumeRequests();
          } else {
            Glide.with(context).pauseRequests();
          }
        }
      });
    }
  }

  private static void insertIntoGallery(String path, SaveCallback listener) {
    try {
      // 媒体库不许写入 _data（文件路径）列，插入会抛 IllegalArgumentException：由媒体扫描登记已存好的文件
      MediaScannerConnection.scanFile(UiUtils.getAppContext(), new String[]{path}, new String[]{"image/jpeg"}, null);
      Logger.logGeneral("图片存储到：" + path);
      if (listener != null) {
        listener.onPathSaved(path);
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      // A runtime failure here reports onResult(false), not a permission problem.
      if (listener != null) {
        listener.onResult(false);
      }
    }
  }

  /**
   * 本地动态下载图片
   *
   * @param save     是否保存
   * @param imgUrl   图片uri
   * @param callback 保存回调
   */
  public static void downloadImage(final boolean save, final String imgUrl, final SaveCallback callback) {
    // Without storage permission the callback gets onResult(true). Every other failure gives
    // onResult(false), and a save gives onPathSaved.
    if (!hasStoragePermission()) {
      // 没有保存图片的权限时回调true
      if (callback != null) {
        callback.onResult(true);
      }
      return;
    }
    if (TextUtils.isEmpty(imgUrl)) {
      if (callback != null) {
        callback.onResult(false);
      }
      return;
    }
    RxHelper.loadAsync(imgUrl, new RxHelper.LoadCallback<String>() {
      @Override
      public String produce() {
        // The path is built before the download starts and returned even when the download or copy
        // throws, so the path alone doesn't prove a saved file.
        String filePath = FileUtils.createPicPath(save, imgUrl);
        try {
          File cacheFile = null;
          // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, requesting the full-size file.
          // get() blocks until the download finishes or fails.
          cacheFile = (File) Glide.with(UiUtils.getAppContext()).load(imgUrl)
            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .get();
          // Directories are created before the copy so the destination folder exists.
          FileUtils.createAppDirs();
          FileUtils.copyFile(cacheFile.getAbsolutePath(), filePath);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return filePath;
      }

      @Override
      public void onSuccess(String path) {
        // A null path or a file that was never written ends as onResult(false).
        if (path == null || !new File(path).exists()) {
          if (callback != null) {
            callback.onResult(false);
          }
          return;
        }
        // Saves go through the media scan; otherwise the path is reported straight away.
        if (save) {
          saveToGallery(path, callback);
        } else {
          Logger.logGeneral("图片存储到：" + path);
          if (callback != null) {
            callback.onPathSaved(path);
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        if (callback != null) {
          callback.onResult(false);
        }
      }
    });
  }

  /**
   * downloadImage passes onResult(true) only when storage permission is missing. Every other
   * failure in this class passes false.
   */
  public interface SaveCallback {
    void onPathSaved(String path);

    void onResult(boolean permissionDenied);
  }

  /**
   * True from Glide's ready callback, false from its failure callback in loadImageWithCallback.
   */
  public interface LoadCallback {
    void onResult(boolean success);
  }
}
