/*
 * Describes a raw frame by its format, a four-slot strides array, its width and height, and its
 * rotation.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

public class ZegoVideoFrameParam {
    public ZegoVideoFrameFormat format;
    public int[] strides = new int[4];
    public int width;
    public int height;
    public int rotation;
}
