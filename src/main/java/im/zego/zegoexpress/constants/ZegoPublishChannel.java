/*
 * Numbers publish channels from MAIN 0 to FOURTH 3. value() gives the int that the internal engine
 * methods pass to JNI, and the lookup reverses it or returns null.
 */
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN(0), AUX(1), THIRD(2), FOURTH(3);
    private int value;
    private ZegoPublishChannel(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoPublishChannel getZegoPublishChannel(int value) { for (ZegoPublishChannel e : values()) { if (e.value == value) { return e; } } return null; }
}
