/*
 * Numbers quality from EXCELLENT 0 down to DIE 4, with UNKNOWN placed after them at 5. The lookup
 * maps an int back to its constant, or returns null if nothing matches.
 */
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT(0), GOOD(1), MEDIUM(2), BAD(3), DIE(4), UNKNOWN(5);
    private int value;
    private ZegoStreamQualityLevel(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoStreamQualityLevel getZegoStreamQualityLevel(int value) { for (ZegoStreamQualityLevel e : values()) { if (e.value == value) { return e; } } return null; }
}
