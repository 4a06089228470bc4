/*
 * Send options: push settings, a priority, and a hasReceipt flag that is false by default.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessagePriority;

public class ZIMMessageSendConfig {
    public ZIMPushConfig pushConfig;
    public ZIMMessagePriority priority;
    public boolean hasReceipt;
}
