/*
 * Holds paging input for querying the call list: a count, a long next flag and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenQueryCallListConfig {
    int Count;
    long NextFlag;
    boolean IsNullFromJava;

    public ZIMGenQueryCallListConfig() {
    }

    /**
     * Count comes first, then the long flag.
     */
    public ZIMGenQueryCallListConfig(int count, long nextFlag, boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
