/*
 * Conversation events are coded 0 to 3; getZIMConversationEvent scans values() and returns null
 * for any other code, such as 4.
 */
package im.zego.zim.enums;

public enum ZIMConversationEvent {
    ADDED(0), UPDATED(1), DISABLED(2), DELETED(3);
    private int value;
    private ZIMConversationEvent(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMConversationEvent getZIMConversationEvent(int value) { for (ZIMConversationEvent e : values()) { if (e.value == value) { return e; } } return null; }
}
