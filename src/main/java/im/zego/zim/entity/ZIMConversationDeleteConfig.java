/*
 * Delete option for conversations: whether the server copy is also deleted.
 */
package im.zego.zim.entity;

public class ZIMConversationDeleteConfig {
    public boolean isAlsoDeleteServerConversation;
}
