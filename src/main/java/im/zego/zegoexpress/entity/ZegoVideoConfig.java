/*
 * Starts with capture and encode sizes of 360 by 640, 15 fps, a bitrate of 600 and the DEFAULT
 * codec. Callers adjust the fields before passing the object to setVideoConfig.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoVideoConfig {
    public int captureWidth = 360;
    public int captureHeight = 640;
    public int encodeWidth = 360;
    public int encodeHeight = 640;
    public int fps = 15;
    public int bitrate = 600;
    public ZegoVideoCodecID codecID = ZegoVideoCodecID.DEFAULT;
}
