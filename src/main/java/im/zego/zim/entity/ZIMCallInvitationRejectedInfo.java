/*
 * Rejection notice for an invitation: the invitee's ID and extended data.
 */
package im.zego.zim.entity;

public class ZIMCallInvitationRejectedInfo {
    public String invitee;
    public String extendedData;
}
