/*
 * User query option isQueryFromServer, which is false by default.
 */
package im.zego.zim.entity;

public class ZIMUsersInfoQueryConfig {
    public boolean isQueryFromServer;
}
