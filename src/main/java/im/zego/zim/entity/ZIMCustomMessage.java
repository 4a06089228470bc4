/*
 * Custom message: the constructor fixes the type to CUSTOM and stores the text and an int subType,
 * while searchedContent starts null.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMCustomMessage extends ZIMMessage {
    public String message;
    public int subType;
    public String searchedContent;

    public ZIMCustomMessage(String message, int subType) { super(ZIMMessageType.CUSTOM); this.message = message; this.subType = subType; }
}
