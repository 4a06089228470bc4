/*
 * Failure entry pairing a user ID with an int reason code.
 */
package im.zego.zim.entity;

public class ZIMErrorUserInfo {
    public String userID;
    public int reason;
}
