/*
 * Holds VoIP settings: an int handle type, a handle value string, a has-video switch and
 * IsNullFromJava.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenVoIPConfig {
    int IOSVoIPHandleType;
    String IOSVoIPHandleValue;
    boolean IOSVoIPHasVideo;
    boolean IsNullFromJava;

    public ZIMGenVoIPConfig() {
    }

    /**
     * Argument order matches field order: type, value, video, flag.
     */
    public ZIMGenVoIPConfig(int iOSVoIPHandleType, String iOSVoIPHandleValue, boolean iOSVoIPHasVideo, boolean isNullFromJava) {
        this.IOSVoIPHandleType = iOSVoIPHandleType;
        this.IOSVoIPHandleValue = iOSVoIPHandleValue;
        this.IOSVoIPHasVideo = iOSVoIPHasVideo;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
