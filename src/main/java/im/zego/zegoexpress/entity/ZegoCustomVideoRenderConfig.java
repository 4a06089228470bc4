/*
 * Carries one int bufferType, passed when custom video rendering is enabled.
 */
package im.zego.zegoexpress.entity;

public class ZegoCustomVideoRenderConfig {
    public int bufferType;
}
