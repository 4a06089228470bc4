/*
 * Reaction record for one message: the reaction type, conversation ID and type, message ID, a
 * total count, an isSelfIncluded flag, and a user list.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

public class ZIMMessageReaction {
    public String reactionType;
    public String conversationID;
    public ZIMConversationType conversationType;
    public long messageID;
    public int totalCount;
    public boolean isSelfIncluded;
    public ArrayList<ZIMMessageReactionUserInfo> userList;
}
