/*
 * Holds paging input for reaction user queries: a long next flag, the reaction type, a count and
 * IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageReactionUserQueryConfig {
    long NextFlag;
    String ReactionType;
    int Count;
    boolean IsNullFromJava;

    public ZIMGenMessageReactionUserQueryConfig() {
    }

    /**
     * NextFlag is a long here, unlike the int flags of the group configs.
     */
    public ZIMGenMessageReactionUserQueryConfig(long nextFlag, String reactionType, int count, boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.ReactionType = reactionType;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
