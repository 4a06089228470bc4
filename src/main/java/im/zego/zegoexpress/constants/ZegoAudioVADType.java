/*
 * Pairs NOISE with 0 and SPEECH with 1. getZegoAudioVADType maps an int back to its constant and
 * returns null for any other int.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioVADType {
    NOISE(0), SPEECH(1);
    private int value;
    private ZegoAudioVADType(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoAudioVADType getZegoAudioVADType(int value) { for (ZegoAudioVADType e : values()) { if (e.value == value) { return e; } } return null; }
}
