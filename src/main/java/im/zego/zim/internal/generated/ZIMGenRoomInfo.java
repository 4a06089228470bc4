/*
 * Holds a room's id and name.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomInfo {
    String RoomId;
    String RoomName;

    public ZIMGenRoomInfo() {
    }
}
