/*
 * Converts between byte arrays and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding. A static initializer fills two shared lookup tables once: ENCODE_TABLE maps a
 * 6-bit value to its character, and DECODE_TABLE maps an ASCII character back to its value,
 * holding -1 for characters outside the alphabet. encode packs each 3 bytes into 4 characters and
 * pads a 1- or 2-byte tail. decode strips whitespace, checks each character against the table and
 * reverses the packing, returning null for malformed input.
 */
package app.crypto.core;

/**
 * Utility class for conversion between byte arrays and Base64 strings.
 *
 */
public final class Base64Coder {

    /**
     * Number of bits in one 3-byte group, which becomes 4 output characters.
     */
    private static final int BITS_PER_QUAD = 24;
    private static final int ENCODE_TABLE_LENGTH = 64;
    private static final int DECODE_TABLE_LENGTH = 128;
    /**
     * Cast to byte this is 0x80, the sign-bit mask encode uses to detect negative bytes.
     */
    private static final int NEG_SIGN_BIT = -128;
    private static final int SHIFT_16 = 16;
    private static final int SHIFT_8 = 8;
    private static final int SHIFT_4 = 4;

    private static char PAD_CHAR = '=';
    private static byte[] DECODE_TABLE = new byte[DECODE_TABLE_LENGTH];
    private static char[] ENCODE_TABLE = new char[ENCODE_TABLE_LENGTH];

