/*
 * Holds a received transparent message's sender and its raw byte content.
 */
package im.zego.zegoexpress.entity;

public class ZegoRoomRecvTransparentMessage {
    public ZegoUser sendUser;
    public byte[] content;
}
