/*
 * Holds paging input for room member queries: a String next flag, a count and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomMemberQueryConfig {
    String NextFlag;
    int Count;
    boolean IsNullFromJava;

    public ZIMGenRoomMemberQueryConfig() {
    }

    /**
     * Same shape and argument order as the member attributes query config.
     */
    public ZIMGenRoomMemberQueryConfig(String nextFlag, int count, boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
