/*
 * A plain holder of call-cancelled data, with package-private fields and no accessors.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallInvitationCancelledInfo {
    String Inviter;
    String ExtendedData;
    int Mode;

    public ZIMGenCallInvitationCancelledInfo() {
    }
}
