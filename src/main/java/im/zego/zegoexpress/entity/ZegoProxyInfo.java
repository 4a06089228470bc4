/*
 * Holds a proxy's ip, port, user name and password.
 */
package im.zego.zegoexpress.entity;

public class ZegoProxyInfo {
    public String ip;
    public int port;
    public String userName;
    public String password;
}
