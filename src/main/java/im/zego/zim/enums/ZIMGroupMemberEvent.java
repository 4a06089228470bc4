/*
 * Member events are coded 1, 2, 4 and 5; no constant uses 3, so getZIMGroupMemberEvent(3) returns
 * null.
 */
package im.zego.zim.enums;

public enum ZIMGroupMemberEvent {
    JOINED(1), LEFT(2), KICKED_OUT(4), INVITED(5);
    private int value;
    private ZIMGroupMemberEvent(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMGroupMemberEvent getZIMGroupMemberEvent(int value) { for (ZIMGroupMemberEvent e : values()) { if (e.value == value) { return e; } } return null; }
}
