/*
 * Receives a single ZIMConversation and a ZIMError from a conversation query; it can be supplied
 * as a lambda.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMError;

public interface ZIMConversationQueriedCallback {
    void onConversationQueried(ZIMConversation conversation, ZIMError errorInfo);
}
