/*
 * Int codes for a call participant's state; the codes skip 4, so getZIMCallUserState(4) finds no
 * match and returns null, as does any code outside -1 to 10.
 */
package im.zego.zim.enums;

public enum ZIMCallUserState {
    UNKNOWN(-1), INVITING(0), ACCEPTED(1), REJECTED(2), CANCELLED(3), RECEIVED(5), TIMEOUT(6), QUITED(7), ENDED(8), NOT_YET_RECEIVED(9), BE_CANCELLED(10);
    private int value;
    private ZIMCallUserState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMCallUserState getZIMCallUserState(int value) { for (ZIMCallUserState e : values()) { if (e.value == value) { return e; } } return null; }
}
