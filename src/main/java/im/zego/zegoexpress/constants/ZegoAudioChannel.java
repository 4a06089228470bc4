/*
 * Maps channel layouts to int codes; getZegoAudioChannel scans values() in order and returns null
 * for a code with no match, such as 3.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    UNKNOWN(0), MONO(1), STEREO(2);
    private int value;
    private ZegoAudioChannel(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoAudioChannel getZegoAudioChannel(int value) { for (ZegoAudioChannel e : values()) { if (e.value == value) { return e; } } return null; }
}
