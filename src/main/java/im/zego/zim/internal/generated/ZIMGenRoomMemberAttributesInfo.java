/*
 * Pairs a user id with a string map of that user's attributes.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenRoomMemberAttributesInfo {
    String UserId;
    HashMap<String, String> Attributes;

    public ZIMGenRoomMemberAttributesInfo() {
    }
}
