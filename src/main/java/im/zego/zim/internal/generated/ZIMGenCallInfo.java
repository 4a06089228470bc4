/*
 * Describes one call: its id, caller, inviter, int mode and state, extended data, create and end
 * times, and a list of per-user entries.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenCallInfo {
    String CallId;
    String Caller;
    String Inviter;
    int Mode;
    int State;
    String ExtendedData;
    long CreateTime;
    long EndTime;
    ArrayList<ZIMGenCallUserInfo> CallUserInfos;

    public ZIMGenCallInfo() {
    }
}
