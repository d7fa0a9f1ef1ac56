package app.crypto.ec.codec;

/**
 * 接受String类型的参数
 */
public interface Digester {

    /**
     * digestBytes的更抽象的方法：变为更方便的String接口(it is more friendly)
     * @param info 签名数据
     * @return 数字签名
     */
    public byte[] digest(String info);

    /**
     * Raw-byte form; digest(String) hands it the UTF-8 bytes of its input.
     */
    public byte[] digestBytes(byte[] info);

    public String digestHex(String info);

}
