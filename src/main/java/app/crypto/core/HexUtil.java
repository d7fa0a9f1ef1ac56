package app.crypto.core;

/**
 * Hex binary (Hexadecimal) conversion utility methods.
 *
 */
public final class HexUtil {

    private HexUtil() {
    }

    /**
     * Converts an Hex-notated string to the equivalent byte array.
     *
     * @param s The string to convert.
     * @return The byte array represented by the given string.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0, j = 0; i < len; i++) {
            bytes[i] = (byte) (Character.digit(s.charAt(j++), 16) << 4
                    | Character.digit(s.charAt(j++), 16));
        }
        return bytes;
    }

    /**
     * 十六进制字符
     */
    private static final String HEX_DIGITS = "0123456789abcdef";

    /**
     * @param bytes 按字节转
     * */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // 取字节高4位进行转换
            sb.append(HEX_DIGITS.charAt(bytes[i] >>> 4 & 0xf));
            // 取字节低4位进行转换
            sb.append(HEX_DIGITS.charAt(bytes[i] & 0xf));
        }
        return sb.toString();
    }

}
