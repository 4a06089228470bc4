/*
 * Base message record: the type is fixed at construction, the routing, status, ordering and
 * receipt fields are private with getters only, and extendedData and localExtendedData stay public
 * and writable.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;

import java.util.ArrayList;

public class ZIMMessage {
    private ZIMMessageType type;
    private long messageID;
    private long localMessageID;
    private String senderUserID;
    private String conversationID;
    private ZIMConversationType conversationType;
    private ZIMMessageDirection direction;
    private ZIMMessageSentStatus sentStatus;
    private long timestamp;
    private long conversationSeq;
    private long orderKey;
    private boolean isUserInserted;
    private ZIMMessageReceiptStatus receiptStatus;
    private boolean isBroadcastMessage;
    /**
     * Starts as an empty list, so getReactions returns a list rather than null; the getter hands
     * out this same list, so changes a caller makes alter the message's reactions.
     */
    private ArrayList<ZIMMessageReaction> reactions = new ArrayList<>();
    public String extendedData;
    public String localExtendedData;

    /**
     * Sets only the type; every other private field keeps its Java default, such as 0 for the IDs
     * and timestamps and null for the statuses and user ID.
     */
    public ZIMMessage(ZIMMessageType type) { this.type = type; }

    public ZIMMessageType getType() { return type; }
    public long getMessageID() { return messageID; }
    public long getLocalMessageID() { return localMessageID; }
    public String getSenderUserID() { return senderUserID; }
    public String getConversationID() { return conversationID; }
    public ZIMConversationType getConversationType() { return conversationType; }
    public ZIMMessageDirection getDirection() { return direction; }
    public ZIMMessageSentStatus getSentStatus() { return sentStatus; }
    public long getTimestamp() { return timestamp; }
    public long getConversationSeq() { return conversationSeq; }
    public long getOrderKey() { return orderKey; }
    public boolean isUserInserted() { return isUserInserted; }
    public ZIMMessageReceiptStatus getReceiptStatus() { return receiptStatus; }
    public boolean isBroadcastMessage() { return isBroadcastMessage; }
    public ArrayList<ZIMMessageReaction> getReactions() { return reactions; }
}
