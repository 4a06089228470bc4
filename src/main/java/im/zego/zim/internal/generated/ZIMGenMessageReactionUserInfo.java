/*
 * Holds one reacting user's id.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageReactionUserInfo {
    String UserID;

    public ZIMGenMessageReactionUserInfo() {
    }
}
