/*
 * Gathers publishing statistics for one stream: capture, encode and send frame rates, video and
 * audio kbps, rtt, packet loss, a quality level, whether encoding runs in hardware, and the codec.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoPublishStreamQuality {
    public double videoCaptureFPS;
    public double videoEncodeFPS;
    public double videoSendFPS;
    public double videoKBPS;
    public double audioCaptureFPS;
    public double audioSendFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
    public ZegoStreamQualityLevel level;
    public boolean isHardwareEncode;
    public ZegoVideoCodecID videoCodecID;
}
