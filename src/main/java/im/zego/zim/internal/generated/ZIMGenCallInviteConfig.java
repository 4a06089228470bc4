/*
 * Carries the settings for sending a call invitation: an int timeout, extended data, an int mode,
 * a nested push config, the offline-push switch and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallInviteConfig {
    int Timeout;
    String ExtendedData;
    int Mode;
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * Leaves timeout and mode at 0, both references null and both flags false.
     */
    public ZIMGenCallInviteConfig() {
    }

    /**
     * Timeout and mode are both ints, so swapping them still compiles; keep this argument order.
     */
    public ZIMGenCallInviteConfig(int timeout, String extendedData, int mode, ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava) {
        this.Timeout = timeout;
        this.ExtendedData = extendedData;
        this.Mode = mode;
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
