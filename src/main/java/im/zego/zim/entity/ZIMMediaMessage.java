/*
 * Base for messages that carry a file: it keeps the local path given at construction and passes
 * the message type up to ZIMMessage. Only the local path and download URL have setters, so the
 * UID, name and size can only be read here.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMMediaMessage extends ZIMMessage {
    private String fileLocalPath;
    private String fileDownloadUrl;
    private String fileUID;
    private String fileName;
    private long fileSize;

    /**
     * Package-private, so code outside this package obtains instances only through subclasses such
     * as ZIMImageMessage.
     */
    ZIMMediaMessage(String fileLocalPath, ZIMMessageType type) { super(type); this.fileLocalPath = fileLocalPath; }

    public String getFileLocalPath() { return fileLocalPath; }
    public String getFileDownloadUrl() { return fileDownloadUrl; }
    public String getFileUID() { return fileUID; }
    public String getFileName() { return fileName; }
    public long getFileSize() { return fileSize; }
    public void setFileLocalPath(String fileLocalPath) { this.fileLocalPath = fileLocalPath; }
    public void setFileDownloadUrl(String fileDownloadUrl) { this.fileDownloadUrl = fileDownloadUrl; }
}
