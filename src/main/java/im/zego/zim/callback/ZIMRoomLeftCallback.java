/*
 * Callback returning the ID of the room that was left, with the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMRoomLeftCallback {
    void onRoomLeft(String roomID, ZIMError errorInfo);
}
