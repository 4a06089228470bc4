/*
 * Holds an int mode and the AlsoInvokeDiscardMethod flag, with no accessors.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallInvitationTimeoutInfo {
    int Mode;
    boolean AlsoInvokeDiscardMethod;

    public ZIMGenCallInvitationTimeoutInfo() {
    }
}
