/*
 * Codes the flip modes NONE 0, X 1, Y 2 and XY 3, read via value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoFlipMode {
    NONE(0), X(1), Y(2), XY(3);
    private int value;
    private ZegoVideoFlipMode(int value) { this.value = value; }
    public int value() { return this.value; }
}
