/*
 * Holds one boolean that turns traceroute on for a network probe.
 */
package im.zego.zegoexpress.entity;

public class ZegoNetworkProbeConfig {
    public boolean enableTraceroute;
}
