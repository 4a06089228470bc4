/*
 * Holds a user id, an int state and extended data for one call participant; only the extended data
 * has a getter.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallUserInfo {
    String UserId;
    int State;
    String ExtendedData;

    public ZIMGenCallUserInfo() {
    }

    public String getExtendedData() {
        return ExtendedData;
    }
}
