/*
 * Receives a group ID, the keys reported as errors and a ZIMError; one method, so it can be
 * supplied as a lambda.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

public interface ZIMGroupAttributesOperatedCallback {
    void onGroupAttributesOperated(String groupID, ArrayList<String> errorKeys, ZIMError errorInfo);
}
