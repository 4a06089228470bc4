/*
 * Holds paging input for message queries: the next message reference, a count, a reverse switch
 * and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageQueryConfig {
    ZIMGenMessage NextMessage;
    int Count;
    boolean Reverse;
    boolean IsNullFromJava;

    /**
     * Leaves NextMessage null, Count 0 and both flags false.
     */
    public ZIMGenMessageQueryConfig() {
    }

    public ZIMGenMessageQueryConfig(ZIMGenMessage nextMessage, int count, boolean reverse, boolean isNullFromJava) {
        this.NextMessage = nextMessage;
        this.Count = count;
        this.Reverse = reverse;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
