/*
 * Holds int time and size values for a network resource cache.
 */
package im.zego.zegoexpress.entity;

public class ZegoNetWorkResourceCache {
    public int time;
    public int size;
}
