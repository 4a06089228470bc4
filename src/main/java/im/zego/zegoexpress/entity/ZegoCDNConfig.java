/*
 * Groups the url, authParam and protocol strings for a CDN target.
 */
package im.zego.zegoexpress.entity;

public class ZegoCDNConfig {
    public String url;
    public String authParam;
    public String protocol;
}
