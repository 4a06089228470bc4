/*
 * System message: the type is fixed to SYSTEM, and the constructor sets the public text.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMSystemMessage extends ZIMMessage {
    public String message;

    public ZIMSystemMessage(String message) { super(ZIMMessageType.SYSTEM); this.message = message; }
}
