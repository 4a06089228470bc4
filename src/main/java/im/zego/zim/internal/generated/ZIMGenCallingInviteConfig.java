/*
 * Carries the settings for inviting into an ongoing call: a push config, the offline-push switch
 * and IsNullFromJava, but no extended data or timeout, unlike the first-invite config.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallingInviteConfig {
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * Leaves PushConfig null and both flags false.
     */
    public ZIMGenCallingInviteConfig() {
    }

    public ZIMGenCallingInviteConfig(ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava) {
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
