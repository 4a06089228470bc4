/*
 * Connection states are coded 0 to 3; the lookup returns the first constant whose code matches, or
 * null for any other int such as -1.
 */
package im.zego.zim.enums;

public enum ZIMConnectionState {
    DISCONNECTED(0), CONNECTING(1), CONNECTED(2), RECONNECTING(3);
    private int value;
    private ZIMConnectionState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMConnectionState getZIMConnectionState(int value) { for (ZIMConnectionState e : values()) { if (e.value == value) { return e; } } return null; }
}
