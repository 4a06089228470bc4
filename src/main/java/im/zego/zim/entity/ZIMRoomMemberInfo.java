/*
 * A room member type that adds no members of its own and takes all its state from ZIMUserInfo.
 */
package im.zego.zim.entity;

public class ZIMRoomMemberInfo extends ZIMUserInfo {
}
