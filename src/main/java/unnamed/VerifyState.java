/*
 * Two mutable static flags share verification progress and success across the app.
 */
package unnamed;

public class VerifyState {
    //正在验证中
    public static boolean isVerifying = false;
    //认证结束 验证成功
    public static boolean isVerified = false;
}
