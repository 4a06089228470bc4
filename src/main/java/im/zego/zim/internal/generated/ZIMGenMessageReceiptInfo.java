/*
 * Describes a message's receipt: the conversation id and type, the message id, an int status, read
 * and unread member counts, and the IsSelfOperated flag; four of these have getters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageReceiptInfo {
    String ConversationID;
    int ConversationType;
    long MessageId;
    int Status;
    int ReadMemberCount;
    int UnreadMemberCount;
    boolean IsSelfOperated;

    public ZIMGenMessageReceiptInfo() {
    }

    public String getConversationID() {
        return ConversationID;
    }

    public int getStatus() {
        return Status;
    }

    public int getUnreadMemberCount() {
        return UnreadMemberCount;
    }

    public boolean getIsSelfOperated() {
        return IsSelfOperated;
    }
}
