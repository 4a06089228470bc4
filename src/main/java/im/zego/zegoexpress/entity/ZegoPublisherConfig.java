/*
 * Holds a room ID and an int forceSynchronousNetworkTime setting used when publishing.
 */
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID;
    public int forceSynchronousNetworkTime;
}
