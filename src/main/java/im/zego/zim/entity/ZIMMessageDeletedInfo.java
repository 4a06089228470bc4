/*
 * Deletion notice: the conversation ID and type, a flag for deleting every message, and the
 * deleted message list.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

public class ZIMMessageDeletedInfo {
    public String conversationID;
    public ZIMConversationType conversationType;
    public boolean isDeleteConversationAllMessage;
    public ArrayList<ZIMMessage> messageList;
}
