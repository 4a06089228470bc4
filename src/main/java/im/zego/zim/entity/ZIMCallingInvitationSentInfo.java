/*
 * Result of a calling invitation, holding only the per-user failures.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallingInvitationSentInfo {
    public ArrayList<ZIMErrorUserInfo> errorUserList;
}