    static {
        // Every slot starts at -1 so isData rejects any ASCII character not set below, including
        // '=' and whitespace.
        for (int i = 0; i < DECODE_TABLE_LENGTH; i++) {
            DECODE_TABLE[i] = -1;
        }

        // 'A'~'Z', 'a'~'z' //now with quick conversion
        for (int i = 'Z'; i >= 'A'; i--) { //65-90 A-Z
            // Maps 'A' to 0 through 'Z' to 25; e.g. 'C' (67) gets 2.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        //97-122 48-57 a-z 0-9
        for (int i = 'z'; i >= 'a'; i--) {
            // 'a' becomes 26 and 'z' becomes 51.
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            // '0' becomes 52 and '9' becomes 61.
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // ENCODE_TABLE is filled as the inverse of DECODE_TABLE, so ENCODE_TABLE[DECODE_TABLE[c]]
        // equals c for each alphabet character.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Returns null for null input, for a stripped length not divisible by four, for a non-alphabet
     * character, or for padding that leaves nonzero unused bits; an empty or all-whitespace string
     * yields an empty array.
     */
    public static byte[] decode(String s) {

        if (s == null) {
            return null;
        }

        char[] buffer = s.toCharArray(); //转成char array
        // Compacts the non-whitespace characters to the front of buffer; only the first len
        // entries are read afterwards.
        int len = removeWhitespace(buffer);

        if (len % 4 != 0) {
            return null; //should be divisible by four
        }
        int numberQuadruple = (len / 4);
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte d1, d2, d3, d4;
        char c1, c2, c3, c4;

        int i = 0;
        int j = 0;
        // Sized for a full last quad; the padding branches copy into a shorter array instead.
        byte[] decodedData = new byte[numberQuadruple * 3];

        // Stops one quad early because only the last quad may contain padding.
        for (int n = 0; n < numberQuadruple - 1; n++) {
            if (!isData((c1 = buffer[i++]))
                    || !isData((c2 = buffer[i++]))
                    || !isData((c3 = buffer[i++]))
                    || !isData((c4 = buffer[i++]))) {
                return null;
            }

            d1 = DECODE_TABLE[c1];
            d2 = DECODE_TABLE[c2];
            d3 = DECODE_TABLE[c3];
            d4 = DECODE_TABLE[c4];

            // For "QUJD" the values 16, 20, 9, 3 give 16<<2|20>>4 = 65, (20&0xf)<<4|9>>2 = 66 and
            // 9<<6|3 = 579, whose byte cast keeps 67, so the result is "ABC".
            decodedData[j++] = (byte) (d1 << 2 | d2 >> 4);
            decodedData[j++] = (byte) ((d2 & 0xf) << 4 | ((d3 >> 2) & 0xf));
            decodedData[j++] = (byte) (d3 << 6 | d4);
        }

        // handle the case of less than one triple left, which is normal
        if (!isData((c1 = buffer[i++])) || !isData((c2 = buffer[i++]))) {
            return null;
        }

        d1 = DECODE_TABLE[c1];
        d2 = DECODE_TABLE[c2];

        c3 = buffer[i++];
        c4 = buffer[i++];
        if (!isData((c3)) || !isData((c4))) { // Check if they are PAD characters
            if (isPad(c3) && isPad(c4)) { // Two PAD e.g. 3c[Pad][Pad]
                // Two pads mean one encoded byte, so the low four bits of the second character
                // must be zero; "QQ==" passes and decodes to the single byte 65.
                if ((d2 & 0xf) != 0) { // last 4 bits should be zero
                    return null;
                }
                byte[] tmp = new byte[j + 1];
                System.arraycopy(decodedData, 0, tmp, 0, j);
                //set last byte
                tmp[j] = (byte) (d1 << 2 | d2 >> 4);
                return tmp;
            } else if (!isPad(c3) && isPad(c4)) { // One PAD e.g. 3cQ[Pad]
                byte d3_x = DECODE_TABLE[c3];
                // One pad means two bytes, so the low two bits of the third character must be
                // zero; "QUI=" (16, 20, 8) yields 65 and 66.
                if ((d3_x & 0x3) != 0) {
                    return null;
                }
                byte[] tmp = new byte[j + 2];
                System.arraycopy(decodedData, 0, tmp, 0, j);
                //set last two bytes
                tmp[j] = (byte) (d1 << 2 | d2 >> 4);
                tmp[j + 1] = (byte) (((d2 & 0xf) << 4) | ((d3_x >> 2) & 0xf));
                return tmp;
            }
            return null; // an error like "3c[Pad]r", "3cdX", "3cXd", "3cXX" where X is non data
        }

        // If there is no PAD character, then it is normal
        d3 = DECODE_TABLE[c3];
        d4 = DECODE_TABLE[c4];
        // Without padding the last quad fills the final three slots of the full-size array
        // exactly.
        decodedData[j++] = (byte) (d1 << 2 | d2 >> 4);
        decodedData[j++] = (byte) ((d2 & 0xf) << 4 | ((d3 >> 2) & 0xf));
        decodedData[j] = (byte) (d3 << 6 | d4);

        return decodedData;
    }

    /**
     * Returns null for null and "" for an empty array; otherwise the output has 4 characters per
     * started 3-byte group.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // Despite its name this holds the number of bits, not bytes.
        int byteCount = data.length * 8;
        if (byteCount == 0) {
            return "";
        }
        //是否是24整数 判断字符是否是24的整数倍 不是的话数据需补位。
        int super24 = (byteCount % BITS_PER_QUAD);
        // super24 is the leftover bit count, 0, 8 or 16; e.g. 4 bytes give 32 bits, one full group
        // plus 8 bits, so nEncodedLen is 8.
        int numberQuadruple = (byteCount / BITS_PER_QUAD);
        int nEncodedLen = super24 != 0 ? (numberQuadruple + 1) * 4 : numberQuadruple * 4;
        char[] base64buff = new char[nEncodedLen];
        int lookupIndex = 0;
        int destIndex = 0;

        for (int i = 0; i < numberQuadruple; i++) {
            byte b0 = data[lookupIndex++];
            byte b1 = data[lookupIndex++];
            byte b2 = data[lookupIndex++];

            // The low 2 bits of b0 and the low 4 bits of b1 become the high bits of the second and
            // third characters.
            byte b0_x = (byte) (b0 & 0x3);
            byte b1_x = (byte) (b1 & 0xF);
            //这一步是异或运算，相同则为0，不同则为1
            byte temp0 = (byte) ((b0 & (byte) NEG_SIGN_BIT) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xC0);
            // Java's >> sign-extends a negative byte, and the XOR clears the copied high bits, so
            // each temp is the unsigned top part of its byte; e.g. b1 = -1 gives -1>>4 ^ 0xF0,
            // which casts to 15.
            byte temp1 = (byte) ((b1 & (byte) NEG_SIGN_BIT) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xF0);
            byte temp2 = (byte) ((b2 & (byte) NEG_SIGN_BIT) == 0 ? b2 >> 6 : b2 >> 6 ^ 0xFC);

            // For "ABC" (65, 66, 67) the four indices are 16, 1<<4|4 = 20, 2<<2|1 = 9 and 67&0x3F
            // = 3, giving "QUJD".
            base64buff[destIndex++] = ENCODE_TABLE[temp0];
            base64buff[destIndex++] = ENCODE_TABLE[((b0_x << 4) | temp1)];
            base64buff[destIndex++] = ENCODE_TABLE[((b1_x << 2) | temp2)];
            base64buff[destIndex++] = ENCODE_TABLE[b2 & 0x3F];//与 63
        }
        // One leftover byte yields two characters and two pads, e.g. {65} becomes "QQ==".
        if (super24 == 8) {
            byte b0 = data[lookupIndex++];//8 bit
            byte b0_x = (byte) (b0 & 0x3);//2 bit

            byte temp0 = (byte) ((b0 & (byte) NEG_SIGN_BIT) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xC0);
            base64buff[destIndex++] = ENCODE_TABLE[temp0];
            base64buff[destIndex++] = ENCODE_TABLE[(b0_x << 4)];
            // The left index is evaluated before the right-hand assignment runs, so the two
            // increments target consecutive slots and both receive the pad.
            base64buff[destIndex++] = base64buff[destIndex++] = PAD_CHAR;
        } else if (super24 == 16) {
            // Two leftover bytes yield three characters and one pad, e.g. {65, 66} becomes "QUI=".
            byte b0 = data[lookupIndex++];
            byte b1 = data[lookupIndex++];
            byte b1_x = (byte) (b1 & 0xF);//尾的4bit 与 15
            byte b0_x = (byte) (b0 & 0x3);//尾的2bit 与 3

            byte temp0 = (byte) ((b0 & (byte) NEG_SIGN_BIT) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xC0);
            byte temp1 = (byte) ((b1 & (byte) NEG_SIGN_BIT) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xF0);

            base64buff[destIndex++] = ENCODE_TABLE[temp0];
            base64buff[destIndex++] = ENCODE_TABLE[b0_x << 4 | temp1];
            base64buff[destIndex++] = ENCODE_TABLE[b1_x << 2];
            // This is the last slot of the buffer, so no increment is needed.
            base64buff[destIndex] = PAD_CHAR;
        }
        return new String(base64buff);
    }


    /**
     * only characters needing conversion.
     *
     * @param octect
     * @return
     */
    private static boolean isData(char octect) {
        // The range check keeps indexing within the 128 table entries; '=' and whitespace fail
        // because their entries stay -1.
        return octect < 128 && DECODE_TABLE[octect] != -1;
    }

    private static boolean isPad(char octect) {
        return (octect == PAD_CHAR);
    }

    /**
     * Remove WhiteSpace from Data to be decoded.
     *
     * @param data
     * @return
     */
    private static int removeWhitespace(char[] data) {

        if (data == null) {
            return 0;
        }

        // count characters that's not whitespace
        int newSize = 0;
        int len = data.length;
        // Copies kept characters leftward in place, preserving order; newSize never passes i, so
        // no unread character is overwritten.
        for (int i = 0; i < len; i++) {

            if (!isWhiteSpace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    private static boolean isWhiteSpace(char octect) {
        // Only space, carriage return, line feed and tab are skipped; any other whitespace reaches
        // isData and makes decode return null.
        return (octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9);
    }
}
