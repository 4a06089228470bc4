/*
 * Codes the record types 0 to 3, from DEFAULT through AUDIO_AND_VIDEO. value() yields the int and
 * the lookup reverses it, returning null for any int outside 0 to 3.
 */
package im.zego.zegoexpress.constants;

public enum ZegoDataRecordType {
    DEFAULT(0), ONLY_AUDIO(1), ONLY_VIDEO(2), AUDIO_AND_VIDEO(3);
    private int value;
    private ZegoDataRecordType(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoDataRecordType getZegoDataRecordType(int value) { for (ZegoDataRecordType e : values()) { if (e.value == value) { return e; } } return null; }
}
