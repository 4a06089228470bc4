/*
 * Codes AUDIO_RENDERED as 0 and VIDEO_RENDERED as 1, exposed as ints through value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerFirstFrameEvent {
    AUDIO_RENDERED(0), VIDEO_RENDERED(1);
    private int value;
    private ZegoMediaPlayerFirstFrameEvent(int value) { this.value = value; }
    public int value() { return this.value; }
}
