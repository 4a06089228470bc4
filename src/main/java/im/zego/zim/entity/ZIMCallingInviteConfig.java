/*
 * Options for a calling invitation, carrying only push settings.
 */
package im.zego.zim.entity;

public class ZIMCallingInviteConfig {
    public ZIMPushConfig pushConfig;
}
