/*
 * Group events are coded 1 to 6; no constant uses 0, so getZIMGroupEvent(0) returns null, as does
 * any code above 6.
 */
package im.zego.zim.enums;

public enum ZIMGroupEvent {
    CREATED(1), DISMISSED(2), JOINED(3), INVITED(4), LEFT(5), KICKED_OUT(6);
    private int value;
    private ZIMGroupEvent(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMGroupEvent getZIMGroupEvent(int value) { for (ZIMGroupEvent e : values()) { if (e.value == value) { return e; } } return null; }
}
