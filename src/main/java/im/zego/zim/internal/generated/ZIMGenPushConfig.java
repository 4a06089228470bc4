/*
 * Holds one set of offline-push settings as plain mutable fields: four strings, a nested
 * ZIMGenVoIPConfig, a VoIP-push switch and the IsNullFromJava flag. Values enter through the full
 * constructor or the setters and leave through the getters or, since the fields are
 * package-private, by direct access from this package. Nothing is checked or copied, so sharing an
 * instance shares every later change, including changes to the nested VoIP config.
 */
package im.zego.zim.internal.generated;

final class ZIMGenPushConfig {
    String OfflinePushTitle;
    String OfflinePushContent;
    String OfflineExtendedData;
    String OfflinePushResourceId;
    ZIMGenVoIPConfig OfflinePushVoIPConfig;
    boolean EnableVoIPPush;
    boolean IsNullFromJava;

    /**
     * Leaves every String and the VoIP config null and both booleans false, so a caller must set
     * whatever it needs before use.
     */
    public ZIMGenPushConfig() {
    }

    /**
     * Assigns each argument as given, with no null checks, so a null VoIP config stays null.
     */
    public ZIMGenPushConfig(String offlinePushTitle, String offlinePushContent, String offlineExtendedData, String offlinePushResourceId, ZIMGenVoIPConfig offlinePushVoIPConfig, boolean enableVoIPPush, boolean isNullFromJava) {
        this.OfflinePushTitle = offlinePushTitle;
        this.OfflinePushContent = offlinePushContent;
        this.OfflineExtendedData = offlineExtendedData;
        this.OfflinePushResourceId = offlinePushResourceId;
        this.OfflinePushVoIPConfig = offlinePushVoIPConfig;
        this.EnableVoIPPush = enableVoIPPush;
        this.IsNullFromJava = isNullFromJava;
    }

    public String getOfflinePushTitle() {
        return OfflinePushTitle;
    }

    public void setOfflinePushTitle(String offlinePushTitle) {
        this.OfflinePushTitle = offlinePushTitle;
    }

    public String getOfflinePushContent() {
        return OfflinePushContent;
    }

    public void setOfflinePushContent(String offlinePushContent) {
        this.OfflinePushContent = offlinePushContent;
    }

    public String getOfflineExtendedData() {
        return OfflineExtendedData;
    }

    public void setOfflineExtendedData(String offlineExtendedData) {
        this.OfflineExtendedData = offlineExtendedData;
    }

    public String getOfflinePushResourceId() {
        return OfflinePushResourceId;
    }

    public void setOfflinePushResourceId(String offlinePushResourceId) {
        this.OfflinePushResourceId = offlinePushResourceId;
    }

    public ZIMGenVoIPConfig getOfflinePushVoIPConfig() {
        return OfflinePushVoIPConfig;
    }

    public void setOfflinePushVoIPConfig(ZIMGenVoIPConfig offlinePushVoIPConfig) {
        this.OfflinePushVoIPConfig = offlinePushVoIPConfig;
    }

    public boolean getEnableVoIPPush() {
        return EnableVoIPPush;
    }

    public void setEnableVoIPPush(boolean enableVoIPPush) {
        this.EnableVoIPPush = enableVoIPPush;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Builds the text by string concatenation, so null fields print as null and the VoIP config
     * appears through its own toString.
     */
    @Override
    public String toString() {
        return "ZIMGenPushConfig{OfflinePushTitle=" + OfflinePushTitle + ",OfflinePushContent=" + OfflinePushContent + ",OfflineExtendedData=" + OfflineExtendedData + ",OfflinePushResourceId=" + OfflinePushResourceId + ",OfflinePushVoIPConfig=" + OfflinePushVoIPConfig + ",EnableVoIPPush=" + EnableVoIPPush + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}
