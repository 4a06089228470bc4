/*
 * Numbers player states from NO_PLAY 0 through PLAY_ENDED 3, each readable as an int via value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerState {
    NO_PLAY(0), PLAYING(1), PAUSING(2), PLAY_ENDED(3);
    private int value;
    private ZegoMediaPlayerState(int value) { this.value = value; }
    public int value() { return this.value; }
}
