/*
 * Wraps one user info as a room member.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomMemberInfo {
    ZIMGenUserInfo UserInfo;

    public ZIMGenRoomMemberInfo() {
    }
}
