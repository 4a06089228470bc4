/*
 * Callback returning the new user name and the error after an update.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMUserNameUpdatedCallback {
    void onUserNameUpdated(String userName, ZIMError errorInfo);
}
