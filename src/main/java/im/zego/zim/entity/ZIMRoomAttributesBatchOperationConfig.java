/*
 * Batch attribute options: isForce, isDeleteAfterOwnerLeft and isUpdateOwner, all false by
 * default.
 */
package im.zego.zim.entity;

public class ZIMRoomAttributesBatchOperationConfig {
    public boolean isForce;
    public boolean isDeleteAfterOwnerLeft;
    public boolean isUpdateOwner;
}
