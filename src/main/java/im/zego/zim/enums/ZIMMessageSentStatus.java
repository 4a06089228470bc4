/*
 * Send statuses are coded -1 to 2; code 0 maps to SENDING, not UNKNOWN, and unmatched codes such
 * as 3 return null from the lookup.
 */
package im.zego.zim.enums;

public enum ZIMMessageSentStatus {
    UNKNOWN(-1), SENDING(0), SUCCESS(1), FAILED(2);
    private int value;
    private ZIMMessageSentStatus(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMMessageSentStatus getZIMMessageSentStatus(int value) { for (ZIMMessageSentStatus e : values()) { if (e.value == value) { return e; } } return null; }
}
