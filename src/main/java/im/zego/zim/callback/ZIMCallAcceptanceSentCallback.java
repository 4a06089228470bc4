/*
 * Single-method callback that receives a call ID and a ZIMError once an acceptance is sent.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallAcceptanceSentCallback {
    void onCallAcceptanceSent(String callID, ZIMError errorInfo);
}
