/*
 * Snapshot of a call: the call, caller and inviter IDs, the invitation mode and state, extended
 * data, creation and end times, and the state of each user.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;
import im.zego.zim.enums.ZIMCallState;

import java.util.ArrayList;

public class ZIMCallInfo {
    public String callID;
    public String caller;
    public String inviter;
    public ZIMCallInvitationMode mode;
    public ZIMCallState state;
    public String extendedData;
    public long createTime;
    public long endTime;
    public ArrayList<ZIMCallUserInfo> callUserList;
}
