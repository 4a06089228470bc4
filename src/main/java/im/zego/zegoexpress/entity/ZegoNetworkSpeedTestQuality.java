/*
 * Reports the connect cost, round-trip time, packet loss rate and a quality level from a speed
 * test.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoNetworkSpeedTestQuality {
    public int connectCost;
    public int rtt;
    public double packetLostRate;
    public ZegoStreamQualityLevel quality;
}
