/*
 * Declares an empty result type with no fields or methods.
 */
package im.zego.zegoexpress.entity;

public class ZegoNetworkProbeResult {
}
