/*
 * Holds an int action and a string map of room attributes, with no accessors.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenRoomAttributesUpdateInfo {
    int Action;
    HashMap<String, String> RoomAttributes;

    public ZIMGenRoomAttributesUpdateInfo() {
    }
}
