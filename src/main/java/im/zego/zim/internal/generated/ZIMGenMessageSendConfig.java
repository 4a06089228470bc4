/*
 * A package-private send configuration that can be set but not read outside the package, through
 * its four setters; until they are called, it holds a null push config, priority 0 and both flags
 * false.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageSendConfig {
    ZIMGenPushConfig PushConfig;
    int Priority;
    boolean HasReadReceipt;
    boolean EnableOfflinePush;

    public ZIMGenMessageSendConfig() {
    }

    /**
     * Stores the reference as given, so later changes to that push config object also show through
     * this send config.
     */
    public void setPushConfig(ZIMGenPushConfig pushConfig) {
        this.PushConfig = pushConfig;
    }

    /**
     * Stores any int; ZIMMessagePriority uses the codes -1 to 3, and nothing here checks the value
     * against them.
     */
    public void setPriority(int priority) {
        this.Priority = priority;
    }

    public void setHasReadReceipt(boolean hasReadReceipt) {
        this.HasReadReceipt = hasReadReceipt;
    }

    public void setEnableOfflinePush(boolean enableOfflinePush) {
        this.EnableOfflinePush = enableOfflinePush;
    }
}
