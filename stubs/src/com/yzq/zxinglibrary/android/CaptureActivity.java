/*
 * Stand-in for the yzq zxinglibrary's CaptureActivity, which no reachable registry serves. The real one scans with
 * the camera; this one decodes a picture with zxing core: the image Uri given as the intent's data, or else one the
 * user picks from the gallery. A decoded code is returned as RESULT_OK with the "codedContent" extra.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.io.InputStream;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            decode(getIntent().getData());
        } else if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            decode(data.getData());
        } else {
            finish();
        }
    }

    private void decode(Uri uri) {
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        Reader reader = config != null && !config.isDecodeBarCode() ? new QRCodeReader() : new MultiFormatReader();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        } catch (IOException | ReaderException e) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
