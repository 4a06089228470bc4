/*
 * Callback after sending read receipts: the conversation ID and type, the IDs of failed messages,
 * and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

public interface ZIMMessageReceiptsReadSentCallback {
    void onMessageReceiptsReadSent(String conversationID, ZIMConversationType conversationType, ArrayList<Long> errorMessageIDs, ZIMError errorInfo);
}
