/*
 * Options for rejecting a call, carrying only extended data text.
 */
package im.zego.zim.entity;

public class ZIMCallRejectConfig {
    public String extendedData;
}
