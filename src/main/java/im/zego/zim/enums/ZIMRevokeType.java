/*
 * Revoke types are coded -1 to 1; the static lookup matches by code and returns null for anything
 * else, e.g. 2.
 */
package im.zego.zim.enums;

public enum ZIMRevokeType {
    UNKNOWN(-1), TWO_WAY(0), ONE_WAY(1);
    private int value;
    private ZIMRevokeType(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMRevokeType getZIMRevokeType(int value) { for (ZIMRevokeType e : values()) { if (e.value == value) { return e; } } return null; }
}
