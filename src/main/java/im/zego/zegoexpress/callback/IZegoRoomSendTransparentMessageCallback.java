/*
 * Reports the result of sending a room transparent message as an error code.
 */
package im.zego.zegoexpress.callback;

public interface IZegoRoomSendTransparentMessageCallback {
    void onRoomSendTransparentMessageResult(int errorCode);
}
