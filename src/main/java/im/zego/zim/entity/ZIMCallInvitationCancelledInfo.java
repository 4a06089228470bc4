/*
 * Plain holder for the mode, inviter and extended data of a cancelled call invitation.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

public class ZIMCallInvitationCancelledInfo {
    public ZIMCallInvitationMode mode;
    public String inviter;
    public String extendedData;
}
