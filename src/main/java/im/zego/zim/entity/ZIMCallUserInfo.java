/*
 * One call participant: the user ID, the call state and extended data.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallUserState;

public class ZIMCallUserInfo {
    public String userID;
    public ZIMCallUserState state;
    public String extendedData;
}
