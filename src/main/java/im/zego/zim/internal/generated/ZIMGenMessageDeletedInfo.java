/*
 * Describes messages deleted from one conversation: its ID, an int type code, a delete-all flag
 * and the list of affected messages, each readable through a getter.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenMessageDeletedInfo {
    String ConversationID;
    int ConversationType;
    boolean IsDeleteConversationAllMessage;
    ArrayList<ZIMGenMessage> MessageList;

    public ZIMGenMessageDeletedInfo() {
    }

    public String getConversationID() {
        return ConversationID;
    }

    public int getConversationType() {
        return ConversationType;
    }

    public boolean getIsDeleteConversationAllMessage() {
        return IsDeleteConversationAllMessage;
    }

    /**
     * Returns the stored list reference, which is null until assigned; when the delete-all flag is
     * set, nothing here requires the list to hold every message.
     */
    public ArrayList<ZIMGenMessage> getMessageList() {
        return MessageList;
    }
}
