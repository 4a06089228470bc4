/*
 * Holds the filters and paging input for searching conversations: per-conversation and total
 * counts, a next flag, keyword, type and sender lists, a start and end time, and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenConversationSearchConfig {
    int ConversationMessageCount;
    int NextFlag;
    int TotalConversationCount;
    ArrayList<String> Keywords;
    ArrayList<Integer> SubMessageTypes;
    ArrayList<Integer> MessageTypes;
    ArrayList<String> SenderUserIDs;
    long StartTime;
    long EndTime;
    boolean IsNullFromJava;

    /**
     * Leaves every list null and every count and time at 0.
     */
    public ZIMGenConversationSearchConfig() {
    }

    /**
     * The three leading ints can be swapped without a compile error, and so can the two
     * ArrayList<Integer> arguments, where subMessageTypes comes before messageTypes, the reverse
     * of the message search config. The lists are stored by reference, not copied, so later
     * changes made by the caller show through.
     */
    public ZIMGenConversationSearchConfig(int conversationMessageCount, int nextFlag, int totalConversationCount, ArrayList<String> keywords, ArrayList<Integer> subMessageTypes, ArrayList<Integer> messageTypes, ArrayList<String> senderUserIDs, long startTime, long endTime, boolean isNullFromJava) {
        this.ConversationMessageCount = conversationMessageCount;
        this.NextFlag = nextFlag;
        this.TotalConversationCount = totalConversationCount;
        this.Keywords = keywords;
        this.SubMessageTypes = subMessageTypes;
        this.MessageTypes = messageTypes;
        this.SenderUserIDs = senderUserIDs;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
