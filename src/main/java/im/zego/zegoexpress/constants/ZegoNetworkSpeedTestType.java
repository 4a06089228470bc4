/*
 * Codes UPLINK as 0 and DOWNLINK as 1, read through value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoNetworkSpeedTestType {
    UPLINK(0), DOWNLINK(1);
    private int value;
    private ZegoNetworkSpeedTestType(int value) { this.value = value; }
    public int value() { return this.value; }
}
