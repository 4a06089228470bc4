/*
 * Describes one dual-stream layer by its type, encode size, fps and bitrate.
 */
package im.zego.zegoexpress.entity;

public class ZegoPublishDualStreamConfig {
    public int streamType;
    public int encodeWidth;
    public int encodeHeight;
    public int fps;
    public int bitrate;
}
