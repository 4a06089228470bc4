/*
 * Gathers playback statistics for one stream: receive and render frame rates, video and audio
 * kbps, rtt, packet loss, delay, a quality level and the codec. The two enum fields start as null.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoPlayStreamQuality {
    public double videoRecvFPS;
    public double videoRenderFPS;
    public double videoKBPS;
    public double audioRecvFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
    public int delay;
    public ZegoStreamQualityLevel level;
    public ZegoVideoCodecID videoCodecID;
}
