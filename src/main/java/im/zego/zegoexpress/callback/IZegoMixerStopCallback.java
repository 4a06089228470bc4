/*
 * Reports a mixer stop result as a single error code.
 */
package im.zego.zegoexpress.callback;

public interface IZegoMixerStopCallback {
    void onMixerStopResult(int errorCode);
}
