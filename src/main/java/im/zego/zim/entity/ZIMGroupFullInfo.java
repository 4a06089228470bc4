/*
 * Full group record: basic info, notice text, attribute map and message notification status.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

import java.util.HashMap;

public class ZIMGroupFullInfo {
    public ZIMGroupInfo baseInfo;
    public String groupNotice;
    public HashMap<String, String> groupAttributes;
    public ZIMGroupMessageNotificationStatus notificationStatus;
}
