/*
 * Callback that reports only the error result of a log upload.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMLogUploadedCallback {
    void onLogUploaded(ZIMError errorInfo);
}
