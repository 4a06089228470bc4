/*
 * Member attribute change notice that wraps one attributes entry.
 */
package im.zego.zim.entity;

public class ZIMRoomMemberAttributesUpdateInfo {
    public ZIMRoomMemberAttributesInfo attributesInfo;
}
