/*
 * Numbers raw frame formats from UNKNOWN 0 to RGB24 10. value() gives the int passed along with
 * custom raw capture data.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoFrameFormat {
    UNKNOWN(0), I420(1), NV12(2), NV21(3), BGRA32(4), RGBA32(5), ARGB32(6), ABGR32(7), I422(8), BGR24(9), RGB24(10);
    private int value;
    private ZegoVideoFrameFormat(int value) { this.value = value; }
    public int value() { return this.value; }
}
