/*
 * Acceptance notice for an invitation: the invitee's ID and extended data.
 */
package im.zego.zim.entity;

public class ZIMCallInvitationAcceptedInfo {
    public String invitee;
    public String extendedData;
}
