/*
 * Room attribute set options with the same three flags as the batch config.
 */
package im.zego.zim.entity;

public class ZIMRoomAttributesSetConfig {
    public boolean isForce;
    public boolean isDeleteAfterOwnerLeft;
    public boolean isUpdateOwner;
}
