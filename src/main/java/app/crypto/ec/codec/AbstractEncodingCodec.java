package app.crypto.ec.codec;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

/**
 * EncodingCodec的抽象实现.
 * 实现了方法decodeHex(String encodedInfo) 和 decode(String encodedInfo, int encodedType)，
 * 并将签名相关的算法方法留给子类实现.
 */
public abstract class AbstractEncodingCodec extends AbstractStringCodec implements Digester, EncodingCodec {

    /**
     * decode数据，数据为用16进制（hex方式）编码的字符串.
     * @param hexEncodedInfo 用16进制（hex方式）编码的字符串
     * @return 签名数据
     */
    @Override
    public byte[] decodeHex(String hexEncodedInfo) {
        // Delegates with HEX_TYPE, so the input must be a hex string.
        return this.decode(hexEncodedInfo, EncodingCodec.HEX_TYPE);
    }

    /**
     * decode数据，数据的编码方式由encodedType指定.
     * @param encodedInfo 规定编码方式的字符串
     * @param encodedType 编码类型，为UTF8_TYPE时按UTF8字节处理，其余按HEX_TYPE处理
     * @return 签名数据
     */
    @Override
    public byte[] decode(String encodedInfo, int encodedType) {
        byte[] decoded = null;
        // Only UTF8_TYPE takes the UTF-8 path; any other type value, not just HEX_TYPE, is decoded
        // as hex.
        if (encodedType == UTF8_TYPE) {
            decoded = Base64.decode(encodedInfo.getBytes(StandardCharsets.UTF_8));
        } else {
            decoded = Hex.decode(encodedInfo);
        }
        
        // Returns the signature of the decoded bytes, not the decoded bytes themselves.
        return this.sign(decoded);
    }

}
