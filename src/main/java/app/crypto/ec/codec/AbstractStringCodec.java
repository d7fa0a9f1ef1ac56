/*
 * Encodes a string as UTF-8 and passes the bytes to the subclass's digestBytes; digestHex returns
 * the same digest as hex text.
 */
package app.crypto.ec.codec;

import app.crypto.core.HexUtil;

import java.nio.charset.StandardCharsets;

public abstract class AbstractStringCodec implements Digester {

    /**
     * 数字签名算法，接受数据为UTF8编码的字符串.
     * 方法实现：先将字符串转为byte[]，然后调用digestBytes(byte[] bytes);
     * @param info utf8字符串
     * @return 数字签名
     */
    @Override
    public byte[] digest(String info) {
        byte[] bytes = info.getBytes(StandardCharsets.UTF_8);
        byte[] digestedInfo = this.digestBytes(bytes);
        return digestedInfo;
    }
    
    @Override
    public String digestHex(String info) {
        // Reuses digest, so the string is UTF-8 encoded before digestBytes runs.
        var data = this.digest(info);
        return HexUtil.bytesToHex(data);
    }

}
