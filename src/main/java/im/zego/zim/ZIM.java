package im.zego.zim;

import android.app.Application;
import im.zego.zim.callback.*;
import im.zego.zim.entity.*;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.internal.ZIMImpl;
import im.zego.zim.internal.generated.ZIMGenMethod;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ZIM {
    static {
        System.loadLibrary("ZIM");
    }

    public static ZIM create(Application application) {
        return ZIMImpl.create(application);
    }

    public static String getVersion() {
        return ZIMGenMethod.getVersion();
    }

    public static void setPushID(String pushID) {
        ZIMGenMethod.setPushID(pushID);
    }

    public static void setAdvancedConfig(String key, String value) {
        ZIMGenMethod.setAdvancedConfig(key, value);
    }

    public static void setLogConfig(String logPath, long logSize) {
        ZIMGenMethod.setLogConfig(logPath, logSize);
    }

    public static void setCacheConfig(String cachePath) {
        ZIMImpl.cachePath = cachePath;
        ZIMGenMethod.setCacheConfig(cachePath);
    }

    public abstract void destroy();
    public abstract void setEventHandler(ZIMEventHandler handler);
    public abstract void uploadLog(ZIMLogUploadedCallback callback);
    public abstract void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback);
    public abstract void logout();
    public abstract void renewToken(String token, ZIMTokenRenewedCallback callback);
    public abstract void updateUserName(String userName, ZIMUserNameUpdatedCallback callback);
    public abstract void updateUserAvatarUrl(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback);
    public abstract void updateUserExtendedData(String extendedData, ZIMUserExtendedDataUpdatedCallback callback);
    public abstract void queryUsersInfo(ArrayList<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback);

    public abstract void queryConversationList(ZIMConversationQueryConfig config, ZIMConversationListQueriedCallback callback);
    public abstract void deleteConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback);
    public abstract void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType conversationType, ZIMConversationUnreadMessageCountClearedCallback callback);
    public abstract void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType conversationType, ZIMConversationNotificationStatusSetCallback callback);
    public abstract void sendConversationMessageReceiptRead(String conversationID, ZIMConversationType conversationType, ZIMConversationMessageReceiptReadSentCallback callback);
    public abstract void queryConversationPinnedList(ZIMConversationQueryConfig config, ZIMConversationPinnedListQueriedCallback callback);
    public abstract void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType conversationType, ZIMConversationPinnedStateUpdatedCallback callback);
    public abstract void queryConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationQueriedCallback callback);
    public abstract void searchLocalConversations(ZIMConversationSearchConfig config, ZIMConversationsSearchedCallback callback);

    public abstract void sendPeerMessage(ZIMMessage message, String toUserID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendRoomMessage(ZIMMessage message, String toRoomID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendGroupMessage(ZIMMessage message, String toGroupID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMessageSentCallback callback);
    public abstract void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMediaMessageSentCallback callback);
    public abstract void downloadMediaFile(ZIMMediaMessage message, int fileType, ZIMMediaDownloadedCallback callback);
    public abstract void sendMessageReceiptsRead(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsReadSentCallback callback);
    public abstract void queryMessageReceiptsInfo(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsInfoQueriedCallback callback);
    public abstract void insertMessageToLocalDB(ZIMMessage message, String conversationID, ZIMConversationType conversationType, String senderUserID, ZIMMessageInsertedCallback callback);
    public abstract void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback);
    public abstract void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig config, ZIMMessageRevokedCallback callback);
    public abstract void deleteMessages(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback);
    public abstract void deleteAllMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback);
    public abstract void updateMessageLocalExtendedData(String localExtendedData, ZIMMessage message, ZIMMessageLocalExtendedDataUpdatedCallback callback);
    public abstract void addMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionAddedCallback callback);
    public abstract void deleteMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionDeletedCallback callback);
    public abstract void queryMessageReactionUserList(ZIMMessage message, ZIMMessageReactionUserQueryConfig config, ZIMMessageReactionUserListQueriedCallback callback);
    public abstract void searchLocalMessages(String conversationID, ZIMConversationType conversationType, ZIMMessageSearchConfig config, ZIMMessagesSearchedCallback callback);
    public abstract void searchGlobalLocalMessages(ZIMMessageSearchConfig config, ZIMMessagesGlobalSearchedCallback callback);

    public abstract void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback);
    public abstract void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback);
    public abstract void joinRoom(String roomID, ZIMRoomJoinedCallback callback);
    public abstract void leaveRoom(String roomID, ZIMRoomLeftCallback callback);
    public abstract void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback);
    public abstract void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback);
    public abstract void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback);
    public abstract void deleteRoomAttributes(ArrayList<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback);
    public abstract void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config);
    public abstract void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback);
    public abstract void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback);
    public abstract void setRoomMembersAttributes(HashMap<String, String> attributes, ArrayList<String> userIDs, String roomID, ZIMRoomMemberAttributesSetConfig config, ZIMRoomMembersAttributesOperatedCallback callback);
    public abstract void queryRoomMembersAttributes(ArrayList<String> userIDs, String roomID, ZIMRoomMembersAttributesQueriedCallback callback);
    public abstract void queryRoomMemberAttributesList(String roomID, ZIMRoomMemberAttributesQueryConfig config, ZIMRoomMemberAttributesListQueriedCallback callback);
    public abstract void queryRoomMembers(ArrayList<String> userIDs, String roomID, ZIMRoomMembersQueriedCallback callback);

    public abstract void createGroup(ZIMGroupInfo groupInfo, ArrayList<String> userIDs, ZIMGroupAdvancedConfig config, ZIMGroupCreatedCallback callback);
    public abstract void dismissGroup(String groupID, ZIMGroupDismissedCallback callback);
    public abstract void joinGroup(String groupID, ZIMGroupJoinedCallback callback);
    public abstract void leaveGroup(String groupID, ZIMGroupLeftCallback callback);
    public abstract void inviteUsersIntoGroup(ArrayList<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback);
    public abstract void kickGroupMembers(ArrayList<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback);
    public abstract void transferGroupOwner(String toUserID, String groupID, ZIMGroupOwnerTransferredCallback callback);
    public abstract void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback);
    public abstract void updateGroupAvatarUrl(String groupAvatarUrl, String groupID, ZIMGroupAvatarUrlUpdatedCallback callback);
    public abstract void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback);
    public abstract void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback);
    public abstract void setGroupAttributes(HashMap<String, String> groupAttributes, String groupID, ZIMGroupAttributesOperatedCallback callback);
    public abstract void deleteGroupAttributes(ArrayList<String> keys, String groupID, ZIMGroupAttributesOperatedCallback callback);
    public abstract void queryGroupAttributes(ArrayList<String> keys, String groupID, ZIMGroupAttributesQueriedCallback callback);
    public abstract void queryGroupAllAttributes(String groupID, ZIMGroupAttributesQueriedCallback callback);
    public abstract void setGroupMemberRole(int role, String forUserID, String groupID, ZIMGroupMemberRoleUpdatedCallback callback);
    public abstract void setGroupMemberNickname(String nickname, String forUserID, String groupID, ZIMGroupMemberNicknameUpdatedCallback callback);
    public abstract void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback);
    public abstract void queryGroupList(ZIMGroupListQueriedCallback callback);
    public abstract void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback);
    public abstract void queryGroupMemberCount(String groupID, ZIMGroupMemberCountQueriedCallback callback);
    public abstract void searchGroups(ZIMGroupSearchConfig config, ZIMGroupsSearchedCallback callback);
    public abstract void searchGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback);
    public abstract void queryGroupMessageReceiptReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback);
    public abstract void queryGroupMessageReceiptUnReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback);

    public abstract void callInvite(ArrayList<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback);
    public abstract void callingInvite(String callID, ArrayList<String> invitees, ZIMCallingInviteConfig config, ZIMCallingInvitationSentCallback callback);
    public abstract void callQuit(String callID, ZIMCallQuitConfig config, ZIMCallQuitSentCallback callback);
    public abstract void callEnd(String callID, ZIMCallEndConfig config, ZIMCallEndSentCallback callback);
    public abstract void queryCallList(ZIMCallInvitationQueryConfig config, ZIMCallInvitationListQueriedCallback callback);
    public abstract void callCancel(ArrayList<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback);
    public abstract void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback);
    public abstract void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback);
}
