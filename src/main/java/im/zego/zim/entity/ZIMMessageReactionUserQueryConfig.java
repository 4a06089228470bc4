/*
 * Reaction user query options: a long nextFlag, the reaction type and a count.
 */
package im.zego.zim.entity;

public class ZIMMessageReactionUserQueryConfig {
    public long nextFlag;
    public String reactionType;
    public int count;
}
