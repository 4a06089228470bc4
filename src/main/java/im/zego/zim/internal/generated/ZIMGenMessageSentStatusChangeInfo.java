/*
 * A package-private holder pairing a message with an int status code and a reason string.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageSentStatusChangeInfo {
    int Status;
    String Reason;
    ZIMGenMessage Message;

    public ZIMGenMessageSentStatusChangeInfo() {
    }
}
