/*
 * Holds one int type, used when the SEI configuration is set.
 */
package im.zego.zegoexpress.entity;

public class ZegoSEIConfig {
    public int type;
}
