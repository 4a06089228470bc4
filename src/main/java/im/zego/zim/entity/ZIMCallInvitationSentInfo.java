/*
 * Result of sending an invitation: a timeout, per-user failures and failed invitees.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallInvitationSentInfo {
    public int timeout;
    public ArrayList<ZIMErrorUserInfo> errorUserList;
    public ArrayList<ZIMCallUserInfo> errorInvitees;
}
