/*
 * Group attribute change notice: the update action and the affected attribute map.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupAttributesUpdateAction;

import java.util.HashMap;

public class ZIMGroupAttributesUpdateInfo {
    public ZIMGroupAttributesUpdateAction action;
    public HashMap<String, String> groupAttributes;
}
