/*
 * Basic group identity: ID, name and avatar URL.
 */
package im.zego.zim.entity;

public class ZIMGroupInfo {
    public String groupID;
    public String groupName;
    public String groupAvatarUrl;
}
