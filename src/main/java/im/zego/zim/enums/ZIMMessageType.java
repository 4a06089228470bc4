/*
 * Message types have sparse codes from 0 to 200; 0 is UNKNOWN, and gaps such as 3 or 15 make
 * getZIMMessageType return null.
 */
package im.zego.zim.enums;

public enum ZIMMessageType {
    UNKNOWN(0), TEXT(1), COMMAND(2), IMAGE(11), FILE(12), AUDIO(13), VIDEO(14), BARRAGE(20), SYSTEM(30), REVOKE(31), CUSTOM(200);
    private int value;
    private ZIMMessageType(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMMessageType getZIMMessageType(int value) { for (ZIMMessageType e : values()) { if (e.value == value) { return e; } } return null; }
}
