/*
 * Carries a user's ID and name plus the IsNullFromJava flag as mutable, unvalidated fields, set
 * through the constructors or setters and read through the getters or directly from this package.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenUserInfo {
    String UserID;
    String UserName;
    boolean IsNullFromJava;

    /**
     * Leaves both strings null and the flag false until they are set.
     */
    public ZIMGenUserInfo() {
    }

    public ZIMGenUserInfo(String userID, String userName, boolean isNullFromJava) {
        this.UserID = userID;
        this.UserName = userName;
        this.IsNullFromJava = isNullFromJava;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Concatenates the fields, printing null for unset strings.
     */
    @Override
    public String toString() {
        return "ZIMGenUserInfo{UserID=" + UserID + ",UserName=" + UserName + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}
