/*
 * Room attribute update actions use the codes 0 and 1, like the group variant;
 * getZIMRoomAttributesUpdateAction returns null for any other code.
 */
package im.zego.zim.enums;

public enum ZIMRoomAttributesUpdateAction {
    SET(0), DELETE(1);
    private int value;
    private ZIMRoomAttributesUpdateAction(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMRoomAttributesUpdateAction getZIMRoomAttributesUpdateAction(int value) { for (ZIMRoomAttributesUpdateAction e : values()) { if (e.value == value) { return e; } } return null; }
}
