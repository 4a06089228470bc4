/*
 * Carries conversation data in package-private fields, filled either by the all-arguments
 * constructor or left at default values by the empty one. Outside the package, only Type and
 * IsNullFromJava can be reached, through getType and setIsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenConversation {
    String ConversationID;
    String ConversationName;
    String ConversationAvatarUrl;
    int Type;
    int UnreadMessageCount;
    ZIMGenMessage LastMessage;
    long OrderKey;
    int NotificationStatus;
    boolean IsPinned;
    /**
     * Starts false with the empty constructor; the full constructor and setIsNullFromJava store
     * the given value unchanged.
     */
    boolean IsNullFromJava;

    public ZIMGenConversation() {
    }

    /**
     * Copies each argument into the field of the same name; the lastMessage reference is stored as
     * given, not copied, so changes to that message show through here.
     */
    public ZIMGenConversation(String conversationID, String conversationName, String conversationAvatarUrl, int type, int unreadMessageCount, ZIMGenMessage lastMessage, long orderKey, int notificationStatus, boolean isPinned, boolean isNullFromJava) {
        this.ConversationID = conversationID;
        this.ConversationName = conversationName;
        this.ConversationAvatarUrl = conversationAvatarUrl;
        this.Type = type;
        this.UnreadMessageCount = unreadMessageCount;
        this.LastMessage = lastMessage;
        this.OrderKey = orderKey;
        this.NotificationStatus = notificationStatus;
        this.IsPinned = isPinned;
        this.IsNullFromJava = isNullFromJava;
    }

    public int getType() {
        return Type;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
