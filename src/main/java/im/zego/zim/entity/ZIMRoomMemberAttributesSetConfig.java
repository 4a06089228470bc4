/*
 * Member attribute set option holding only an isDeleteAfterOwnerLeft flag.
 */
package im.zego.zim.entity;

public class ZIMRoomMemberAttributesSetConfig {
    public boolean isDeleteAfterOwnerLeft;
}
