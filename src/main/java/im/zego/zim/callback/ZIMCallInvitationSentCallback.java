/*
 * Single-method callback that receives a call ID, the sent-invitation info and a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMError;

public interface ZIMCallInvitationSentCallback {
    void onCallInvitationSent(String callID, ZIMCallInvitationSentInfo info, ZIMError errorInfo);
}
