/*
 * Holds a single list of error user entries and nothing else.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenCallingInvitationSentInfo {
    ArrayList<ZIMGenErrorUserInfo> ErrorInvitees;

    public ZIMGenCallingInvitationSentInfo() {
    }
}
