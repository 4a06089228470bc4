/*
 * Reaction user entry holding only a user ID.
 */
package im.zego.zim.entity;

public class ZIMMessageReactionUserInfo {
    public String userID;
}
