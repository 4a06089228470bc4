/*
 * Wraps one room member attributes entry.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomMemberAttributesUpdateInfo {
    ZIMGenRoomMemberAttributesInfo Attributes;

    public ZIMGenRoomMemberAttributesUpdateInfo() {
    }
}
