/*
 * Options for callInvite. The mode starts as GENERAL, while timeout defaults to 0 and the other
 * fields to null.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

public class ZIMCallInviteConfig {
    public ZIMCallInvitationMode mode = ZIMCallInvitationMode.GENERAL;
    public int timeout;
    public String extendedData;
    public ZIMPushConfig pushConfig;
}
