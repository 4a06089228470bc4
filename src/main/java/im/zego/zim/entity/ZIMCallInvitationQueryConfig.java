/*
 * Query options for call lists: a count and a long nextFlag.
 */
package im.zego.zim.entity;

public class ZIMCallInvitationQueryConfig {
    public int count;
    public long nextFlag;
}
