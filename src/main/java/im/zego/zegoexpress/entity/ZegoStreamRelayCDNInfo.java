/*
 * Reports one CDN relay URL with its state, update reason and state time.
 */
package im.zego.zegoexpress.entity;

public class ZegoStreamRelayCDNInfo {
    public String url;
    public int state;
    public int updateReason;
    public long stateTime;
}
