/*
 * Room attribute change notice: the update action and the affected attribute map.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;

import java.util.HashMap;

public class ZIMRoomAttributesUpdateInfo {
    public ZIMRoomAttributesUpdateAction action;
    public HashMap<String, String> roomAttributes;
}
