/*
 * Image variant of a media message: the constructor fixes the type to IMAGE and hands the local
 * file path to ZIMMediaMessage. It adds download URLs and local paths for the thumbnail and the
 * large image, plus width and height pairs for the original, large and thumbnail sizes. Only the
 * two download URLs have setters. The local paths and all six dimensions start as null or 0, and
 * no Java method in this class changes them.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMImageMessage extends ZIMMediaMessage {
    private String thumbnailDownloadUrl;
    private String thumbnailLocalPath;
    private String largeImageDownloadUrl;
    private String largeImageLocalPath;
    private int originalImageWidth;
    private int originalImageHeight;
    private int largeImageWidth;
    private int largeImageHeight;
    private int thumbnailWidth;
    private int thumbnailHeight;

    public ZIMImageMessage(String fileLocalPath) { super(fileLocalPath, ZIMMessageType.IMAGE); }

    public String getThumbnailDownloadUrl() { return thumbnailDownloadUrl; }
    public String getThumbnailLocalPath() { return thumbnailLocalPath; }
    public String getLargeImageDownloadUrl() { return largeImageDownloadUrl; }
    public String getLargeImageLocalPath() { return largeImageLocalPath; }
    public int getOriginalImageWidth() { return originalImageWidth; }
    public int getOriginalImageHeight() { return originalImageHeight; }
    public int getLargeImageWidth() { return largeImageWidth; }
    public int getLargeImageHeight() { return largeImageHeight; }
    public int getThumbnailWidth() { return thumbnailWidth; }
    public int getThumbnailHeight() { return thumbnailHeight; }
    public void setThumbnailDownloadUrl(String thumbnailDownloadUrl) { this.thumbnailDownloadUrl = thumbnailDownloadUrl; }
    public void setLargeImageDownloadUrl(String largeImageDownloadUrl) { this.largeImageDownloadUrl = largeImageDownloadUrl; }
}
