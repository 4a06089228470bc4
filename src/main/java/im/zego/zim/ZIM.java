/*
 * Defines the entry point of an instant-messaging client. Static methods configure the native
 * library and create an instance, and the abstract instance methods cover login, conversations,
 * messages, rooms, groups and call invitations. The class's static initializer loads the native
 * library before any static method can run. Every instance method returns void, and nearly all of
 * them take a callback interface as their last parameter. Each callback shown ends with a
 * ZIMError, so results and failures reach the caller only through those callbacks.
 */
package im.zego.zim;

import android.app.Application;
import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallEndSentCallback;
import im.zego.zim.callback.ZIMCallInvitationListQueriedCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallQuitSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMCallingInvitationSentCallback;
import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.callback.ZIMConversationListQueriedCallback;
import im.zego.zim.callback.ZIMConversationMessageReceiptReadSentCallback;
import im.zego.zim.callback.ZIMConversationNotificationStatusSetCallback;
import im.zego.zim.callback.ZIMConversationPinnedListQueriedCallback;
import im.zego.zim.callback.ZIMConversationPinnedStateUpdatedCallback;
import im.zego.zim.callback.ZIMConversationQueriedCallback;
import im.zego.zim.callback.ZIMConversationUnreadMessageCountClearedCallback;
import im.zego.zim.callback.ZIMConversationsSearchedCallback;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMGroupAttributesOperatedCallback;
import im.zego.zim.callback.ZIMGroupAttributesQueriedCallback;
import im.zego.zim.callback.ZIMGroupAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMGroupCreatedCallback;
import im.zego.zim.callback.ZIMGroupDismissedCallback;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupJoinedCallback;
import im.zego.zim.callback.ZIMGroupLeftCallback;
import im.zego.zim.callback.ZIMGroupListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberKickedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberNicknameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMemberRoleUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMembersSearchedCallback;
import im.zego.zim.callback.ZIMGroupMessageReceiptMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupNameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNoticeUpdatedCallback;
import im.zego.zim.callback.ZIMGroupOwnerTransferredCallback;
import im.zego.zim.callback.ZIMGroupUsersInvitedCallback;
import im.zego.zim.callback.ZIMGroupsSearchedCallback;
import im.zego.zim.callback.ZIMLogUploadedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMediaDownloadedCallback;
import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageDeletedCallback;
import im.zego.zim.callback.ZIMMessageInsertedCallback;
import im.zego.zim.callback.ZIMMessageLocalExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageReactionAddedCallback;
import im.zego.zim.callback.ZIMMessageReactionDeletedCallback;
import im.zego.zim.callback.ZIMMessageReactionUserListQueriedCallback;
import im.zego.zim.callback.ZIMMessageReceiptsInfoQueriedCallback;
import im.zego.zim.callback.ZIMMessageReceiptsReadSentCallback;
import im.zego.zim.callback.ZIMMessageRevokedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMMessagesGlobalSearchedCallback;
import im.zego.zim.callback.ZIMMessagesSearchedCallback;
import im.zego.zim.callback.ZIMRoomAttributesBatchOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomEnteredCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomMemberAttributesListQueriedCallback;
import im.zego.zim.callback.ZIMRoomMemberQueriedCallback;
import im.zego.zim.callback.ZIMRoomMembersAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomMembersAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomMembersQueriedCallback;
import im.zego.zim.callback.ZIMRoomOnlineMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.callback.ZIMUserAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMUserExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMUserNameUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallInvitationQueryConfig;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallQuitConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallingInviteConfig;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMConversationQueryConfig;
import im.zego.zim.entity.ZIMConversationSearchConfig;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMGroupMessageReceiptMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupSearchConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageReactionUserQueryConfig;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesQueryConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.internal.ZIMImpl;
import im.zego.zim.internal.generated.ZIMGenMethod;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Cannot be instantiated directly, and create is the only way shown to obtain an instance.
 */
public abstract class ZIM {
    static {
        // Runs once during class initialization, before any static method below executes. If the
        // library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and
        // initialization fails, and every later use of ZIM then fails with NoClassDefFoundError.
        System.loadLibrary("ZIM");
    }

    /**
     * Delegates entirely to ZIMImpl.create and passes the Application straight through. Whether
     * repeated calls return the same object is decided inside ZIMImpl, not here.
     */
    public static ZIM create(Application application) {
        return ZIMImpl.create(application);
    }

