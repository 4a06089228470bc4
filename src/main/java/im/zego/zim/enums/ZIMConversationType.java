/*
 * Conversation kinds are coded -1 to 2; looking up a code scans values() and yields null for codes
 * outside that range, such as 3.
 */
package im.zego.zim.enums;

public enum ZIMConversationType {
    UNKNOWN(-1), PEER(0), ROOM(1), GROUP(2);
    private int value;
    private ZIMConversationType(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMConversationType getZIMConversationType(int value) { for (ZIMConversationType e : values()) { if (e.value == value) { return e; } } return null; }
}
