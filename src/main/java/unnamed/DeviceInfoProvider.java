package unnamed;

/**
 * 运行环境
 */
public interface DeviceInfoProvider {

    /**
     * 获取当前sim信息
     */
    String getSubscriberId();

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    String getAndroidId();

    /**
     * 是否是后台
     */
    boolean isBackgroundRunning();
}
