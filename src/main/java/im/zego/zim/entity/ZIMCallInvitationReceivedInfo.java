/*
 * Plain holder for a received call invitation. It keeps caller and inviter as separate fields,
 * alongside the mode, the list of call users, the timeout, the creation time and the extended
 * data.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

import java.util.ArrayList;

public class ZIMCallInvitationReceivedInfo {
    public ZIMCallInvitationMode mode;
    public String caller;
    public String inviter;
    public ArrayList<ZIMCallUserInfo> callUserList;
    public int timeout;
    public long createTime;
    public String extendedData;
}
