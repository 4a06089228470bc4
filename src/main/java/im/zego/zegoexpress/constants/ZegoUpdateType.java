/*
 * Codes ADD as 0 and DELETE as 1, read via value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0), DELETE(1);
    private int value;
    private ZegoUpdateType(int value) { this.value = value; }
    public int value() { return this.value; }
}
