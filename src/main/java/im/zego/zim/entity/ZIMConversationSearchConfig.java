/*
 * Options for searchLocalConversations. The four filter lists start as empty lists rather than
 * null, so callers can add to them directly. The counts, nextFlag and both time bounds default to
 * 0.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

import java.util.ArrayList;

public class ZIMConversationSearchConfig {
    public int nextFlag;
    public int totalConversationCount;
    public int conversationMessageCount;
    public ArrayList<String> keywords = new ArrayList<>();
    public ArrayList<ZIMMessageType> messageTypes = new ArrayList<>();
    public ArrayList<Integer> subMessageTypes = new ArrayList<>();
    public ArrayList<String> senderUserIDs = new ArrayList<>();
    public long startTime;
    public long endTime;
}
