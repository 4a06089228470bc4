/*
 * Single-method callback that receives a list of ZIMCallInfo results, a long nextFlag and a
 * ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallInfo;
import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

public interface ZIMCallInvitationListQueriedCallback {
    void onCallInvitationListQueried(ArrayList<ZIMCallInfo> callInfos, long nextFlag, ZIMError errorInfo);
}
