/*
 * Single-method callback that receives an int error code and a JSONObject of extended data.
 */
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
