/*
 * Timestamps returned after quitting a call: creation, acceptance and quit.
 */
package im.zego.zim.entity;

public class ZIMCallQuitSentInfo {
    public long createTime;
    public long acceptTime;
    public long quitTime;
}
