/*
 * One user's room member attributes, kept as a string map.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomMemberAttributesInfo {
    public String userID;
    public HashMap<String, String> attributes;
}
