/*
 * Room events are coded 0 to 10 in declaration order; getZIMRoomEvent walks values() comparing
 * codes, so 11 or any negative code returns null.
 */
package im.zego.zim.enums;

public enum ZIMRoomEvent {
    SUCCESS(0), NETWORK_INTERRUPTED(1), NETWORK_DISCONNECTED(2), ROOM_NOT_EXIST(3), ACTIVE_CREATE(4), CREATE_FAILED(5), ACTIVE_ENTER(6), ENTER_FAILED(7), KICKED_OUT(8), CONNECT_TIMEOUT(9), KICKED_OUT_BY_OTHER_DEVICE(10);
    private int value;
    private ZIMRoomEvent(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMRoomEvent getZIMRoomEvent(int value) { for (ZIMRoomEvent e : values()) { if (e.value == value) { return e; } } return null; }
}
