/*
 * A package-private holder for a received call invitation; its list of ZIMGenCallUserInfo entries
 * stays null until assigned.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenCallInvitationReceivedInfo {
    String Caller;
    String Inviter;
    int Mode;
    ArrayList<ZIMGenCallUserInfo> CallUserList;
    int Timeout;
    String ExtendedData;
    long CreateTime;

    public ZIMGenCallInvitationReceivedInfo() {
    }
}
