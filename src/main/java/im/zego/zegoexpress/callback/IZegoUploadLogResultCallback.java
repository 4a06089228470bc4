/*
 * Reports the outcome of a log upload through a single integer error code.
 */
package im.zego.zegoexpress.callback;

public interface IZegoUploadLogResultCallback {
    void onUploadLogResult(int errorCode);
}
