/*
 * Two member states are coded 0 and 1; the lookup scans both constants and returns null for any
 * other code, e.g. 2.
 */
package im.zego.zim.enums;

public enum ZIMGroupMemberState {
    QUIT(0), ENTER(1);
    private int value;
    private ZIMGroupMemberState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMGroupMemberState getZIMGroupMemberState(int value) { for (ZIMGroupMemberState e : values()) { if (e.value == value) { return e; } } return null; }
}
