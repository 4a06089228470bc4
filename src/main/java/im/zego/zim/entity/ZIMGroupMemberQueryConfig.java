/*
 * Group member query options: an int nextFlag and a count, both zero by default.
 */
package im.zego.zim.entity;

public class ZIMGroupMemberQueryConfig {
    public int nextFlag;
    public int count;
}
