/*
 * Receives a list of ZIMGroup objects and a ZIMError; it can be supplied as a lambda.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroup;

import java.util.ArrayList;

public interface ZIMGroupListQueriedCallback {
    void onGroupListQueried(ArrayList<ZIMGroup> groupList, ZIMError errorInfo);
}
