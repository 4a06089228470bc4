/*
 * Codes START as 0 and STOP as 1. getZegoEngineState maps an int back to its constant, returning
 * null for anything else.
 */
package im.zego.zegoexpress.constants;

public enum ZegoEngineState {
    START(0), STOP(1);
    private int value;
    private ZegoEngineState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoEngineState getZegoEngineState(int value) { for (ZegoEngineState e : values()) { if (e.value == value) { return e; } } return null; }
}
