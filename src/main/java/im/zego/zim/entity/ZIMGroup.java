/*
 * Group entry pairing basic group info with its message notification status.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

public class ZIMGroup {
    public ZIMGroupInfo baseInfo;
    public ZIMGroupMessageNotificationStatus notificationStatus;
}
