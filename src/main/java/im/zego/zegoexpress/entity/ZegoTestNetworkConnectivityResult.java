/*
 * Holds the connect cost measured by a network connectivity test.
 */
package im.zego.zegoexpress.entity;

public class ZegoTestNetworkConnectivityResult {
    public int connectCost;
}
