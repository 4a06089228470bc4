/*
 * Group member data wrapping a ZIMGenUserInfo; the three getters return the stored references
 * directly, and MemberRole has no accessor.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupMemberInfo {
    ZIMGenUserInfo UserInfo;
    String MemberNickName;
    int MemberRole;
    String MemberAvatarUrl;

    public ZIMGenGroupMemberInfo() {
    }

    public ZIMGenUserInfo getUserInfo() {
        return UserInfo;
    }

    public String getMemberNickName() {
        return MemberNickName;
    }

    public String getMemberAvatarUrl() {
        return MemberAvatarUrl;
    }
}
