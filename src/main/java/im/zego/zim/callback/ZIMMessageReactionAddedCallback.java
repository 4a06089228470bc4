/*
 * Callback returning the added reaction record together with the error result.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessageReaction;

public interface ZIMMessageReactionAddedCallback {
    void onMessageReactionAdded(ZIMMessageReaction reaction, ZIMError errorInfo);
}
