/*
 * One conversation's search result: its ID and type, a totalMessageCount, and the list of messages
 * returned.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

public class ZIMConversationSearchInfo {
    public String conversationID;
    public ZIMConversationType conversationType;
    public int totalMessageCount;
    public ArrayList<ZIMMessage> messageList;
}
