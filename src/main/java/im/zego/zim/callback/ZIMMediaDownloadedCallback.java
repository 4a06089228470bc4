/*
 * Callback for a media download: a final result with its error, plus progress as current and total
 * file sizes.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;

public interface ZIMMediaDownloadedCallback {
    void onMediaDownloaded(ZIMMediaMessage message, ZIMError errorInfo);
    void onMediaDownloadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize);
}
