/*
 * Pairs an invitee id with the extended data string attached to that acceptance.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallInvitationAcceptedInfo {
    String Invitee;
    String ExtendedData;

    public ZIMGenCallInvitationAcceptedInfo() {
    }
}
