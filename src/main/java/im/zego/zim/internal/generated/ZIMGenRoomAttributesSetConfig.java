/*
 * Holds the switches for setting room attributes, the same four booleans as the batch operation
 * config.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomAttributesSetConfig {
    boolean IsForce;
    boolean IsDeleteAfterOwnerLeft;
    boolean IsUpdateOwner;
    boolean IsNullFromJava;

    public ZIMGenRoomAttributesSetConfig() {
    }

    /**
     * Four booleans in the order force, delete-after-owner-left, update-owner, flag; a misordered
     * call still compiles.
     */
    public ZIMGenRoomAttributesSetConfig(boolean isForce, boolean isDeleteAfterOwnerLeft, boolean isUpdateOwner, boolean isNullFromJava) {
        this.IsForce = isForce;
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
        this.IsUpdateOwner = isUpdateOwner;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
