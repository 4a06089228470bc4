/*
 * Video message: the constructor fixes the type to VIDEO, hands the local path to the media base
 * class and stores the duration; the first-frame details sit in private fields.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMVideoMessage extends ZIMMediaMessage {
    private long videoDuration;
    private String videoFirstFrameDownloadUrl;
    /**
     * The local path, width and height of the first frame have getters but no setters here, so on
     * a newly built message they read as null, 0 and 0.
     */
    private String videoFirstFrameLocalPath;
    private int videoFirstFrameWidth;
    private int videoFirstFrameHeight;

    public ZIMVideoMessage(String fileLocalPath, long videoDuration) { super(fileLocalPath, ZIMMessageType.VIDEO); this.videoDuration = videoDuration; }

    public long getVideoDuration() { return videoDuration; }
    public String getVideoFirstFrameDownloadUrl() { return videoFirstFrameDownloadUrl; }
    public String getVideoFirstFrameLocalPath() { return videoFirstFrameLocalPath; }
    public int getVideoFirstFrameWidth() { return videoFirstFrameWidth; }
    public int getVideoFirstFrameHeight() { return videoFirstFrameHeight; }
    public void setVideoDuration(long videoDuration) { this.videoDuration = videoDuration; }
    public void setVideoFirstFrameDownloadUrl(String videoFirstFrameDownloadUrl) { this.videoFirstFrameDownloadUrl = videoFirstFrameDownloadUrl; }
}
