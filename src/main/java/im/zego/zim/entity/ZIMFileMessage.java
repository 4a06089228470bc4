/*
 * File message: the type is fixed to FILE and only a local path goes to the base class.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMFileMessage extends ZIMMediaMessage {
    public ZIMFileMessage(String fileLocalPath) { super(fileLocalPath, ZIMMessageType.FILE); }
}
