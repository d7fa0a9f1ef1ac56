/*
 * Receives QrCodeDecoder's outcome: the zxing Result, or a failure with no reason given.
 */
package qrcode.decode;

import com.google.zxing.Result;

/**
 * 二维码识别结果
 */
public interface QrDecodeCallback {
    void onSuccess(Result result);

    void onFailure();
}
