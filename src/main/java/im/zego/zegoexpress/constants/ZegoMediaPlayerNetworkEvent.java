/*
 * Codes BUFFER_BEGIN as 0 and BUFFER_ENDED as 1, exposed as ints through value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerNetworkEvent {
    BUFFER_BEGIN(0), BUFFER_ENDED(1);
    private int value;
    private ZegoMediaPlayerNetworkEvent(int value) { this.value = value; }
    public int value() { return this.value; }
}
