/*
 * Gives each monitor type an int code: CAPTURED is 0 and CUSTOM_PROCESSED is 1. The lookup returns
 * the constant with a matching code, or null for any other int, such as 2.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioVADStableStateMonitorType {
    CAPTURED(0), CUSTOM_PROCESSED(1);
    private int value;
    private ZegoAudioVADStableStateMonitorType(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoAudioVADStableStateMonitorType getZegoAudioVADStableStateMonitorType(int value) { for (ZegoAudioVADStableStateMonitorType e : values()) { if (e.value == value) { return e; } } return null; }
}
