/*
 * Adds an avatar URL and extended data to a base user info; only the extended data has a getter.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFullUserInfo {
    ZIMGenUserInfo BaseInfo;
    String UserAvatarUrl;
    String ExtendedData;

    public ZIMGenFullUserInfo() {
    }

    public String getExtendedData() {
        return ExtendedData;
    }
}
