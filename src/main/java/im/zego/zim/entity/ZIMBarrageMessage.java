/*
 * Barrage message whose constructor fixes the type to BARRAGE and stores the public text.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMBarrageMessage extends ZIMMessage {
    public String message;

    public ZIMBarrageMessage(String message) { super(ZIMMessageType.BARRAGE); this.message = message; }
}
