/*
 * Pairs a group's base info with an int notification status.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroup {
    ZIMGenGroupInfo BaseInfo;
    int NotificationStatus;

    public ZIMGenGroup() {
    }
}
