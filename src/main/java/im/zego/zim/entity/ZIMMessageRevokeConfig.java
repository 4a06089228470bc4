/*
 * Holds the options for revoking a message: extra revoke data and a push configuration, both
 * public and null until set.
 */
package im.zego.zim.entity;

public class ZIMMessageRevokeConfig {
    public String revokeExtendedData;
    public ZIMPushConfig pushConfig;
}
