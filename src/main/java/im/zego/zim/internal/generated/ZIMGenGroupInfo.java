/*
 * Holds a group's id, name, avatar URL and the IsNullFromJava flag.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupInfo {
    String GroupId;
    String GroupName;
    String GroupAvatarUrl;
    boolean IsNullFromJava;

    public ZIMGenGroupInfo() {
    }

    /**
     * Three String parameters in a row, so a call that mixes up id, name or URL still compiles;
     * keep the order.
     */
    public ZIMGenGroupInfo(String groupId, String groupName, String groupAvatarUrl, boolean isNullFromJava) {
        this.GroupId = groupId;
        this.GroupName = groupName;
        this.GroupAvatarUrl = groupAvatarUrl;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
