/*
 * Holds the IsForce switch for deleting room attributes, plus IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomAttributesDeleteConfig {
    boolean IsForce;
    boolean IsNullFromJava;

    public ZIMGenRoomAttributesDeleteConfig() {
    }

    /**
     * Both parameters are booleans; keep IsForce first.
     */
    public ZIMGenRoomAttributesDeleteConfig(boolean isForce, boolean isNullFromJava) {
        this.IsForce = isForce;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
