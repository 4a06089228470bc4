/*
 * Search result data for one conversation: its ID, an int type code, a total count and a list of
 * messages.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenConversationSearchInfo {
    String ConversationID;
    int ConversationType;
    int TotalMessageCount;
    ArrayList<ZIMGenMessage> Message;

    public ZIMGenConversationSearchInfo() {
    }

    /**
     * Returns the stored list itself, which is null until assigned, so changes made through it
     * alter this object.
     */
    public ArrayList<ZIMGenMessage> getMessage() {
        return Message;
    }
}
