/*
 * Holds the invitation timeout and two lists: one of error user entries and one of call user
 * entries.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenCallInvitationSentInfo {
    int Timeout;
    ArrayList<ZIMGenErrorUserInfo> ErrorList;
    ArrayList<ZIMGenCallUserInfo> ErrorInvitees;

    public ZIMGenCallInvitationSentInfo() {
    }
}
