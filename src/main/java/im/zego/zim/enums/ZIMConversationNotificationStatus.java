/*
 * Notification statuses are coded -1, 1 and 2; no constant has code 0, so
 * getZIMConversationNotificationStatus(0) returns null instead of UNKNOWN.
 */
package im.zego.zim.enums;

public enum ZIMConversationNotificationStatus {
    UNKNOWN(-1), NOTIFY(1), DO_NOT_DISTURB(2);
    private int value;
    private ZIMConversationNotificationStatus(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMConversationNotificationStatus getZIMConversationNotificationStatus(int value) { for (ZIMConversationNotificationStatus e : values()) { if (e.value == value) { return e; } } return null; }
}
