/*
 * Single-method callback that receives a call ID, a ZIMCallingInvitationSentInfo and a ZIMError;
 * it can be supplied as a lambda.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallingInvitationSentInfo;
import im.zego.zim.entity.ZIMError;

public interface ZIMCallingInvitationSentCallback {
    void onCallingInvitationSent(String callID, ZIMCallingInvitationSentInfo info, ZIMError errorInfo);
}
