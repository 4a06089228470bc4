/*
 * Pairs each sample-rate constant with an int code, with UNKNOWN at 0. getZegoAudioSampleRate
 * scans values() and returns the first match, so 44100 gives ZEGO_AUDIO_SAMPLE_RATE_44K and 44000
 * gives null.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioSampleRate {
    UNKNOWN(0), ZEGO_AUDIO_SAMPLE_RATE_8K(8000), ZEGO_AUDIO_SAMPLE_RATE_16K(16000), ZEGO_AUDIO_SAMPLE_RATE_22K(22050), ZEGO_AUDIO_SAMPLE_RATE_24K(24000), ZEGO_AUDIO_SAMPLE_RATE_32K(32000), ZEGO_AUDIO_SAMPLE_RATE_44K(44100), ZEGO_AUDIO_SAMPLE_RATE_48K(48000);
    private int value;
    private ZegoAudioSampleRate(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoAudioSampleRate getZegoAudioSampleRate(int value) { for (ZegoAudioSampleRate e : values()) { if (e.value == value) { return e; } } return null; }
}
