/*
 * Group search hit: the group's basic info and its member list.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupSearchInfo {
    public ZIMGroupInfo groupInfo;
    public ArrayList<ZIMGroupMemberInfo> userList;
}
