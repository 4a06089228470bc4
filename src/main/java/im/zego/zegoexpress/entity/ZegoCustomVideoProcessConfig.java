/*
 * Carries one int bufferType, passed when custom video processing is enabled.
 */
package im.zego.zegoexpress.entity;

public class ZegoCustomVideoProcessConfig {
    public int bufferType;
}
