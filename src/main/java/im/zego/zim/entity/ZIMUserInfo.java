/*
 * Basic user identity made of a user ID and a user name.
 */
package im.zego.zim.entity;

public class ZIMUserInfo {
    public String userID;
    public String userName;
}
