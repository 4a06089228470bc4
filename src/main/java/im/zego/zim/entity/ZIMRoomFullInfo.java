/*
 * Full room record that wraps only the basic room info.
 */
package im.zego.zim.entity;

public class ZIMRoomFullInfo {
    public ZIMRoomInfo baseInfo;
}
