/*
 * Codes OFF as 0 and ON as 1, read through value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoObjectSegmentationState {
    OFF(0), ON(1);
    private int value;
    private ZegoObjectSegmentationState(int value) { this.value = value; }
    public int value() { return this.value; }
}
