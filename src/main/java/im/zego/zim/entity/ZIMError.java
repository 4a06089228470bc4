/*
 * Pairs a ZIMErrorCode with a message string, and each callback interface shown takes one as its
 * last parameter.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMErrorCode;

public class ZIMError {
    public ZIMErrorCode code;
    public String message;
}
