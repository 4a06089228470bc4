/*
 * Holds the filters and paging input for searching messages: the next message, a count, an int
 * order, keyword, type and sender lists, a start and end time, and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenMessageSearchConfig {
    ZIMGenMessage NextMessage;
    int Count;
    int Order;
    ArrayList<String> Keywords;
    ArrayList<Integer> MessageTypes;
    ArrayList<Integer> SubMessageTypes;
    ArrayList<String> SenderUserIDs;
    long StartTime;
    long EndTime;
    boolean IsNullFromJava;

    /**
     * Leaves NextMessage and every list null and all numbers at 0.
     */
    public ZIMGenMessageSearchConfig() {
    }

    /**
     * messageTypes comes before subMessageTypes here, the reverse of the conversation search
     * config; both are ArrayList<Integer>, so a swap compiles. The lists are stored by reference.
     */
    public ZIMGenMessageSearchConfig(ZIMGenMessage nextMessage, int count, int order, ArrayList<String> keywords, ArrayList<Integer> messageTypes, ArrayList<Integer> subMessageTypes, ArrayList<String> senderUserIDs, long startTime, long endTime, boolean isNullFromJava) {
        this.NextMessage = nextMessage;
        this.Count = count;
        this.Order = order;
        this.Keywords = keywords;
        this.MessageTypes = messageTypes;
        this.SubMessageTypes = subMessageTypes;
        this.SenderUserIDs = senderUserIDs;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
