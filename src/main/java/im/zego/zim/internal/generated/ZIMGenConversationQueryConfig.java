/*
 * Holds paging input for querying conversations: a reference to the next conversation, a count and
 * IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenConversationQueryConfig {
    ZIMGenConversation NextConversation;
    int Count;
    boolean IsNullFromJava;

    /**
     * Leaves NextConversation null, Count 0 and the flag false.
     */
    public ZIMGenConversationQueryConfig() {
    }

    public ZIMGenConversationQueryConfig(ZIMGenConversation nextConversation, int count, boolean isNullFromJava) {
        this.NextConversation = nextConversation;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
