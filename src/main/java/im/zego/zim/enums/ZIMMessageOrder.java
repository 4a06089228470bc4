/*
 * Sort orders are coded 0 and 1; their codes are read out only through value().
 */
package im.zego.zim.enums;

public enum ZIMMessageOrder {
    DESCENDING(0), ASCENDING(1);
    private int value;
    private ZIMMessageOrder(int value) { this.value = value; }
    public int value() { return this.value; }
}
