/*
 * Numbers network modes from OFFLINE 0 to MODE_5G 7, with UNKNOWN at 1 rather than 0. value()
 * returns the int.
 */
package im.zego.zegoexpress.constants;

public enum ZegoNetworkMode {
    OFFLINE(0), UNKNOWN(1), WIRED(2), WIFI(3), MODE_2G(4), MODE_3G(5), MODE_4G(6), MODE_5G(7);
    private int value;
    private ZegoNetworkMode(int value) { this.value = value; }
    public int value() { return this.value; }
}
