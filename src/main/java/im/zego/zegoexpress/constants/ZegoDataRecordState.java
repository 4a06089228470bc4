/*
 * Numbers the recording states IDLE 0, RECORDING 1 and SUCCESS 2. The static lookup turns an int
 * back into a state, or returns null if nothing matches.
 */
package im.zego.zegoexpress.constants;

public enum ZegoDataRecordState {
    IDLE(0), RECORDING(1), SUCCESS(2);
    private int value;
    private ZegoDataRecordState(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoDataRecordState getZegoDataRecordState(int value) { for (ZegoDataRecordState e : values()) { if (e.value == value) { return e; } } return null; }
}
