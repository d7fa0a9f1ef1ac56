/*
 * Glide transformation that shrinks a bitmap by an integer sampling factor and then blurs it with
 * RenderScript, falling back to FastBlur. equals, hashCode and updateDiskCacheKey all depend only
 * on radius and sampling, so Glide caches one result for each setting. The pool given to the
 * constructor, not the one passed to transform, supplies the working bitmap.
 */
package com.jalvonex.shanguoyun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private static String charsetName = "UTF-8";
    /**
     * These bytes start every disk cache key, so changing the string stops earlier cached blur
     * results from matching.
     */
    private static final String cacheKeyId = "com.example.glidetest.BlurTransformation";
    private static Charset utf8Charset = Charset.forName(charsetName);
    private static final byte[] idBytes = cacheKeyId.getBytes(utf8Charset);

    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;

    /**
     * Taken from Glide.get(context) when no pool is given; transform uses this pool and ignores
     * its own pool argument.
     */
    private BitmapPool bitmapPool;
    private int radius;
    private int sampling;
    private Context appContext;

    public BlurTransformation(Context context) {
        this(context, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }


    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    /**
     * Only the application context is kept, and it is what RSBlur receives.
     */
    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        this.appContext = context.getApplicationContext();
        this.bitmapPool = pool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division: with sampling 4, a 1000x750 source gives 250x187. Sampling must be at
        // least 1, because 0 throws ArithmeticException here.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        // A new bitmap is created only when the pool has none of this size and config.
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap; the
        // filter flag smooths that downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        Bitmap blurBitmap = null;
        // Below API 18, or when RenderScript throws RSRuntimeException, FastBlur.blur does the blur
        // instead.
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                blurBitmap = RSBlur.blur(appContext, bitmap, radius);
            } catch (RSRuntimeException e) {
                blurBitmap = FastBlur.blur(bitmap, radius, true);
            }
        } else {
            blurBitmap = FastBlur.blur(bitmap, radius, true);
        }

        // outWidth and outHeight are not used, so the result keeps the downsampled size.
        return blurBitmap;
    }

    /**
     * Instances are equal, and write the same key bytes, only when their radius and sampling
     * match.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed constant with radius and then sampling, so instances that equals treats as
        // equal also get the same hash.
        return 31 * (31 * -1101041951 + radius) + sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // Writes 8 big-endian bytes, radius then sampling: radius 25 and sampling 1 give 00 00 00
        // 19 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }
}
