/*
 * Holds paging input for group member queries: an int next flag, a count and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupMemberQueryConfig {
    int NextFlag;
    int Count;
    boolean IsNullFromJava;

    public ZIMGenGroupMemberQueryConfig() {
    }

    /**
     * Takes nextFlag before count, the reverse of the member search and receipt member configs;
     * both are ints, so a swap compiles without complaint.
     */
    public ZIMGenGroupMemberQueryConfig(int nextFlag, int count, boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
