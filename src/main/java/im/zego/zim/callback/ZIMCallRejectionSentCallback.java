/*
 * Single-method callback that receives a call ID and a ZIMError once a rejection is sent.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallRejectionSentCallback {
    void onCallRejectionSent(String callID, ZIMError errorInfo);
}
