/*
 * Holds a single long timeout, which is 5000 until a caller changes it.
 */
package im.zego.zegoexpress.entity;

public class ZegoAccurateSeekConfig {
    public long timeout = 5000;
}
