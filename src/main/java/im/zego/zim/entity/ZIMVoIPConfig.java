/*
 * VoIP options: the handle type defaults to GENERIC, the handle value to null and the video flag
 * to false.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCXHandleType;

public class ZIMVoIPConfig {
    public ZIMCXHandleType iOSVoIPHandleType = ZIMCXHandleType.GENERIC;
    public String iOSVoIPHandleValue;
    public boolean iOSVoIPHasVideo;
}
