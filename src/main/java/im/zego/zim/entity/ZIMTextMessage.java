/*
 * Text message with type TEXT; the no-argument constructor leaves the text null, and the other
 * constructor sets it.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMTextMessage extends ZIMMessage {
    public String message;

    public ZIMTextMessage() { super(ZIMMessageType.TEXT); }
    public ZIMTextMessage(String message) { super(ZIMMessageType.TEXT); this.message = message; }
}
