/*
 * Holds the expected uplink and downlink bitrates for a network speed test.
 */
package im.zego.zegoexpress.entity;

public class ZegoNetworkSpeedTestConfig {
    public int expectedUplinkBitrate;
    public int expectedDownlinkBitrate;
}
