/*
 * Callback returning the created room's full info and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomFullInfo;

public interface ZIMRoomCreatedCallback {
    void onRoomCreated(ZIMRoomFullInfo roomInfo, ZIMError errorInfo);
}
