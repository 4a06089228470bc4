/*
 * Full group data: base info, notice, attribute map and notification code; outside the package,
 * only the notice can be read, through getGroupNotice.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenFullGroupInfo {
    ZIMGenGroupInfo BaseInfo;
    String GroupNotice;
    HashMap<String, String> GroupAttributes;
    int NotificationStatus;

    public ZIMGenFullGroupInfo() {
    }

    public String getGroupNotice() {
        return GroupNotice;
    }
}
