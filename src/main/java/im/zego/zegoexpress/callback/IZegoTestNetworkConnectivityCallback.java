/*
 * Delivers a connectivity test's error code and its result object to the caller.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoTestNetworkConnectivityResult;

public interface IZegoTestNetworkConnectivityCallback {
    void onTestNetworkConnectivityCallback(int errorCode, ZegoTestNetworkConnectivityResult result);
}
