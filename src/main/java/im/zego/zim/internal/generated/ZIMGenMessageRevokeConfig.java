/*
 * Holds the settings for revoking a message: a push config, revoke extended data, the offline-push
 * switch and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageRevokeConfig {
    ZIMGenPushConfig PushConfig;
    String RevokeExtendedData;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    public ZIMGenMessageRevokeConfig() {
    }

    /**
     * Takes the push config first, unlike the call configs, which start with the extended data
     * string.
     */
    public ZIMGenMessageRevokeConfig(ZIMGenPushConfig pushConfig, String revokeExtendedData, boolean enableOfflinePush, boolean isNullFromJava) {
        this.PushConfig = pushConfig;
        this.RevokeExtendedData = revokeExtendedData;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
