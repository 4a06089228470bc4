/*
 * Numbers encoded frame formats from AVCC 0 to HEVC_ANNEXB 4. value() gives the int sent with
 * custom encoded capture data, and the lookup returns null for codes outside 0 to 4.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoEncodedFrameFormat {
    AVCC(0), ANNEXB(1), VP8(2), HEVC_AVCC(3), HEVC_ANNEXB(4);
    private int value;
    private ZegoVideoEncodedFrameFormat(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoVideoEncodedFrameFormat getZegoVideoEncodedFrameFormat(int value) { for (ZegoVideoEncodedFrameFormat e : values()) { if (e.value == value) { return e; } } return null; }
}
