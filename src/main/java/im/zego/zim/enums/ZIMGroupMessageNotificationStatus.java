/*
 * Group message notification statuses are coded 1 and 2; no constant has code 0 or -1, so looking
 * up either returns null.
 */
package im.zego.zim.enums;

public enum ZIMGroupMessageNotificationStatus {
    NOTIFY(1), DISTURB(2);
    private int value;
    private ZIMGroupMessageNotificationStatus(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMGroupMessageNotificationStatus getZIMGroupMessageNotificationStatus(int value) { for (ZIMGroupMessageNotificationStatus e : values()) { if (e.value == value) { return e; } } return null; }
}
