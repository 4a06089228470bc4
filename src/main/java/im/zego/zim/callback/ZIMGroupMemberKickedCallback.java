/*
 * Receives a group ID, a list of kicked user strings, a separate list of users reported as errors,
 * and a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;

import java.util.ArrayList;

public interface ZIMGroupMemberKickedCallback {
    void onGroupMemberKicked(String groupID, ArrayList<String> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
