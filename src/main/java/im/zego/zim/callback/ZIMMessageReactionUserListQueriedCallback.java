/*
 * Callback for a reaction user query: the message, the users found, the reaction type, a long
 * nextFlag, a count and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageReactionUserInfo;

import java.util.ArrayList;

public interface ZIMMessageReactionUserListQueriedCallback {
    void onMessageReactionUserListQueried(ZIMMessage message, ArrayList<ZIMMessageReactionUserInfo> userInfoList, String reactionType, long nextFlag, int count, ZIMError errorInfo);
}
