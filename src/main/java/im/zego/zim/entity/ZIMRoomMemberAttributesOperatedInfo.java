/*
 * Per-member attribute result: the attributes entry and the keys that failed.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMRoomMemberAttributesOperatedInfo {
    public ZIMRoomMemberAttributesInfo attributesInfo;
    public ArrayList<String> errorKeys;
}
