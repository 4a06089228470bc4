/*
 * Receives the result of transferGroupOwner: group ID, new owner's ID and a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMGroupOwnerTransferredCallback {
    void onGroupOwnerTransferred(String groupID, String toUserID, ZIMError errorInfo);
}
