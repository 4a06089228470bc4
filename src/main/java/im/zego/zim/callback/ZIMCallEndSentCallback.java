/*
 * Receives the result of callEnd: the call ID, end info and a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallEndedSentInfo;
import im.zego.zim.entity.ZIMError;

public interface ZIMCallEndSentCallback {
    void onCallEndSent(String callID, ZIMCallEndedSentInfo info, ZIMError errorInfo);
}
