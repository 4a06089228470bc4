/*
 * Codes publishing events 100 to 106 and playing events 200 to 206. getZegoStreamEvent scans all
 * fourteen constants and returns the match, so 201 gives PLAY_SUCCESS while 107 or 0 gives null.
 */
package im.zego.zegoexpress.constants;

public enum ZegoStreamEvent {
    PUBLISH_START(100), PUBLISH_SUCCESS(101), PUBLISH_FAIL(102), RETRY_PUBLISH_START(103), RETRY_PUBLISH_SUCCESS(104), RETRY_PUBLISH_FAIL(105), PUBLISH_END(106), PLAY_START(200), PLAY_SUCCESS(201), PLAY_FAIL(202), RETRY_PLAY_START(203), RETRY_PLAY_SUCCESS(204), RETRY_PLAY_FAIL(205), PLAY_END(206);
    private int value;
    private ZegoStreamEvent(int value) { this.value = value; }
    public int value() { return this.value; }
    public static ZegoStreamEvent getZegoStreamEvent(int value) { for (ZegoStreamEvent e : values()) { if (e.value == value) { return e; } } return null; }
}
