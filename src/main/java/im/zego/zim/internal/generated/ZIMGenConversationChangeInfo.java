/*
 * Pairs an int event code with a conversation; both keep their default values until assigned.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenConversationChangeInfo {
    int Event;
    ZIMGenConversation Conversation;

    public ZIMGenConversationChangeInfo() {
    }
}
