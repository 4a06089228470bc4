/*
 * Numbers publisher states NO_PUBLISH 0, PUBLISH_REQUESTING 1 and PUBLISHING 2, read via value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH(0), PUBLISH_REQUESTING(1), PUBLISHING(2);
    private int value;
    private ZegoPublisherState(int value) { this.value = value; }
    public int value() { return this.value; }
}
