/*
 * Callback returning the token string and the error after a renewal.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMTokenRenewedCallback {
    void onTokenRenewed(String token, ZIMError errorInfo);
}
