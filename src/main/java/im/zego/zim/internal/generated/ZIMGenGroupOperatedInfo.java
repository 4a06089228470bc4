/*
 * A package-private holder for an operated member's info, plus a user ID, a name, a nickname and a
 * role code.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupOperatedInfo {
    ZIMGenGroupMemberInfo OperatedUserInfo;
    String UserId;
    String UserName;
    String MemberNickName;
    int MemberRole;

    public ZIMGenGroupOperatedInfo() {
    }
}
