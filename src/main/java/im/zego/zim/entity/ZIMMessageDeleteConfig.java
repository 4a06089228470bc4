/*
 * Delete option for messages: whether the server copies are also deleted.
 */
package im.zego.zim.entity;

public class ZIMMessageDeleteConfig {
    public boolean isAlsoDeleteServerMessage;
}
