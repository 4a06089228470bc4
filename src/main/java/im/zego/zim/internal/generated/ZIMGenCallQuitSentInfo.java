/*
 * Holds the create, accept and quit times of a call as longs, with no accessors.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallQuitSentInfo {
    long CreateTime;
    long AcceptTime;
    long QuitTime;

    public ZIMGenCallQuitSentInfo() {
    }
}
