/*
 * Base listener in which every method has an empty body, so a subclass overrides only the events
 * it cares about and all others are ignored. The class is abstract even though no method is, so it
 * cannot be created directly; an anonymous subclass with no overrides is enough to get an
 * instance. Every method takes the ZIM instance as its first argument, so one handler shared by
 * several ZIM instances can tell which one raised an event.
 */
package im.zego.zim.callback;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationEndedInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallInvitationTimeoutInfo;
import im.zego.zim.entity.ZIMCallUserStateChangeInfo;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupAttributesUpdateInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupOperatedInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeletedInfo;
import im.zego.zim.entity.ZIMMessageReaction;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageSentStatusChangeInfo;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomOperatedInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMGroupEvent;
import im.zego.zim.enums.ZIMGroupMemberEvent;
import im.zego.zim.enums.ZIMGroupMemberState;
import im.zego.zim.enums.ZIMGroupState;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

import java.util.ArrayList;
import org.json.JSONObject;

/**
 * New methods added here with empty bodies keep existing subclasses compiling, whereas an abstract
 * method would force every subclass to implement it.
 */
public abstract class ZIMEventHandler {
    /**
     * Reactions arrive as a list, so one call can carry more than one ZIMMessageReaction.
     */
    public void onMessageReactionsChanged(ZIM zim, ArrayList<ZIMMessageReaction> messageReactionList) {
    }

    /**
     * The state, the event and extra detail as a JSONObject arrive together in a single call.
     */
    public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
    }

    public void onError(ZIM zim, ZIMError errorInfo) {
    }

    public void onTokenWillExpire(ZIM zim, int second) {
    }

    public void onUserInfoUpdated(ZIM zim, ZIMUserFullInfo userInfo) {
    }

    public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> conversationChangeInfoList) {
    }

    public void onConversationTotalUnreadMessageCountUpdated(ZIM zim, int totalUnreadMessageCount) {
    }

    public void onConversationMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> messageReceiptInfoList) {
    }

    /**
     * The three receive methods differ only in their last argument, which is a user ID, a room ID
     * or a group ID; overriding one does not cover the others.
     */
    public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
    }

    public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromRoomID) {
    }

    public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String groupID) {
    }

    /**
     * Unlike the receive methods above, this one gets a single ZIMMessage rather than a list.
     */
    public void onBroadcastMessageReceived(ZIM zim, ZIMMessage message) {
    }

    public void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> messageList) {
    }

    public void onMessageDeleted(ZIM zim, ZIMMessageDeletedInfo deletedInfo) {
    }

    public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> messageReceiptInfoList) {
    }

    public void onMessageSentStatusChanged(ZIM zim, ArrayList<ZIMMessageSentStatusChangeInfo> messageSentStatusChangeInfoList) {
    }

    public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> userList, String roomID) {
    }

    public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> userList, String roomID) {
    }

    /**
     * Room methods pass the room ID last, after the event data.
     */
    public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject extendedData, String roomID) {
    }

    public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo updateInfo, String roomID) {
    }

    /**
     * The batch form takes a list of update infos, while the single form above takes one; a
     * subclass that wants both kinds of notice must override both.
     */
    public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> updateInfo, String roomID) {
    }

    public void onRoomMemberAttributesUpdated(ZIM zim, ArrayList<ZIMRoomMemberAttributesUpdateInfo> infos, ZIMRoomOperatedInfo operatedInfo, String roomID) {
    }

    /**
     * This group state change carries both the operator info and the full group info, while the
     * group methods after it pass only the group ID, last.
     */
    public void onGroupStateChanged(ZIM zim, ZIMGroupState state, ZIMGroupEvent event, ZIMGroupOperatedInfo operatedInfo, ZIMGroupFullInfo groupInfo) {
    }

    public void onGroupNameUpdated(ZIM zim, String groupName, ZIMGroupOperatedInfo operatedInfo, String groupID) {
    }

    public void onGroupAvatarUrlUpdated(ZIM zim, String groupAvatarUrl, ZIMGroupOperatedInfo operatedInfo, String groupID) {
    }

    public void onGroupNoticeUpdated(ZIM zim, String groupNotice, ZIMGroupOperatedInfo operatedInfo, String groupID) {
    }

    public void onGroupAttributesUpdated(ZIM zim, ArrayList<ZIMGroupAttributesUpdateInfo> updateInfos, ZIMGroupOperatedInfo operatedInfo, String groupID) {
    }

    /**
     * Member state changes pass the affected member list together with the state and the event.
     */
    public void onGroupMemberStateChanged(ZIM zim, ZIMGroupMemberState state, ZIMGroupMemberEvent event, ArrayList<ZIMGroupMemberInfo> userList, ZIMGroupOperatedInfo operatedInfo, String groupID) {
    }

    public void onGroupMemberInfoUpdated(ZIM zim, ArrayList<ZIMGroupMemberInfo> userList, ZIMGroupOperatedInfo operatedInfo, String groupID) {
    }

    public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
    }

    public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
    }

    public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) {
    }

    public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) {
    }

    /**
     * Two overloads share this name. Overriding one does not override the other, so a subclass
     * that wants both forms must override both.
     */
    public void onCallInvitationTimeout(ZIM zim, String callID) {
    }

    /**
     * This form additionally receives a ZIMCallInvitationTimeoutInfo before the call ID.
     */
    public void onCallInvitationTimeout(ZIM zim, ZIMCallInvitationTimeoutInfo info, String callID) {
    }

    /**
     * Invitees arrive as plain strings rather than info objects.
     */
    public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
    }

    public void onCallUserStateChanged(ZIM zim, ZIMCallUserStateChangeInfo info, String callID) {
    }

    public void onCallInvitationEnded(ZIM zim, ZIMCallInvitationEndedInfo info, String callID) {
    }
}
