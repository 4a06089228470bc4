/*
 * Shared by both receipt member queries, with nextFlag and count starting at 0.
 */
package im.zego.zim.entity;

public class ZIMGroupMessageReceiptMemberQueryConfig {
    public int nextFlag;
    public int count;
}
