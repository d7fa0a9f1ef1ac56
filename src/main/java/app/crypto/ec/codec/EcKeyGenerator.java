/*
 * Builds elliptic-curve key generation over a prime field from fixed hex constants and exposes a
 * BouncyCastle ECKeyPairGenerator ready for use. Each getInstance call runs the constructor again.
 * The constructor parses the six hex strings into BigIntegers, forms the base point from gx and gy
 * on the curve, and bundles curve, point and order into domain parameters with a new SecureRandom.
 * Callers use keyGenerator to make key pairs and curve for point work.
 */
package app.crypto.ec.codec;

import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

public class EcKeyGenerator {

    /**
     * 各项参数定义：
     * p：大素数，定义了椭圆曲线的域中Fp有限域；
     * a，b: 椭圆曲线参数：y^2 = x^3 + ax + b；
     * order：椭圆曲线循环群的阶；
     * G = (gx, gy)： 基向量，椭圆曲线上的点
     */

    //曲线参数
    private static String[] curveParams = {
        //素数p
        "FFFFFFFE FFFFFFFF FFFFFFFF FFFFFFFF FFFFFFFF 00000000 FFFFFFFF FFFFFFFF".replace(" ", ""),
        //成员a
        "FFFFFFFE FFFFFFFF FFFFFFFF FFFFFFFF FFFFFFFF 00000000 FFFFFFFF FFFFFFFC".replace(" ", ""),
        //成员b
        "28E9FA9E 9D9F5E34 4D5A9E4B CF6509A7 F39789F5 15AB8F92 DDBCBD41 4D940E93".replace(" ", ""),
        //n， 椭圆曲线的循环群阶；基点要与椭圆曲线上所有的点组成一个循环群；
        "FFFFFFFE FFFFFFFF FFFFFFFF FFFFFFFF 7203DF6B 21C6052B 53BBF409 39D54123".replace(" ", ""),
        //基点gx，满足条件：小于p；
        "32C4AE2C 1F198119 5F990446 6A39C994 8FE30BBF F2660BE1 715A4589 334C74C7".replace(" ", ""),
        //基点gy，满足条件：小于p，满足椭圆曲线方程：y^2 = x^3 + ax + b
        "BC3736A2 F4F6779C 59BDCEE3 6B692153 D0A9877C C62A4740 02DF32E5 2139F0A0".replace(" ", "")
    };

    public final ECCurve curve;
    // 密钥对生成器，构造时完成初始化
    public final ECKeyPairGenerator keyGenerator;

    private EcKeyGenerator() {
        // Radix 16 parses the hex text; the spaces were stripped when the array was built because
        // BigInteger rejects them.
        BigInteger p = new BigInteger(curveParams[0], 16); 
        BigInteger a = new BigInteger(curveParams[1], 16);
        BigInteger b = new BigInteger(curveParams[2], 16);
        BigInteger n = new BigInteger(curveParams[3], 16);
        BigInteger gx = new BigInteger(curveParams[4], 16);
        BigInteger gy = new BigInteger(curveParams[5], 16);

        ECFieldElement.Fp x = new ECFieldElement.Fp(p, gx);
        ECFieldElement.Fp y = new ECFieldElement.Fp(p, gy);
        curve = new ECCurve.Fp(p, a, b);

        ECPoint.Fp g = new ECPoint.Fp(curve, x, y);

        ECDomainParameters ecDomainParameters = new ECDomainParameters(curve, g, n);

        // A new SecureRandom for each instance supplies the randomness the generator uses when it
        // makes keys.
        ECKeyGenerationParameters ecKeyGenerationParameters = new ECKeyGenerationParameters(ecDomainParameters,
            new SecureRandom());

        keyGenerator = new ECKeyPairGenerator();
        keyGenerator.init(ecKeyGenerationParameters);
    }

    /**
     * No caching, so every call repeats the parsing and setup and returns a separate generator.
     */
    public static EcKeyGenerator getInstance() {
        return new EcKeyGenerator();
    }


}
