/*
 * Room operator record that holds only a user ID.
 */
package im.zego.zim.entity;

public class ZIMRoomOperatedInfo {
    public String userID;
}
