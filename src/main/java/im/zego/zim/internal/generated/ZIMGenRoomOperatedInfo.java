/*
 * Holds the user id tied to a room operation.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomOperatedInfo {
    String UserId;

    public ZIMGenRoomOperatedInfo() {
    }
}
