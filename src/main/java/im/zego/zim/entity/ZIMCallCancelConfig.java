/*
 * Options for cancelling a call: extended data text and push settings.
 */
package im.zego.zim.entity;

public class ZIMCallCancelConfig {
    public String extendedData;
    public ZIMPushConfig pushConfig;
}
