/*
 * Sent status change: the message, its new status and a reason string.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageSentStatus;

public class ZIMMessageSentStatusChangeInfo {
    public ZIMMessage message;
    public ZIMMessageSentStatus status;
    public String reason;
}
