/*
 * Holds search input for groups: a count, a next flag, keywords, two switches for also matching
 * member user names and nicknames, and IsNullFromJava.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenGroupSearchConfig {
    int Count;
    int NextFlag;
    ArrayList<String> Keywords;
    boolean IsAlsoMatchGroupMemberUserName;
    boolean IsAlsoMatchGroupMemberNickname;
    boolean IsNullFromJava;

    public ZIMGenGroupSearchConfig() {
    }

    /**
     * The three booleans sit in a row (user name, nickname, flag), so a misordered call still
     * compiles; the keyword list is kept by reference.
     */
    public ZIMGenGroupSearchConfig(int count, int nextFlag, ArrayList<String> keywords, boolean isAlsoMatchGroupMemberUserName, boolean isAlsoMatchGroupMemberNickname, boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.Keywords = keywords;
        this.IsAlsoMatchGroupMemberUserName = isAlsoMatchGroupMemberUserName;
        this.IsAlsoMatchGroupMemberNickname = isAlsoMatchGroupMemberNickname;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
