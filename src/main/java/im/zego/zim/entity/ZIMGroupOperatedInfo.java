/*
 * Group operator details: a member info object plus flat user ID, name, nickname and int role.
 */
package im.zego.zim.entity;

public class ZIMGroupOperatedInfo {
    public ZIMGroupMemberInfo operatedUserInfo;
    public String userID;
    public String userName;
    public String memberNickname;
    public int memberRole;
}
