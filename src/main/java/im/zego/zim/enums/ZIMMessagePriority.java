/*
 * Priority levels are coded -1 to 3, skipping 0; this enum converts only from constant to code.
 */
package im.zego.zim.enums;

public enum ZIMMessagePriority {
    UNKNOWN(-1), LOW(1), MEDIUM(2), HIGH(3);
    private int value;
    private ZIMMessagePriority(int value) { this.value = value; }
    public int value() { return this.value; }
}
