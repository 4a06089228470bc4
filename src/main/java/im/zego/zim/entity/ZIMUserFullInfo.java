/*
 * Full user record: basic info, avatar URL and extended data.
 */
package im.zego.zim.entity;

public class ZIMUserFullInfo {
    public ZIMUserInfo baseInfo;
    public String userAvatarUrl;
    public String extendedData;
}
