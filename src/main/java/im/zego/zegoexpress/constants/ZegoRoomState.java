/*
 * Numbers room states DISCONNECTED 0, CONNECTING 1 and CONNECTED 2, read through value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED(0), CONNECTING(1), CONNECTED(2);
    private int value;
    private ZegoRoomState(int value) { this.value = value; }
    public int value() { return this.value; }
}
