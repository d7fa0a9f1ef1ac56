/*
 * Provides MD5 hashing of strings and bytes, returned as raw digests or as lowercase hex through
 * HexUtil, plus a decrypt routine that turns a hex string into text by modular exponentiation with
 * two fixed constants. The string variants encode with a charset, md5 digests the bytes, and the
 * hex variants pass that result to HexUtil.bytesToHex.
 */
package app.crypto.core;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {

    private DigestUtil() {
    }

    private static final BigInteger EXPONENT = new BigInteger("3206586642942415709865087389521403230384599658161226562177807849299468150139");

    private static final BigInteger MODULUS = new BigInteger("7318321375709168120463791861978437703461807315898125152257493378072925281977");

    public static String decrypt(String p) {
        byte[] bytePass = HexUtil.hexToBytes(p);
        // 公钥模素数加密解密后的字节
        BigInteger bigInt = new BigInteger(bytePass);
        // A BigInteger built from bytes is read as signed two's complement, so a leading hex byte
        // of 80 or above gives a negative base.
        bigInt = bigInt.modPow(EXPONENT, MODULUS);//解密
        byte[] decryptedPass = bigInt.toByteArray();//decrypt
        StringBuilder ret = new StringBuilder();
        // Characters come out in reverse byte order, one char per byte, so a negative byte becomes
        // a char near 0xFFFF.
        for (int i = decryptedPass.length - 1; i > -1; i--) {
            ret.append((char) decryptedPass[i]);
        }
        // Drops the last 10 characters; a result shorter than 10 throws
        // StringIndexOutOfBoundsException.
        String password = ret.substring(0, ret.length() - 10);
        return password;
    }

    public static MessageDigest getMd5Digest() {
        try {
            // A new MessageDigest is returned on each call, so callers never share digest state.
            return MessageDigest.getInstance("" + 'M' + 'D' + 5);
        } catch (NoSuchAlgorithmException nsae) {
            throw new RuntimeException(nsae);
        }
    }

    /**
     * 将输入做MD5
     * @param input
     * @param charset
     * @return
     */
    public static byte[] md5Bytes(String input, String charset) {
        // A null charset falls back to the platform default encoding.
        if (charset == null) {
            return md5(input.getBytes());
        }
        byte[] bytes = null;
        try {
            bytes = md5(input.getBytes(charset));
        } catch (UnsupportedEncodingException uee) {
            throw new IllegalArgumentException("Unsupported charset: " + charset, uee);
        }
        return bytes;
    }

    public static byte[] md5(byte[] input) {
        return getMd5Digest().digest(input);
    }

    public static String md5Hex(String input) {
        return HexUtil.bytesToHex(md5Bytes(input, (String) null));
    }

    public static String md5HexWithCharset(String input, String charset) {
        return HexUtil.bytesToHex(md5Bytes(input, charset));
    }

    public static String md5ToHex(byte[] input) {
        return HexUtil.bytesToHex(md5(input));
    }

    /**
     * e.g. str "a" with salt "b" hashes the text "ab".
     */
    public static String md5Salted(String str, String salt, String charset) {
        return md5HexWithCharset(str + salt, charset);
    }
}
