/*
 * Holds search input for group members: a count, a next flag, a keyword list, a switch to also
 * match nicknames, and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenGroupMemberSearchConfig {
    int Count;
    int NextFlag;
    ArrayList<String> Keywords;
    boolean IsAlsoMatchGroupMemberNickname;
    boolean IsNullFromJava;

    public ZIMGenGroupMemberSearchConfig() {
    }

    /**
     * Count comes before nextFlag here, and the keyword list is kept by reference, not copied.
     */
    public ZIMGenGroupMemberSearchConfig(int count, int nextFlag, ArrayList<String> keywords, boolean isAlsoMatchGroupMemberNickname, boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.Keywords = keywords;
        this.IsAlsoMatchGroupMemberNickname = isAlsoMatchGroupMemberNickname;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
