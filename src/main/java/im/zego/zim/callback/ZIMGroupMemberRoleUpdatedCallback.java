/*
 * Receives the result of setGroupMemberRole, with the role as a bare int.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMGroupMemberRoleUpdatedCallback {
    void onGroupMemberRoleUpdated(String groupID, String userID, int role, ZIMError errorInfo);
}
