/*
 * Options for quitting a call: extended data text and push settings.
 */
package im.zego.zim.entity;

public class ZIMCallQuitConfig {
    public String extendedData;
    public ZIMPushConfig pushConfig;
}
