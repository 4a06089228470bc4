/*
 * Callback with the room ID, the room's attributes as a string map, and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.HashMap;

public interface ZIMRoomAttributesQueriedCallback {
    void onRoomAttributesQueried(String roomID, HashMap<String, String> roomAttributes, ZIMError errorInfo);
}
