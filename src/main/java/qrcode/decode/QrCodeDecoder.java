/*
 * Decodes the image file at imagePath into a Bitmap, copies its pixels into a zxing luminance
 * source, binarizes it with HybridBinarizer and reads one QR code. All the work runs synchronously
 * inside run(), so it blocks its caller. An unreadable file or a missing code both end in
 * onFailure; a decoded code ends in onSuccess.
 */
package qrcode.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * 识别本地图片中的二维码（zxing），在调用run()的线程上回调
 */
public class QrCodeDecoder implements Runnable {

    private final String imagePath;
    private final QrDecodeCallback callback;

    public QrCodeDecoder(String imagePath, QrDecodeCallback callback) {
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // decodeFile returns null when the file is missing or is not a supported image.
        if (bitmap == null) {
            callback.onFailure();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so memory grows with the full image size.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy; CHARACTER_SET tells zxing how to read byte-mode
        // text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result result;
        try {
            result = new QRCodeReader().decode(image, hints);
        } catch (ReaderException e) {
            callback.onFailure();
            return;
        }
        callback.onSuccess(result);
    }
}
