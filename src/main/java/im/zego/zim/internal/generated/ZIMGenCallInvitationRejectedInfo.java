/*
 * Pairs an invitee id with the extended data string attached to that rejection.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallInvitationRejectedInfo {
    String Invitee;
    String ExtendedData;

    public ZIMGenCallInvitationRejectedInfo() {
    }
}
