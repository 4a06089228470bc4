/*
 * Command message: the type is fixed to COMMAND and the payload is the caller's byte array itself,
 * not a copy.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMCommandMessage extends ZIMMessage {
    public byte[] message;

    public ZIMCommandMessage(byte[] message) { super(ZIMMessageType.COMMAND); this.message = message; }
}
