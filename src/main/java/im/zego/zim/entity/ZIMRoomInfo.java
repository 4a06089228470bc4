/*
 * Basic room identity made of a room ID and a room name.
 */
package im.zego.zim.entity;

public class ZIMRoomInfo {
    public String roomID;
    public String roomName;
}
