/*
 * Optional hook that receives an error code, function name and info text.
 */
package im.zego.zegoexpress.callback;

public abstract class IZegoApiCalledEventHandler {
    public void onApiCalledResult(int errorCode, String funcName, String info) {}
}
