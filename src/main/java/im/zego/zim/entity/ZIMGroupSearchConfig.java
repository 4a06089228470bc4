/*
 * Options for searchGroups. Keywords start as an empty list, both match flags start false, and
 * nextFlag and count start at 0.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupSearchConfig {
    public ArrayList<String> keywords = new ArrayList<>();
    public boolean isAlsoMatchGroupMemberUserName;
    public boolean isAlsoMatchGroupMemberNickname;
    public int nextFlag;
    public int count;
}
