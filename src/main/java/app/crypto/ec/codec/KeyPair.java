/*
 * Mutable holder for a private and a public key as strings; both stay null until their setters
 * run, and nothing checks that they belong together.
 */
package app.crypto.ec.codec;

public class KeyPair {

    /*
    * 获取公钥和私钥
     */

    //生成的私钥
    private String privateKey;

    //生成的公钥
    private String publicKey;

    /*
    *getter and setter
     */
    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}
