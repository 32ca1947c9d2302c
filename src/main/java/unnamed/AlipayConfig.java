/*
 * Holds three public static, non-final settings that any code can change at run time: a payment
 * gateway URL, a debug flag and an RSA public key string.
 */
package unnamed;

public class AlipayConfig {

    /**
     * 支付宝网关请求URL
     */
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";

    public static boolean debugMode = false;

    /**
     * RSA公钥
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
}
