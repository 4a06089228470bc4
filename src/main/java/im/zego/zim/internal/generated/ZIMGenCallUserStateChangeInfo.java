/*
 * Groups a call id with a list of call user entries.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenCallUserStateChangeInfo {
    String CallId;
    ArrayList<ZIMGenCallUserInfo> CallUserList;

    public ZIMGenCallUserStateChangeInfo() {
    }
}
