/*
 * Codes the four break and resume events as 0 to 3, each readable as an int through value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoPlayerMediaEvent {
    AUDIO_BREAK_OCCUR(0), AUDIO_BREAK_RESUME(1), VIDEO_BREAK_OCCUR(2), VIDEO_BREAK_RESUME(3);
    private int value;
    private ZegoPlayerMediaEvent(int value) { this.value = value; }
    public int value() { return this.value; }
}
