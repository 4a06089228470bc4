/*
 * Receives the result of updateGroupAvatarUrl: group ID, avatar URL and a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMGroupAvatarUrlUpdatedCallback {
    void onGroupAvatarUrlUpdated(String groupID, String groupAvatarUrl, ZIMError errorInfo);
}
