/*
 * Holds the extended data string and the IsNullFromJava flag for accepting a call; the
 * two-argument constructor sets both together.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallAcceptConfig {
    String ExtendedData;
    boolean IsNullFromJava;

    /**
     * Leaves ExtendedData null and IsNullFromJava false.
     */
    public ZIMGenCallAcceptConfig() {
    }

    public ZIMGenCallAcceptConfig(String extendedData, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
