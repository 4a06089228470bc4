/*
 * Carries the settings for ending a call, with the same four fields and constructor order as the
 * cancel and quit configs.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallEndConfig {
    String ExtendedData;
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * Leaves both references null and both flags false.
     */
    public ZIMGenCallEndConfig() {
    }

    public ZIMGenCallEndConfig(String extendedData, ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * The only setter in the class; the other fields are fixed at construction or reached through
     * package access.
     */
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
