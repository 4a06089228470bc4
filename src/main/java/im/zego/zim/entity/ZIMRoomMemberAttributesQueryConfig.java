/*
 * Member attributes query options: a String nextFlag and a count.
 */
package im.zego.zim.entity;

public class ZIMRoomMemberAttributesQueryConfig {
    public String nextFlag;
    public int count;
}
