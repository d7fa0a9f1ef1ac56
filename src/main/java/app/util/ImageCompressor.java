/*
 * Computes the width and height an image file would have after downscaling, without returning any
 * pixels. It reads only the bounds first and builds the scale factor in a Matrix using three caps:
 * 1280 for the long side when the long/short ratio is at most 2, otherwise 1280 for the short side
 * or 4000 for the long side. It then reads the factor back and divides the original dimensions by
 * it. The call must come from a worker thread, and a missing file yields {0, 0}.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Looper;

import com.jalvonex.shanguoyun.utils.FileUtil;

import java.io.File;

/**
 * 图片压缩工具：计算图片压缩后的尺寸
 */
public class ImageCompressor {
  /**
   * Serves as the short-side cap and, when the sides are close in length, as the cap on the long
   * side too.
   */
  private static final float MAX_SHORT_SIDE = 1280;
  private static final float MAX_LONG_SIDE = 4000;
  private static final float MAX_RATIO = 2;

  /**
   * 获得图片的压缩后的尺寸
   */
  public static int[] getCompressedSize(final File imageFile) {
    if (imageFile == null || !FileUtil.fileExists(imageFile)) {
      // A fresh int[2] holds {0, 0}. This return happens before the thread check, so a missing
      // file gives this result even on the main thread.
      return new int[2];
    }
    assertNotMainThread();
    // 首先获取图片原来的长宽
    final BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
    // A bounds-only decode fills outWidth and outHeight without allocating pixels. When the file
    // can't be decoded they are -1, which the clamps further down turn into 0.
    onlyBoundsOptions.inJustDecodeBounds = true;
    final Bitmap originBitmap =
      BitmapFactory.decodeFile(imageFile.getAbsolutePath(), onlyBoundsOptions);
    final float originalWidth = onlyBoundsOptions.outWidth;
    final float originalHeight = onlyBoundsOptions.outHeight;

    final float longSideRatio = Math.max(originalWidth, originalHeight) / MAX_SHORT_SIDE;
    final float sidesRatio =
      Math.max(originalWidth, originalHeight) * 1.0f / (Math.min(originalWidth, originalHeight) * 1.0f);
    Logger.logDebug("原图宽为" + originalWidth + ",高为" + originalHeight + ",长短边比为" + sidesRatio);
    final Matrix matrix = new Matrix();
    // Worked cases: 3000×2000 has ratio 1.5, so it scales by 1280/3000 to 1280×853. 6000×2000 has
    // ratio 3 and a short side over 1280, so it scales by 1280/2000 to 3840×1280. 5000×1000 has a
    // long side of at least 4000, so it scales by 4000/5000 to 4000×800. 3000×1000 stays
    // unchanged.
    if (longSideRatio > 1) {
      if (sidesRatio <= MAX_RATIO) {
        // 情况①：长短边比小于设置的最大比例，那么压缩长边
        final float ratio = 1 / longSideRatio;
        matrix.postScale(ratio, ratio);
      } else if (Math.min(originalWidth, originalHeight) > MAX_SHORT_SIDE) {
        // 情况②：长短边比大于设置的最大比例，并且短都大于设置的短边，压缩使得短边等于设置的短边
        final float ratio = 1 / (Math.min(originalWidth, originalHeight) / MAX_SHORT_SIDE);
        matrix.postScale(ratio, ratio);
      } else if (Math.max(originalWidth, originalHeight) >= MAX_LONG_SIDE) {
        // 情况③：长短边比大于设置的最大比例，并且短边小于设置的短边，压缩使得长边等于设置的长边
        final float ratio = 1 / (Math.max(originalWidth, originalHeight) / MAX_LONG_SIDE);
        matrix.postScale(ratio, ratio);
      } else { // 情况④：长短边比大于设置的最大比例，并且短边小于设置的短边，长边也小于设置的长边，不压缩
        matrix.postScale(1, 1);
      }
    } else {
      matrix.postScale(1, 1);
    }

    float[] retval = new float[9];
    try {
      // Only a uniform scale was applied, so retval[0] (the x scale) equals the chosen ratio.
      matrix.getValues(retval);
      Logger.logDebug("新图为原图的" + retval[0] + "倍");
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    // The inverse of the ratio, e.g. 2.34375 for the 3000×2000 case.
    final float scale = 1 / retval[0];
    Logger.logDebug("缩放倍数为" + scale);

    onlyBoundsOptions.inSampleSize = (int) scale;
    onlyBoundsOptions.inSampleSize = (int) Math.max(originalWidth, originalHeight);
    onlyBoundsOptions.inJustDecodeBounds = false;

    final Bitmap tempBitmap =
      BitmapFactory.decodeFile(imageFile.getAbsolutePath(), onlyBoundsOptions);
    if (tempBitmap != null) {
      Logger.logDebug(" 临时文件图宽" + tempBitmap.getWidth() + ",高" + tempBitmap.getHeight());
    }
    int[] newSize = new int[2];
    // Truncating division: 2000 / 2.34375 = 853.33 gives 853. The clamp below maps -1 bounds from
    // an undecodable file to 0.
    newSize[0] = (int) (originalWidth / scale);
    newSize[0] = newSize[0] < 0 ? 0 : newSize[0];

    newSize[1] = (int) (originalHeight / scale);
    newSize[1] = newSize[1] < 0 ? 0 : newSize[1];
    Logger.logDebug(" 新图宽" + newSize[0] + ",高" + newSize[1]);
    if (originBitmap != null) {
      originBitmap.recycle();
    }
    if (tempBitmap != null) {
      tempBitmap.recycle();
    }
    return newSize;
  }

  private static boolean isMainThread() {
    // True only on the thread that owns the main Looper.
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  private static void assertNotMainThread() {
    if (isMainThread()) {
      throw new IllegalStateException("Method call should not happen from the main thread.");
    }
  }
}
