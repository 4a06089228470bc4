package im.zego.zim.internal;

import android.os.Handler;
import im.zego.zim.ZIM;
import im.zego.zim.callback.*;
import im.zego.zim.entity.ZIMMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZIMImpl extends ZIM {
    public static Handler uiHandler;
    static final Map<Long, ZIMImpl> instances = new ConcurrentHashMap<>();

    public ZIMEventHandler eventHandler;
    public final Map<Integer, ZIMMessage> messageObjMap = map();
    public final Map<Integer, ZIMLoggedInCallback> loggedInCallbacks = map();
    public final Map<Integer, ZIMLogUploadedCallback> logUploadedCallbacks = map();
    public final Map<Integer, ZIMTokenRenewedCallback> tokenRenewedCallbacks = map();
    public final Map<Integer, ZIMUserNameUpdatedCallback> userNameUpdatedCallbacks = map();
    public final Map<Integer, ZIMUserAvatarUrlUpdatedCallback> userAvatarUpdatedCallbacks = map();
    public final Map<Integer, ZIMUserExtendedDataUpdatedCallback> userExtendedDataUpdatedCallbacks = map();
    public final Map<Integer, ZIMUsersInfoQueriedCallback> usersInfoQueriedCallbacks = map();
    public final Map<Integer, ZIMConversationListQueriedCallback> conversationListQueriedCallbacks = map();
    public final Map<Integer, ZIMConversationQueriedCallback> conversationQueriedCallbacks = map();
    public final Map<Integer, ZIMConversationPinnedListQueriedCallback> conversationPinnedListQueriedCallbacks = map();
    public final Map<Integer, ZIMConversationPinnedStateUpdatedCallback> conversationPinnedStateUpdatedCallbacks = map();
    public final Map<Integer, ZIMConversationDeletedCallback> conversationDeletedCallbacks = map();
    public final Map<Integer, ZIMConversationUnreadMessageCountClearedCallback> conversationUnreadMessageCountClearedCallbacks = map();
    public final Map<Integer, ZIMMessageLocalExtendedDataUpdatedCallback> messageLocalExtendedDataUpdatedCallbacks = map();
    public final Map<Integer, ZIMConversationNotificationStatusSetCallback> conversationNotificationStatusSetCallbacks = map();
    public final Map<Integer, ZIMConversationMessageReceiptReadSentCallback> conversationReceiptReadCallback = map();
    public final Map<Integer, ZIMMessageSentCallback> messageSentCallbacks = map();
    public final Map<Integer, ZIMMediaMessageSentCallback> mediaMessageSentCallbacks = map();
    public final Map<Integer, ZIMMessageReceiptsReadSentCallback> messageReceiptsReadCallback = map();
    public final Map<Integer, ZIMMessageReceiptsInfoQueriedCallback> messageReceiptsInfoQueriedCallback = map();
    public final Map<Integer, ZIMMessageInsertedCallback> messageInsertedCallback = map();
    public final Map<Integer, ZIMMessageQueriedCallback> messageQueriedCallbacks = map();
    public final Map<Integer, ZIMMessageRevokedCallback> messageRevokedCallbacks = map();
    public final Map<Integer, ZIMMessageDeletedCallback> messageDeletedCallbacks = map();
    public final Map<Integer, ZIMMediaDownloadedCallback> mediaDownloadedCallbacks = map();
    public final Map<Integer, ZIMMessageReactionAddedCallback> messageReactionAddCallbackHashMap = map();
    public final Map<Integer, ZIMMessageReactionDeletedCallback> messageReactionDeleteCallbackHashMap = map();
    public final Map<Integer, ZIMMessageReactionUserListQueriedCallback> messageReactionUsersQueryCallbackHashMap = map();
    public final Map<Integer, ZIMConversationsSearchedCallback> conversationMessageGlobalSearchCallbacks = map();
    public final Map<Integer, ZIMMessagesGlobalSearchedCallback> messageGlobalSearchCallbacks = map();
    public final Map<Integer, ZIMMessagesSearchedCallback> messageSearchCallbacks = map();
    public final Map<Integer, ZIMRoomCreatedCallback> roomCreatedCallbacks = map();
    public final Map<Integer, ZIMRoomEnteredCallback> roomEnteredCallbacks = map();
    public final Map<Integer, ZIMRoomJoinedCallback> roomJoinedCallbacks = map();
    public final Map<Integer, ZIMRoomMemberQueriedCallback> roomMemberQueriedCallbacks = map();
    public final Map<Integer, ZIMRoomAttributesOperatedCallback> roomAttributesOperatedCallbacks = map();
    public final Map<Integer, ZIMRoomAttributesBatchOperatedCallback> roomAttributesBatchOperatedCallbacks = map();
    public final Map<Integer, ZIMRoomAttributesQueriedCallback> roomAllAttributesQueriedCallbacks = map();
    public final Map<Integer, ZIMRoomMembersAttributesOperatedCallback> roomMembersAttributesOperatedCallbacks = map();
    public final Map<Integer, ZIMRoomMembersAttributesQueriedCallback> roomMembersAttributesQueriedCallbacks = map();
    public final Map<Integer, ZIMRoomMemberAttributesListQueriedCallback> roomMemberAttributesListQueriedCallbacks = map();
    public final Map<Integer, ZIMRoomLeftCallback> roomLeftCallbacks = map();
    public final Map<Integer, ZIMRoomOnlineMemberCountQueriedCallback> onlineCountQueriedCallbacks = map();
    public final Map<Integer, ZIMRoomMembersQueriedCallback> roomMembersQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupCreatedCallback> groupCreatedCallbacks = map();
    public final Map<Integer, ZIMGroupDismissedCallback> groupDismissedCallbacks = map();
    public final Map<Integer, ZIMGroupJoinedCallback> groupJoinedCallbacks = map();
    public final Map<Integer, ZIMGroupLeftCallback> groupLeftCallbacks = map();
    public final Map<Integer, ZIMGroupUsersInvitedCallback> groupUsersInvitedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberKickedCallback> groupMemberKickedoutCallbacks = map();
    public final Map<Integer, ZIMGroupOwnerTransferredCallback> groupOwnerTransferredCallbacks = map();
    public final Map<Integer, ZIMGroupNameUpdatedCallback> groupNameUpdatedCallbacks = map();
    public final Map<Integer, ZIMGroupAvatarUrlUpdatedCallback> groupAvatarUpdatedCallbacks = map();
    public final Map<Integer, ZIMGroupNoticeUpdatedCallback> groupNoticeUpdatedCallbacks = map();
    public final Map<Integer, ZIMGroupInfoQueriedCallback> groupInfoQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupAttributesOperatedCallback> groupAttributesOperatedCallbacks = map();
    public final Map<Integer, ZIMGroupAttributesQueriedCallback> groupAttributesQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberRoleUpdatedCallback> groupMemberRoleUpdatedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberNicknameUpdatedCallback> groupMemberNicknameUpdatedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberInfoQueriedCallback> groupMemberInfoQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupListQueriedCallback> groupListQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberListQueriedCallback> groupMemberListQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberCountQueriedCallback> groupMemberCountQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupMessageReceiptMemberListQueriedCallback> groupMessageReceiptMemberListCallback = map();
    public final Map<Integer, ZIMGroupsSearchedCallback> groupsSearchedCallbacks = map();
    public final Map<Integer, ZIMGroupMembersSearchedCallback> groupMembersSearchedCallbacks = map();
    public final Map<Integer, ZIMCallInvitationSentCallback> callInvitationSentCallback = map();
    public final Map<Integer, ZIMCallingInvitationSentCallback> callingInvitationSentCallback = map();
    public final Map<Integer, ZIMCallEndSentCallback> callEndSentCallback = map();
    public final Map<Integer, ZIMCallQuitSentCallback> callQuitSentCallback = map();
    public final Map<Integer, ZIMCallCancelSentCallback> callCancelSentCallback = map();
    public final Map<Integer, ZIMCallAcceptanceSentCallback> callAcceptanceSentCallback = map();
    public final Map<Integer, ZIMCallRejectionSentCallback> callRejectionSentCallback = map();
    public final Map<Integer, ZIMCallInvitationListQueriedCallback> callListQueriedCallback = map();

    public static ZIMImpl getInstance(long handle) {
        return instances.get(handle);
    }

    private static <T> Map<Integer, T> map() {
        return new ConcurrentHashMap<>();
    }
}
