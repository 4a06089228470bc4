/*
 * Holds paging input for querying the receipt members of a group message: a count, a next flag and
 * IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupMessageReceiptMemberQueryConfig {
    int Count;
    int NextFlag;
    boolean IsNullFromJava;

    public ZIMGenGroupMessageReceiptMemberQueryConfig() {
    }

    /**
     * Count comes first here, unlike the group member query config.
     */
    public ZIMGenGroupMessageReceiptMemberQueryConfig(int count, int nextFlag, boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
