/*
 * Audio routes with int codes 0 to 5, read through value(), with no reverse lookup.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioRoute {
    SPEAKER(0), HEADPHONE(1), BLUETOOTH(2), RECEIVER(3), EXTERNAL_USB(4), AIR_PLAY(5);
    private int value;
    private ZegoAudioRoute(int value) { this.value = value; }
    public int value() { return this.value; }
}
