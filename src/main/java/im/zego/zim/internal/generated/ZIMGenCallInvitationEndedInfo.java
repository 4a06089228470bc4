/*
 * A package-private holder for call-ended data; its int Mode and long EndTime both start at 0.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallInvitationEndedInfo {
    String Caller;
    String OperatedUserId;
    String ExtendedData;
    int Mode;
    long EndTime;

    public ZIMGenCallInvitationEndedInfo() {
    }
}
