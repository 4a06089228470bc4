/*
 * Room member query options: a String nextFlag and a count.
 */
package im.zego.zim.entity;

public class ZIMRoomMemberQueryConfig {
    public String nextFlag;
    public int count;
}
