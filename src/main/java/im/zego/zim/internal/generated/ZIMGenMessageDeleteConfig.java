/*
 * Holds whether a message delete should also reach the server, plus IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageDeleteConfig {
    boolean IsAlsoDeleteServerMessage;
    boolean IsNullFromJava;

    public ZIMGenMessageDeleteConfig() {
    }

    /**
     * Both parameters are booleans, so keep the server switch first; a swap still compiles.
     */
    public ZIMGenMessageDeleteConfig(boolean isAlsoDeleteServerMessage, boolean isNullFromJava) {
        this.IsAlsoDeleteServerMessage = isAlsoDeleteServerMessage;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
