/*
 * Options for ending a call: extended data text and push settings.
 */
package im.zego.zim.entity;

public class ZIMCallEndConfig {
    public String extendedData;
    public ZIMPushConfig pushConfig;
}
