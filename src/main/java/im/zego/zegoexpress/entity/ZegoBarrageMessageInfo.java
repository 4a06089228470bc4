/*
 * Holds a barrage message with its string ID, its send time and its sender.
 */
package im.zego.zegoexpress.entity;

public class ZegoBarrageMessageInfo {
    public String message;
    public String messageID;
    public long sendTime;
    public ZegoUser fromUser;
}
