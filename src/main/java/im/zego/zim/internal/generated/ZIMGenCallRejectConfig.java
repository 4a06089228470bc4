/*
 * Holds the extended data and the IsNullFromJava flag for rejecting a call, in the same shape as
 * the accept config.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallRejectConfig {
    String ExtendedData;
    boolean IsNullFromJava;

    /**
     * Leaves ExtendedData null and the flag false.
     */
    public ZIMGenCallRejectConfig() {
    }

    public ZIMGenCallRejectConfig(String extendedData, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
