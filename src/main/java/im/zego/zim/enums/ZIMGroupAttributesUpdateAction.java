/*
 * Two group attribute update actions are coded 0 and 1; the static lookup returns the matching
 * constant, or null for any other code.
 */
package im.zego.zim.enums;

public enum ZIMGroupAttributesUpdateAction {
    SET(0), DELETE(1);
    private int value;
    private ZIMGroupAttributesUpdateAction(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMGroupAttributesUpdateAction getZIMGroupAttributesUpdateAction(int value) { for (ZIMGroupAttributesUpdateAction e : values()) { if (e.value == value) { return e; } } return null; }
}
