/*
 * Describes a stream by its user, its stream ID and its extra info.
 */
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo;
}
