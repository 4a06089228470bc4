/*
 * Receives a conversation ID, its ZIMConversationType and a ZIMError after a notification status
 * is set.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

public interface ZIMConversationNotificationStatusSetCallback {
    void onConversationNotificationStatusSet(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
