package app.crypto.ec.codec;

import org.bouncycastle.util.encoders.Hex;

public class ByteUtils {

    /**
     * 小写十六进制
     */
    public static String toHexString(byte[] data) {
        return Hex.toHexString(data);
    }
}
