/*
 * Callback for a member attributes query: the room ID, one attributes entry per user, and the
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;

import java.util.ArrayList;

public interface ZIMRoomMembersAttributesQueriedCallback {
    void onRoomMembersAttributesQueried(String roomID, ArrayList<ZIMRoomMemberAttributesInfo> infos, ZIMError errorInfo);
}
