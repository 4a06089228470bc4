/*
 * Options for accepting a call, carrying only extended data text.
 */
package im.zego.zim.entity;

public class ZIMCallAcceptConfig {
    public String extendedData;
}
