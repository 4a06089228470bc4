/*
 * Reports recording progress as a duration and the current file size.
 */
package im.zego.zegoexpress.entity;

public class ZegoDataRecordProgress {
    public long duration;
    public long currentFileSize;
}
