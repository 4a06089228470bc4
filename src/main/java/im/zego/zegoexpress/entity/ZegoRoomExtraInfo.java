/*
 * Records one room extra-info key and value, with the user who updated it and when.
 */
package im.zego.zegoexpress.entity;

public class ZegoRoomExtraInfo {
    public String key;
    public String value;
    public ZegoUser updateUser;
    public long updateTime;
}
