/*
 * Describes one reaction on a message: its type, the conversation id and type, the message id, a
 * total count, the SelfIncluded flag and a list of reacting users.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenMessageReaction {
    String ReactionType;
    String ConversationID;
    int ConversationType;
    long MessageID;
    int TotalCount;
    boolean SelfIncluded;
    ArrayList<ZIMGenMessageReactionUserInfo> UserInfos;

    public ZIMGenMessageReaction() {
    }

    public boolean getSelfIncluded() {
        return SelfIncluded;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<ZIMGenMessageReactionUserInfo> getUserInfos() {
        return UserInfos;
    }
}
