/*
 * Holds the create, accept and end times of an ended call as longs, with no setters or getters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallEndedSentInfo {
    long CreateTime;
    long AcceptTime;
    long EndTime;

    public ZIMGenCallEndedSentInfo() {
    }
}
