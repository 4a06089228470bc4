/*
 * Reports a broadcast send result; here the message ID is a long.
 */
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBroadcastMessageCallback {
    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
