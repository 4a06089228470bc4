/*
 * Callback for sending a media message: an attach notice, upload progress as file sizes, and the
 * final result with its error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;

public interface ZIMMediaMessageSentCallback {
    void onMessageAttached(ZIMMediaMessage message);
    void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo);
    void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize);
}
