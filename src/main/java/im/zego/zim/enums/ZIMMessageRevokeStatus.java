/*
 * Revoke statuses are coded -1 to 4; looking up a code outside that range, e.g. 5, returns null
 * rather than UNKNOWN.
 */
package im.zego.zim.enums;

public enum ZIMMessageRevokeStatus {
    UNKNOWN(-1), SELF_REVOKE(0), SYSTEM_REVOKE(1), SERVICE_API_REVOKE(2), GROUP_ADMIN_REVOKE(3), GROUP_OWNER_REVOKE(4);
    private int value;
    private ZIMMessageRevokeStatus(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMMessageRevokeStatus getZIMMessageRevokeStatus(int value) { for (ZIMMessageRevokeStatus e : values()) { if (e.value == value) { return e; } } return null; }
}
