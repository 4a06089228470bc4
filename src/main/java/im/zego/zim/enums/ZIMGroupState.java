/*
 * Group states use the same codes, 0 and 1, as ZIMGroupMemberState; any other code looks up to
 * null.
 */
package im.zego.zim.enums;

public enum ZIMGroupState {
    QUIT(0), ENTER(1);
    private int value;
    private ZIMGroupState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMGroupState getZIMGroupState(int value) { for (ZIMGroupState e : values()) { if (e.value == value) { return e; } } return null; }
}
