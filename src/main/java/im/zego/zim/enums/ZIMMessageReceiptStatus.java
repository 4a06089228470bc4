/*
 * Receipt statuses are coded -1 to 4; getZIMMessageReceiptStatus scans the constants in order and
 * yields null for any unmatched code, such as 5.
 */
package im.zego.zim.enums;

public enum ZIMMessageReceiptStatus {
    UNKNOWN(-1), NONE(0), PROCESSING(1), DONE(2), EXPIRED(3), FAILED(4);
    private int value;
    private ZIMMessageReceiptStatus(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMMessageReceiptStatus getZIMMessageReceiptStatus(int value) { for (ZIMMessageReceiptStatus e : values()) { if (e.value == value) { return e; } } return null; }
}
