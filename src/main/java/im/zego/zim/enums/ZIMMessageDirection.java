/*
 * Message directions are coded -1 to 1; the lookup returns null for codes outside that range
 * rather than falling back to UNKNOWN.
 */
package im.zego.zim.enums;

public enum ZIMMessageDirection {
    UNKNOWN(-1), SEND(0), RECEIVE(1);
    private int value;
    private ZIMMessageDirection(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMMessageDirection getZIMMessageDirection(int value) { for (ZIMMessageDirection e : values()) { if (e.value == value) { return e; } } return null; }
}
