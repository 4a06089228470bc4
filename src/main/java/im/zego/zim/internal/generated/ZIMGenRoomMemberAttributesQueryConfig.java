/*
 * Holds paging input for room member attribute queries: a String next flag, a count and
 * IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomMemberAttributesQueryConfig {
    String NextFlag;
    int Count;
    boolean IsNullFromJava;

    public ZIMGenRoomMemberAttributesQueryConfig() {
    }

    /**
     * The next flag is a String here, not a number as in the group and call list configs.
     */
    public ZIMGenRoomMemberAttributesQueryConfig(String nextFlag, int count, boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
