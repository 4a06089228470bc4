/*
 * Pairs each call invitation mode with an int code; getZIMCallInvitationMode scans values() in
 * order and returns null for unmatched codes such as 2.
 */
package im.zego.zim.enums;

public enum ZIMCallInvitationMode {
    UNKNOWN(-1), GENERAL(0), ADVANCED(1);
    private int value;
    private ZIMCallInvitationMode(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZIMCallInvitationMode getZIMCallInvitationMode(int value) { for (ZIMCallInvitationMode e : values()) { if (e.value == value) { return e; } } return null; }
}
