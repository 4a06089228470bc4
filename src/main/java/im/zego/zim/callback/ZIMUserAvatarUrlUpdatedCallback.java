/*
 * Callback returning the new avatar URL and the error after an update.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMUserAvatarUrlUpdatedCallback {
    void onUserAvatarUrlUpdated(String userAvatarUrl, ZIMError errorInfo);
}
