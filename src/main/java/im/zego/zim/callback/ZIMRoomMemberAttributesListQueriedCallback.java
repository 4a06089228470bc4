/*
 * Callback for a room member attributes list query: room ID, attribute entries, a String nextFlag
 * and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;

import java.util.ArrayList;

public interface ZIMRoomMemberAttributesListQueriedCallback {
    void onRoomMemberAttributesListQueried(String roomID, ArrayList<ZIMRoomMemberAttributesInfo> infos, String nextFlag, ZIMError errorInfo);
}
