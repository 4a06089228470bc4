/*
 * Push settings: title, content, payload, resources ID and VoIP options.
 */
package im.zego.zim.entity;

public class ZIMPushConfig {
    public String title;
    public String content;
    public String payload;
    public String resourcesID;
    public ZIMVoIPConfig voIPConfig;
}
