/*
 * Callback for sending a message: a notice carrying the attached message, and the final send
 * result with its error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

public interface ZIMMessageSentCallback {
    void onMessageAttached(ZIMMessage message);
    void onMessageSent(ZIMMessage message, ZIMError errorInfo);
}
