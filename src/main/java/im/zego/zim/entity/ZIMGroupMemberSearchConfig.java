/*
 * Options for searchGroupMembers. Keywords start as an empty list, and nextFlag and count start at
 * 0.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupMemberSearchConfig {
    public ArrayList<String> keywords = new ArrayList<>();
    public boolean isAlsoMatchGroupMemberNickname;
    public int nextFlag;
    public int count;
}
