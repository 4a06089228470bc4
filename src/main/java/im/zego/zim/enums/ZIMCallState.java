/*
 * Int codes for call state; the lookup scans all constants, so code 0, which no constant uses,
 * yields null rather than UNKNOWN.
 */
package im.zego.zim.enums;

public enum ZIMCallState {
    UNKNOWN(-1), STARTED(1), ENDED(2);
    private int value;
    private ZIMCallState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMCallState getZIMCallState(int value) { for (ZIMCallState e : values()) { if (e.value == value) { return e; } } return null; }
}
