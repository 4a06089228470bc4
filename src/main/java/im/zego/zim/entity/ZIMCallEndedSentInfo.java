/*
 * Timestamps returned after ending a call: creation, acceptance and end.
 */
package im.zego.zim.entity;

public class ZIMCallEndedSentInfo {
    public long createTime;
    public long acceptTime;
    public long endTime;
}
