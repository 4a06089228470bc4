/*
 * Callback for a search across conversations: matching messages, a nextMessage of the same type as
 * the search config's, and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

import java.util.ArrayList;

public interface ZIMMessagesGlobalSearchedCallback {
    void onMessagesGlobalSearched(ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo);
}
