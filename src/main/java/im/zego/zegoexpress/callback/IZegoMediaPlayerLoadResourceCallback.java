/*
 * Receives the load result code; the example starts playback from inside it.
 */
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
