/*
 * Carries one int type used for object segmentation.
 */
package im.zego.zegoexpress.entity;

public class ZegoObjectSegmentationConfig {
    public int objectSegmentationType;
}
