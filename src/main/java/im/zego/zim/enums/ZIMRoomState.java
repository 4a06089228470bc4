/*
 * Room states are coded 0 to 2, with no reconnecting state unlike ZIMConnectionState; any
 * unmatched code looks up to null.
 */
package im.zego.zim.enums;

public enum ZIMRoomState {
    DISCONNECTED(0), CONNECTING(1), CONNECTED(2);
    private int value;
    private ZIMRoomState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMRoomState getZIMRoomState(int value) { for (ZIMRoomState e : values()) { if (e.value == value) { return e; } } return null; }
}
