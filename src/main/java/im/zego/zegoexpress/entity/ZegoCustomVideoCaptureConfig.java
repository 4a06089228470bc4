/*
 * Carries one int bufferType, passed when custom video capture is enabled.
 */
package im.zego.zegoexpress.entity;

public class ZegoCustomVideoCaptureConfig {
    public int bufferType;
}
