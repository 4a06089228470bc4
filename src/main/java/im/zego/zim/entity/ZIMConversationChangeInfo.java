/*
 * Pairs a conversation with the event describing how it changed.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationEvent;

public class ZIMConversationChangeInfo {
    public ZIMConversationEvent event;
    public ZIMConversation conversation;
}
