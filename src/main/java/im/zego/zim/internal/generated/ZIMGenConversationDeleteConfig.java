/*
 * Holds whether a conversation delete should also reach the server, plus IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenConversationDeleteConfig {
    boolean IsAlsoDeleteServerConversation;
    boolean IsNullFromJava;

    public ZIMGenConversationDeleteConfig() {
    }

    /**
     * Both parameters are booleans, so swapping them still compiles; keep the server switch first.
     */
    public ZIMGenConversationDeleteConfig(boolean isAlsoDeleteServerConversation, boolean isNullFromJava) {
        this.IsAlsoDeleteServerConversation = isAlsoDeleteServerConversation;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
