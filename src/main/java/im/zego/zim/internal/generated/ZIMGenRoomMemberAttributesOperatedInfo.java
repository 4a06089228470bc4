/*
 * Pairs a member attributes entry with a list of error keys.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenRoomMemberAttributesOperatedInfo {
    ZIMGenRoomMemberAttributesInfo AttributesInfo;
    ArrayList<String> ErrorKeys;

    public ZIMGenRoomMemberAttributesOperatedInfo() {
    }
}
