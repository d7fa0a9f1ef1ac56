/*
 * Declares how encoded text is decoded to bytes and passed to sign, with integer constants that
 * select the encoding.
 */
package app.crypto.ec.codec;

/**
 * 接受参数的方式是编码后的方式
 */
public interface EncodingCodec {

    // 编码类型
    public static Integer HEX_TYPE = 1;
    public static Integer UTF8_TYPE = 2;
    
    /**
     * 核心签名算法
     */
    public byte[] sign(byte[] data);

    public byte[] decodeHex(String encodedInfo);

    public byte[] decode(String encodedInfo, int encodedType);
}
