/*
 * Codes device kinds from UNKNOWN 0 through AUDIO_SESSION 5, read back as ints through value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoDeviceType {
    UNKNOWN(0), CAMERA(1), MICROPHONE(2), SPEAKER(3), AUDIO_DEVICE(4), AUDIO_SESSION(5);
    private int value;
    private ZegoDeviceType(int value) { this.value = value; }
    public int value() { return this.value; }
}
