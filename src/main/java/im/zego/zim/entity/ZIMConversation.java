/*
 * Conversation record: ID, name, avatar URL, type, notification status, unread message count, last
 * message, an order key and a pinned flag, all public and freely writable.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;

public class ZIMConversation {
    public String conversationID;
    public String conversationName;
    public String conversationAvatarUrl;
    public ZIMConversationType type;
    public ZIMConversationNotificationStatus notificationStatus;
    public int unreadMessageCount;
    public ZIMMessage lastMessage;
    public long orderKey;
    public boolean isPinned;
}
