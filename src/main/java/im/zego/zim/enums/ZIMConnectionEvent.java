/*
 * Connection events are coded 0 to 6; getZIMConnectionEvent compares each constant's code in
 * declaration order and returns null when none equals the input, e.g. 7.
 */
package im.zego.zim.enums;

public enum ZIMConnectionEvent {
    SUCCESS(0), ACTIVE_LOGIN(1), LOGIN_TIMEOUT(2), LOGIN_INTERRUPTED(3), KICKED_OUT(4), TOKEN_EXPIRED(5), UNREGISTERED(6);
    private int value;
    private ZIMConnectionEvent(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMConnectionEvent getZIMConnectionEvent(int value) { for (ZIMConnectionEvent e : values()) { if (e.value == value) { return e; } } return null; }
}
