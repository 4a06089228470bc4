/*
 * Single-method callback; the example passes it to destroyEngine to print completion.
 */
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
