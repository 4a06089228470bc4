/*
 * Gives each handle kind a fixed int code from 1 to 3, read through value(); this enum only
 * converts from constant to code.
 */
package im.zego.zim.enums;

public enum ZIMCXHandleType {
    GENERIC(1), PHONE_NUMBER(2), EMAIL_ADDRESS(3);
    private int value;
    private ZIMCXHandleType(int value) { this.value = value; }
    public int value() { return this.value; }
}
