/*
 * Extends user info with a group nickname, an int role and an avatar URL.
 */
package im.zego.zim.entity;

public class ZIMGroupMemberInfo extends ZIMUserInfo {
    public String memberNickname;
    public int memberRole;
    public String memberAvatarUrl;
}
