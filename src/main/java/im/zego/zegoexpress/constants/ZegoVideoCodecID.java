/*
 * Numbers codec IDs from DEFAULT 0 to H264_DUAL_STREAM 4. value() feeds the JNI codec checks, and
 * the lookup returns null for an int that matches no constant.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoCodecID {
    DEFAULT(0), SVC(1), VP8(2), H265(3), H264_DUAL_STREAM(4);
    private int value;
    private ZegoVideoCodecID(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoVideoCodecID getZegoVideoCodecID(int value) { for (ZegoVideoCodecID e : values()) { if (e.value == value) { return e; } } return null; }
}
