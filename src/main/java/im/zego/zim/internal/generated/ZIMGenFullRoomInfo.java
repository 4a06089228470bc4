/*
 * Wraps a room info as its base info, adding nothing else.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFullRoomInfo {
    ZIMGenRoomInfo BaseInfo;

    public ZIMGenFullRoomInfo() {
    }
}
