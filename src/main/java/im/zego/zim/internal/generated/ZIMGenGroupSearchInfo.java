/*
 * Pairs a group's info with a list of group member entries.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenGroupSearchInfo {
    ZIMGenGroupInfo GroupInfo;
    ArrayList<ZIMGenGroupMemberInfo> UserList;

    public ZIMGenGroupSearchInfo() {
    }
}
