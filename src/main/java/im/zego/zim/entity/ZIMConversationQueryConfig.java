/*
 * Conversation query options: a nextConversation reference and a count.
 */
package im.zego.zim.entity;

public class ZIMConversationQueryConfig {
    public ZIMConversation nextConversation;
    public int count;
}