    /**
     * Reads the version through the generated native bridge and needs no instance, so it can be
     * called without calling create first.
     */
    public static String getVersion() {
        return ZIMGenMethod.getVersion();
    }

    /**
     * Not tied to any instance, and the push ID is forwarded unchanged to the native bridge.
     */
    public static void setPushID(String pushID) {
        ZIMGenMethod.setPushID(pushID);
    }

    /**
     * Passes an arbitrary key and value string pair through to the native layer, with no
     * validation in this method.
     */
    public static void setAdvancedConfig(String key, String value) {
        ZIMGenMethod.setAdvancedConfig(key, value);
    }

    /**
     * The path and logSize are passed on as they are, so any range rule for logSize is applied
     * beyond this method.
     */
    public static void setLogConfig(String logPath, long logSize) {
        ZIMGenMethod.setLogConfig(logPath, logSize);
    }

    /**
     * Unlike the other static setters, this one also records the path on the Java side in
     * ZIMImpl.cachePath. It writes that field before the native call, so the field already holds
     * the new path even if the native call throws.
     */
    public static void setCacheConfig(String cachePath) {
        ZIMImpl.cachePath = cachePath;
        ZIMGenMethod.setCacheConfig(cachePath);
    }

    /**
     * Returns nothing and takes no callback, so nothing in this signature reports when teardown
     * finishes.
     */
    public abstract void destroy();
    /**
     * The one listener set on the instance itself, rather than passed per request like the
     * callback parameters of every other method.
     */
    public abstract void setEventHandler(ZIMEventHandler handler);
    public abstract void uploadLog(ZIMLogUploadedCallback callback);
    /**
     * Takes the user's identity and a token. renewToken later supplies a replacement token through
     * its own callback, and logout, like destroy, has no callback at all.
     */
    public abstract void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback);
    public abstract void logout();
    public abstract void renewToken(String token, ZIMTokenRenewedCallback callback);
    public abstract void updateUserName(String userName, ZIMUserNameUpdatedCallback callback);
    public abstract void updateUserAvatarUrl(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback);
    public abstract void updateUserExtendedData(String extendedData, ZIMUserExtendedDataUpdatedCallback callback);
    /**
     * Looks up several users in one request from a list of IDs. The signature requires a concrete
     * ArrayList, not any List.
     */
    public abstract void queryUsersInfo(ArrayList<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback);

    /**
     * Methods here that target one conversation take both conversationID and ZIMConversationType,
     * and none of them takes the ID alone. The list, pinned-list and search queries take a config
     * object instead.
     */
    public abstract void queryConversationList(ZIMConversationQueryConfig config, ZIMConversationListQueriedCallback callback);
    public abstract void deleteConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback);
    public abstract void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType conversationType, ZIMConversationUnreadMessageCountClearedCallback callback);
    /**
     * As throughout this API, the value being applied comes before the identifiers of its target:
     * status here, and isPinned in updateConversationPinnedState.
     */
    public abstract void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType conversationType, ZIMConversationNotificationStatusSetCallback callback);
    public abstract void sendConversationMessageReceiptRead(String conversationID, ZIMConversationType conversationType, ZIMConversationMessageReceiptReadSentCallback callback);
    /**
     * Reuses the same ZIMConversationQueryConfig as queryConversationList, but reports through a
     * separate pinned-list callback type.
     */
    public abstract void queryConversationPinnedList(ZIMConversationQueryConfig config, ZIMConversationPinnedListQueriedCallback callback);
    public abstract void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType conversationType, ZIMConversationPinnedStateUpdatedCallback callback);
    public abstract void queryConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationQueriedCallback callback);
    /**
     * Takes no conversation ID. The search config carries keywords, message type and subtype
     * filters, sender IDs and start and end times.
     */
    public abstract void searchLocalConversations(ZIMConversationSearchConfig config, ZIMConversationsSearchedCallback callback);

    /**
     * The peer, room and group variants fix the kind of target by method name, while sendMessage
     * takes it as a ZIMConversationType. All four share ZIMMessageSentCallback, so one
     * implementation can serve any of them.
     */
    public abstract void sendPeerMessage(ZIMMessage message, String toUserID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendRoomMessage(ZIMMessage message, String toRoomID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendGroupMessage(ZIMMessage message, String toGroupID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    /**
     * Media messages use their own method and ZIMMediaMessageSentCallback rather than the shared
     * sent callback.
     */
    public abstract void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMediaMessageSentCallback callback);
    /**
     * fileType is a plain int chosen by the caller, and this declaration attaches no named
     * constants to it.
     */
    public abstract void downloadMediaFile(ZIMMediaMessage message, int fileType, ZIMMediaDownloadedCallback callback);
    /**
     * Both receipt methods take a list of messages together with one conversation's ID and type,
     * so a single call covers many messages of that conversation.
     */
    public abstract void sendMessageReceiptsRead(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsReadSentCallback callback);
    public abstract void queryMessageReceiptsInfo(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsInfoQueriedCallback callback);
    /**
     * Unlike the send methods, the caller names the sender explicitly through senderUserID, in
     * addition to the conversation ID and type.
     */
    public abstract void insertMessageToLocalDB(ZIMMessage message, String conversationID, ZIMConversationType conversationType, String senderUserID, ZIMMessageInsertedCallback callback);
    public abstract void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback);
    /**
     * Takes the message object itself rather than an ID, so the caller needs a ZIMMessage instance
     * for the message to revoke.
     */
    public abstract void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig config, ZIMMessageRevokedCallback callback);
    /**
     * deleteMessages and deleteAllMessage share both ZIMMessageDeleteConfig and
     * ZIMMessageDeletedCallback, so one callback implementation can handle either path.
     */
    public abstract void deleteMessages(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback);
    public abstract void deleteAllMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback);
    /**
     * Addresses the message by object and puts the new value first, like the reaction methods
     * below.
     */
    public abstract void updateMessageLocalExtendedData(String localExtendedData, ZIMMessage message, ZIMMessageLocalExtendedDataUpdatedCallback callback);
    public abstract void addMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionAddedCallback callback);
    public abstract void deleteMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionDeletedCallback callback);
    /**
     * Add and delete pick a reaction by its reactionType string, while this user-list query takes
     * a config object instead.
     */
    public abstract void queryMessageReactionUserList(ZIMMessage message, ZIMMessageReactionUserQueryConfig config, ZIMMessageReactionUserListQueriedCallback callback);
    /**
     * Limited to one conversation. searchGlobalLocalMessages takes the same ZIMMessageSearchConfig
     * without any conversation and reports through a different callback type.
     */
    public abstract void searchLocalMessages(String conversationID, ZIMConversationType conversationType, ZIMMessageSearchConfig config, ZIMMessagesSearchedCallback callback);
    public abstract void searchGlobalLocalMessages(ZIMMessageSearchConfig config, ZIMMessagesGlobalSearchedCallback callback);

    /**
     * createRoom and enterRoom take identical argument types but separate callback types, while
     * joinRoom needs only a room ID.
     */
    public abstract void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback);
    public abstract void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback);
    public abstract void joinRoom(String roomID, ZIMRoomJoinedCallback callback);
    public abstract void leaveRoom(String roomID, ZIMRoomLeftCallback callback);
    /**
     * Selects members with a query config, whereas queryRoomMembers below names the users by an ID
     * list.
     */
    public abstract void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback);
    public abstract void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback);
    /**
     * Set and delete both report through ZIMRoomAttributesOperatedCallback. Set takes a key and
     * value map, and delete takes only the keys.
     */
    public abstract void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback);
    public abstract void deleteRoomAttributes(ArrayList<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback);
    /**
     * The only room method without a callback. It pairs with endRoomAttributesBatchOperation,
     * whose ZIMRoomAttributesBatchOperatedCallback is the only batch callback declared here.
     */
    public abstract void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config);
    public abstract void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback);
    public abstract void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback);
    /**
     * Applies one attribute map to several users of the same room in a single request.
     */
    public abstract void setRoomMembersAttributes(HashMap<String, String> attributes, ArrayList<String> userIDs, String roomID, ZIMRoomMemberAttributesSetConfig config, ZIMRoomMembersAttributesOperatedCallback callback);
    public abstract void queryRoomMembersAttributes(ArrayList<String> userIDs, String roomID, ZIMRoomMembersAttributesQueriedCallback callback);
    public abstract void queryRoomMemberAttributesList(String roomID, ZIMRoomMemberAttributesQueryConfig config, ZIMRoomMemberAttributesListQueriedCallback callback);
    public abstract void queryRoomMembers(ArrayList<String> userIDs, String roomID, ZIMRoomMembersQueriedCallback callback);

    /**
     * Takes the group info and, as separate arguments, a list of user IDs and an advanced config.
     */
    public abstract void createGroup(ZIMGroupInfo groupInfo, ArrayList<String> userIDs, ZIMGroupAdvancedConfig config, ZIMGroupCreatedCallback callback);
    public abstract void dismissGroup(String groupID, ZIMGroupDismissedCallback callback);
    public abstract void joinGroup(String groupID, ZIMGroupJoinedCallback callback);
    public abstract void leaveGroup(String groupID, ZIMGroupLeftCallback callback);
    public abstract void inviteUsersIntoGroup(ArrayList<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback);
    public abstract void kickGroupMembers(ArrayList<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback);
    /**
     * The new owner's user ID comes first, matching the value-before-target order used throughout.
     */
    public abstract void transferGroupOwner(String toUserID, String groupID, ZIMGroupOwnerTransferredCallback callback);
    public abstract void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback);
    public abstract void updateGroupAvatarUrl(String groupAvatarUrl, String groupID, ZIMGroupAvatarUrlUpdatedCallback callback);
    public abstract void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback);
    public abstract void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback);
    /**
     * Set and delete share ZIMGroupAttributesOperatedCallback. The two query methods below share
     * ZIMGroupAttributesQueriedCallback, with queryGroupAttributes filtering by keys and
     * queryGroupAllAttributes taking no keys.
     */
    public abstract void setGroupAttributes(HashMap<String, String> groupAttributes, String groupID, ZIMGroupAttributesOperatedCallback callback);
    public abstract void deleteGroupAttributes(ArrayList<String> keys, String groupID, ZIMGroupAttributesOperatedCallback callback);
    public abstract void queryGroupAttributes(ArrayList<String> keys, String groupID, ZIMGroupAttributesQueriedCallback callback);
    public abstract void queryGroupAllAttributes(String groupID, ZIMGroupAttributesQueriedCallback callback);
    /**
     * role is a bare int, the same representation ZIMGroupMemberInfo.memberRole and
     * ZIMGroupMemberRoleUpdatedCallback use.
     */
    public abstract void setGroupMemberRole(int role, String forUserID, String groupID, ZIMGroupMemberRoleUpdatedCallback callback);
    public abstract void setGroupMemberNickname(String nickname, String forUserID, String groupID, ZIMGroupMemberNicknameUpdatedCallback callback);
    public abstract void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback);
    /**
     * Takes nothing besides the callback, unlike searchGroups, which filters through
     * ZIMGroupSearchConfig.
     */
    public abstract void queryGroupList(ZIMGroupListQueriedCallback callback);
    public abstract void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback);
    public abstract void queryGroupMemberCount(String groupID, ZIMGroupMemberCountQueriedCallback callback);
    public abstract void searchGroups(ZIMGroupSearchConfig config, ZIMGroupsSearchedCallback callback);
    public abstract void searchGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback);
    /**
     * The read and unread queries share both the config type and
     * ZIMGroupMessageReceiptMemberListQueriedCallback. A single callback passed to both cannot
     * tell from its type which query it is answering, so separate instances keep the two apart.
     */
    public abstract void queryGroupMessageReceiptReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback);
    public abstract void queryGroupMessageReceiptUnReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback);

    /**
     * callInvite takes only invitees and no callID. callingInvite, callQuit, callEnd, callCancel,
     * callAccept and callReject each identify the call by callID, and queryCallList takes only a
     * config.
     */
    public abstract void callInvite(ArrayList<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback);
    public abstract void callingInvite(String callID, ArrayList<String> invitees, ZIMCallingInviteConfig config, ZIMCallingInvitationSentCallback callback);
    public abstract void callQuit(String callID, ZIMCallQuitConfig config, ZIMCallQuitSentCallback callback);
    public abstract void callEnd(String callID, ZIMCallEndConfig config, ZIMCallEndSentCallback callback);
    public abstract void queryCallList(ZIMCallInvitationQueryConfig config, ZIMCallInvitationListQueriedCallback callback);
    /**
     * Takes both the invitees and the callID, so a cancellation names the users it applies to.
     */
    public abstract void callCancel(ArrayList<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback);
    public abstract void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback);
    public abstract void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback);
}
