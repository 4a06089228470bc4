/*
 * Holds six double rates: source, decode and render, once for video and once for audio.
 */
package im.zego.zegoexpress.entity;

public class ZegoMediaPlayerStatisticsInfo {
    public double videoSourceFps;
    public double videoDecodeFps;
    public double videoRenderFps;
    public double audioSourceFps;
    public double audioDecodeFps;
    public double audioRenderFps;
}
