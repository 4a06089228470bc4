/*
 * Receives the result of setGroupMemberNickname: group, user, nickname and a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMGroupMemberNicknameUpdatedCallback {
    void onGroupMemberNicknameUpdated(String groupID, String userID, String nickname, ZIMError errorInfo);
}
