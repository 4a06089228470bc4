/*
 * Audio message: the constructor fixes the type to AUDIO, hands the local file path to the media
 * base class, and stores a duration that its setter can change.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMAudioMessage extends ZIMMediaMessage {
    private long audioDuration;

    public ZIMAudioMessage(String fileLocalPath, long audioDuration) { super(fileLocalPath, ZIMMessageType.AUDIO); this.audioDuration = audioDuration; }

    public long getAudioDuration() { return audioDuration; }
    public void setAudioDuration(long audioDuration) { this.audioDuration = audioDuration; }
}
