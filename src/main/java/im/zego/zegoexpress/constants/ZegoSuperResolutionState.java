/*
 * Codes OFF as 0 and ON as 1. getZegoSuperResolutionState maps an int back to its constant,
 * returning null for any other value.
 */
package im.zego.zegoexpress.constants;

public enum ZegoSuperResolutionState {
    OFF(0), ON(1);
    private int value;
    private ZegoSuperResolutionState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoSuperResolutionState getZegoSuperResolutionState(int value) { for (ZegoSuperResolutionState e : values()) { if (e.value == value) { return e; } } return null; }
}
