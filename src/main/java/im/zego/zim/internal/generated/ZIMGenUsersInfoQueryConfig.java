/*
 * Holds one switch for whether user info is queried from the server; unlike most configs here, it
 * has no IsNullFromJava flag and no field-setting constructor.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenUsersInfoQueryConfig {
    boolean IsQueryFromServer;

    public ZIMGenUsersInfoQueryConfig() {
    }
}
