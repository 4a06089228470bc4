/*
 * Android implementation of ZIM that forwards every API call to ZIMGenMethod along with a long
 * instance handle. Each call that reports back first takes a number from one process-wide
 * AtomicInteger, files the caller's callback under that number in a per-operation
 * ConcurrentHashMap, and passes the same number as the call's last argument, so the number is the
 * only link between a request and its stored callback. Send, insert and download calls also file
 * the original message object under that number. A static registry maps each handle to its
 * instance; create adds entries and destroy removes them.
 */
package im.zego.zim.internal;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import im.zego.zim.ZIM;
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
import im.zego.zim.internal.generated.ZIMBridge;
import im.zego.zim.internal.generated.ZIMCovert;
import im.zego.zim.internal.generated.ZIMGenMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instances come only from create, because the constructor is private; each instance owns its
 * callback maps but shares the static handler, bridge, registry and counter with every other
 * instance.
 */
public class ZIMImpl extends ZIM {
    /**
     * Main-looper handler, built in create only while still null, so a handler assigned before the
     * first create is kept.
     */
    public static Handler uiHandler;
    /**
     * Read once, when the first create builds the bridge; set it before that first call, because
     * later changes are never passed on. When null, the application's files directory is used
     * instead.
     */
    public static String cachePath;
    /**
     * Built on the first create; once it is non-null it also stops the cache configuration from
     * running again.
     */
    private static ZIMBridge bridge;
    /**
     * Registry from instance handle to instance: create adds to it, destroy removes from it, and
     * getInstance reads it. As a ConcurrentHashMap it accepts no null key or value.
     */
    private static final Map<Long, ZIMImpl> instances = new ConcurrentHashMap<>();
    /**
     * Shared by every instance and every callback map, so no two pending operations in the process
     * get the same number until the int wraps: after 2147483647 the next incrementAndGet returns
     * -2147483648.
     */
    private static final AtomicInteger sequence = new AtomicInteger();

    /**
     * Handle from ZIMGenMethod.getInstance; it is the first argument of every ZIMGenMethod call
     * here and the key in the registry.
     */
    private final long handle;

    /**
     * Set by setEventHandler and null until then; it is public, so other code can read it
     * directly.
     */
    public ZIMEventHandler eventHandler;
    /**
     * Message objects filed under the same number as their send, insert or download callback; only
     * the three-argument put adds to this map.
     */
    public final Map<Integer, ZIMMessage> messageObjMap = map();
    /**
     * Each map below holds callbacks keyed by the number passed to the matching ZIMGenMethod call,
     * and a few maps serve more than one method.
     */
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
    /**
     * Shared by sendPeerMessage, sendRoomMessage, sendGroupMessage and sendMessage; their keys
     * never clash because all of them come from the one counter.
     */
    public final Map<Integer, ZIMMessageSentCallback> messageSentCallbacks = map();
    public final Map<Integer, ZIMMediaMessageSentCallback> mediaMessageSentCallbacks = map();
    public final Map<Integer, ZIMMessageReceiptsReadSentCallback> messageReceiptsReadCallback = map();
    public final Map<Integer, ZIMMessageReceiptsInfoQueriedCallback> messageReceiptsInfoQueriedCallback = map();
    public final Map<Integer, ZIMMessageInsertedCallback> messageInsertedCallback = map();
    public final Map<Integer, ZIMMessageQueriedCallback> messageQueriedCallbacks = map();
    public final Map<Integer, ZIMMessageRevokedCallback> messageRevokedCallbacks = map();
    /**
     * Shared by deleteMessages and deleteAllMessage.
     */
    public final Map<Integer, ZIMMessageDeletedCallback> messageDeletedCallbacks = map();
    public final Map<Integer, ZIMMediaDownloadedCallback> mediaDownloadedCallbacks = map();
    public final Map<Integer, ZIMMessageReactionAddedCallback> messageReactionAddCallbackHashMap = map();
    public final Map<Integer, ZIMMessageReactionDeletedCallback> messageReactionDeleteCallbackHashMap = map();
    public final Map<Integer, ZIMMessageReactionUserListQueriedCallback> messageReactionUsersQueryCallbackHashMap = map();
    public final Map<Integer, ZIMConversationsSearchedCallback> conversationsSearchedCallbacks = map();
    public final Map<Integer, ZIMMessagesGlobalSearchedCallback> messageGlobalSearchCallbacks = map();
    public final Map<Integer, ZIMMessagesSearchedCallback> messageSearchCallbacks = map();
    public final Map<Integer, ZIMRoomCreatedCallback> roomCreatedCallbacks = map();
    public final Map<Integer, ZIMRoomEnteredCallback> roomEnteredCallbacks = map();
    public final Map<Integer, ZIMRoomJoinedCallback> roomJoinedCallbacks = map();
    public final Map<Integer, ZIMRoomMemberQueriedCallback> roomMemberQueriedCallbacks = map();
    /**
     * Shared by setRoomAttributes and deleteRoomAttributes.
     */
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
    /**
     * Shared by setGroupAttributes and deleteGroupAttributes; the map on the next line likewise
     * serves both group attribute queries.
     */
    public final Map<Integer, ZIMGroupAttributesOperatedCallback> groupAttributesOperatedCallbacks = map();
    public final Map<Integer, ZIMGroupAttributesQueriedCallback> groupAttributesQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberRoleUpdatedCallback> groupMemberRoleUpdatedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberNicknameUpdatedCallback> groupMemberNicknameUpdatedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberInfoQueriedCallback> groupMemberInfoQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupListQueriedCallback> groupListQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberListQueriedCallback> groupMemberListQueriedCallbacks = map();
    public final Map<Integer, ZIMGroupMemberCountQueriedCallback> groupMemberCountQueriedCallbacks = map();
    /**
     * Shared by the queries for the read and the unread receipt member lists.
     */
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

    /**
     * Private, so every instance goes through create and is registered under its handle.
     */
    private ZIMImpl(long handle) {
        this.handle = handle;
    }

    /**
     * Builds an instance: it creates the main handler if it is missing and, on the first call
     * only, the bridge and cache configuration, then wraps the handle from
     * ZIMGenMethod.getInstance and registers it. The application is used only to find the files
     * directory, and only when cachePath is null on that first call.
     */
    public static ZIMImpl create(Application application) {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        // Runs once per process: a later create sees the bridge already set and skips both the
        // bridge and the cache configuration, so changes to cachePath after this point have no
        // effect.
        if (bridge == null) {
            bridge = new ZIMBridge(); // registers itself with setCallbacks
            // Example: when cachePath is null, the absolute path of application.getFilesDir() is
            // passed; a non-null cachePath is passed unchanged.
            ZIMGenMethod.setCacheConfig(cachePath != null ? cachePath : application.getFilesDir().getAbsolutePath());
        }
        ZIMImpl zim = new ZIMImpl(ZIMGenMethod.getInstance());
        // Registered before returning, so getInstance(handle) finds the instance at once; if the
        // handle is already present, the new instance replaces the old entry.
        instances.put(zim.handle, zim);
        return zim;
    }

    /**
     * Returns null for a handle that was never registered or that destroy has already removed.
     */
    public static ZIMImpl getInstance(long handle) {
        return instances.get(handle);
    }

    /**
     * Takes the next number even when callback is null, so each ZIMGenMethod call always gets a
     * fresh value, and stores only a non-null callback because the map rejects null values.
     * Example: with the counter at 41, this returns 42 and, given a callback, maps 42 to it.
     */
    private <T> int put(Map<Integer, T> callbacks, T callback) {
        int seq = sequence.incrementAndGet();
        if (callback != null) {
            callbacks.put(seq, callback);
        }
        return seq;
    }

    /**
     * Numbers the request like the two-argument put and also files the message under that same
     * key. The message must not be null, because ConcurrentHashMap throws NullPointerException on
     * a null value; by the time this runs, the callers have already evaluated
     * getGenMessage(message) earlier in the same argument list.
     */
    private <T> int put(Map<Integer, T> callbacks, T callback, ZIMMessage message) {
        int seq = put(callbacks, callback);
        messageObjMap.put(seq, message);
        return seq;
    }

    @Override
    public void destroy() {
        // Releases the instance through ZIMGenMethod first and then drops the registry entry, so
        // getInstance returns null for this handle afterwards.
        ZIMGenMethod.destroy(handle);
        instances.remove(handle);
    }

    @Override
    public void setEventHandler(ZIMEventHandler handler) {
        // Only stores the handler; passing null clears it.
        eventHandler = handler;
    }

    @Override
    public void uploadLog(ZIMLogUploadedCallback callback) {
        // Shows the pattern most methods below follow: put runs while the argument list is
        // evaluated, and its number becomes the last argument.
        ZIMGenMethod.uploadLog(handle, put(logUploadedCallbacks, callback));
    }

    @Override
    public void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback) {
        // The user info is converted to the generated type before the call, and the token is
        // passed as given.
        ZIMGenMethod.login(handle, ZIMCovert.userInfoToGenUserInfo(userInfo), token, put(loggedInCallbacks, callback));
    }

    @Override
    public void logout() {
        // Takes no callback and uses no sequence number.
        ZIMGenMethod.logout(handle);
    }

    @Override
    public void renewToken(String token, ZIMTokenRenewedCallback callback) {
        ZIMGenMethod.renewToken(handle, token, put(tokenRenewedCallbacks, callback));
    }

    @Override
    public void updateUserName(String userName, ZIMUserNameUpdatedCallback callback) {
        // The user name, avatar and extended data updates each pass the new value unchanged and
        // use their own callback map.
        ZIMGenMethod.updateUserName(handle, userName, put(userNameUpdatedCallbacks, callback));
    }

    @Override
    public void updateUserAvatarUrl(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback) {
        ZIMGenMethod.updateUserAvatarUrl(handle, userAvatarUrl, put(userAvatarUpdatedCallbacks, callback));
    }

    @Override
    public void updateUserExtendedData(String extendedData, ZIMUserExtendedDataUpdatedCallback callback) {
        ZIMGenMethod.updateUserExtendedData(handle, extendedData, put(userExtendedDataUpdatedCallbacks, callback));
    }

    @Override
    public void queryUsersInfo(ArrayList<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback) {
        // The user ID list is passed as the caller's list; only the config is converted.
        ZIMGenMethod.queryUsersInfo(handle, userIDs, ZIMCovert.usersInfoQueryConfigToGenUsersInfoQueryConfig(config), put(usersInfoQueriedCallbacks, callback));
    }

    @Override
    public void queryConversationList(ZIMConversationQueryConfig config, ZIMConversationListQueriedCallback callback) {
        // The config goes through getGenConversationQueryConfig, which queryConversationPinnedList
        // uses as well.
        ZIMGenMethod.queryConversationList(handle, ZIMCovert.getGenConversationQueryConfig(config), put(conversationListQueriedCallbacks, callback));
    }

    @Override
    public void deleteConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback) {
        // Enums are passed as their value(); a null conversationType throws NullPointerException
        // while the arguments are evaluated, before put runs, so no number is used and no callback
        // is stored.
        ZIMGenMethod.deleteConversation(handle, conversationID, conversationType.value(), ZIMCovert.getGenConversationDeleteConfig(config), put(conversationDeletedCallbacks, callback));
    }

    @Override
    public void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType conversationType, ZIMConversationUnreadMessageCountClearedCallback callback) {
        ZIMGenMethod.clearConversationUnreadMessageCount(handle, conversationID, conversationType.value(), put(conversationUnreadMessageCountClearedCallbacks, callback));
    }

    @Override
    public void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType conversationType, ZIMConversationNotificationStatusSetCallback callback) {
        // Both status and conversationType are converted with value(), and status comes first in
        // the argument list.
        ZIMGenMethod.setConversationNotificationStatus(handle, status.value(), conversationID, conversationType.value(), put(conversationNotificationStatusSetCallbacks, callback));
    }

    @Override
    public void sendConversationMessageReceiptRead(String conversationID, ZIMConversationType conversationType, ZIMConversationMessageReceiptReadSentCallback callback) {
        // Sends a read receipt for the whole conversation through conversationReceiptReadCallback,
        // a map separate from the per-message receipt map.
        ZIMGenMethod.sendConversationMessageReceiptRead(handle, conversationID, conversationType.value(), put(conversationReceiptReadCallback, callback));
    }

    @Override
    public void queryConversationPinnedList(ZIMConversationQueryConfig config, ZIMConversationPinnedListQueriedCallback callback) {
        // Pinned list results go to their own map, separate from the plain conversation list.
        ZIMGenMethod.queryConversationPinnedList(handle, ZIMCovert.getGenConversationQueryConfig(config), put(conversationPinnedListQueriedCallbacks, callback));
    }

    @Override
    public void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType conversationType, ZIMConversationPinnedStateUpdatedCallback callback) {
        // isPinned goes first as a plain boolean, so unpinning is the same call with false.
        ZIMGenMethod.updateConversationPinnedState(handle, isPinned, conversationID, conversationType.value(), put(conversationPinnedStateUpdatedCallbacks, callback));
    }

    @Override
    public void queryConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationQueriedCallback callback) {
        ZIMGenMethod.queryConversation(handle, conversationID, conversationType.value(), put(conversationQueriedCallbacks, callback));
    }

    @Override
    public void searchLocalConversations(ZIMConversationSearchConfig config, ZIMConversationsSearchedCallback callback) {
        ZIMGenMethod.searchLocalConversations(handle, ZIMCovert.getGenConversationSearchConfig(config), put(conversationsSearchedCallbacks, callback));
    }

    @Override
    public void sendPeerMessage(ZIMMessage message, String toUserID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // The converted message goes to ZIMGenMethod, while the original object is filed in
        // messageObjMap under the callback's number; the result callback goes into the shared
        // messageSentCallbacks.
        ZIMGenMethod.sendPeerMessage(handle, ZIMCovert.getGenMessage(message), toUserID, ZIMCovert.sendConfigToGenSendConfig(config), put(messageSentCallbacks, callback, message));
    }

    @Override
    public void sendRoomMessage(ZIMMessage message, String toRoomID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // Takes the same path as sendPeerMessage, with a room ID as the target.
        ZIMGenMethod.sendRoomMessage(handle, ZIMCovert.getGenMessage(message), toRoomID, ZIMCovert.sendConfigToGenSendConfig(config), put(messageSentCallbacks, callback, message));
    }

    @Override
    public void sendGroupMessage(ZIMMessage message, String toGroupID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // Takes the same path as sendPeerMessage, with a group ID as the target.
        ZIMGenMethod.sendGroupMessage(handle, ZIMCovert.getGenMessage(message), toGroupID, ZIMCovert.sendConfigToGenSendConfig(config), put(messageSentCallbacks, callback, message));
    }

    @Override
    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // General form that takes an explicit conversation type; it uses the same map and files
        // the message the same way as the other send methods.
        ZIMGenMethod.sendMessage(handle, ZIMCovert.getGenMessage(message), toConversationID, conversationType.value(), ZIMCovert.sendConfigToGenSendConfig(config), put(messageSentCallbacks, callback, message));
    }

    @Override
    public void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMediaMessageSentCallback callback) {
        // Uses its own media map, so media sends and plain sends never share a callback map,
        // although both file the message in messageObjMap.
        ZIMGenMethod.sendMediaMessage(handle, ZIMCovert.getGenMessage(message), toConversationID, conversationType.value(), ZIMCovert.sendConfigToGenSendConfig(config), put(mediaMessageSentCallbacks, callback, message));
    }

    @Override
    public void downloadMediaFile(ZIMMediaMessage message, int fileType, ZIMMediaDownloadedCallback callback) {
        // fileType is passed as a raw int; the message is filed as it is for a send, so this
        // object sits under the download's number.
        ZIMGenMethod.downloadMediaFile(handle, ZIMCovert.getGenMessage(message), fileType, put(mediaDownloadedCallbacks, callback, message));
    }

    @Override
    public void sendMessageReceiptsRead(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsReadSentCallback callback) {
        // The message list is converted as a whole, and no message object is filed, unlike the
        // send methods.
        ZIMGenMethod.sendMessageReceiptsRead(handle, ZIMCovert.zimMessageListToGenMessageList(messageList), conversationID, conversationType.value(), put(messageReceiptsReadCallback, callback));
    }

    @Override
    public void queryMessageReceiptsInfo(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsInfoQueriedCallback callback) {
        // Converts the list the same way as sendMessageReceiptsRead but reports through a separate
        // map.
        ZIMGenMethod.queryMessageReceiptsInfo(handle, ZIMCovert.zimMessageListToGenMessageList(messageList), conversationID, conversationType.value(), put(messageReceiptsInfoQueriedCallback, callback));
    }

    @Override
    public void insertMessageToLocalDB(ZIMMessage message, String conversationID, ZIMConversationType conversationType, String senderUserID, ZIMMessageInsertedCallback callback) {
        // Files the message as a send does; senderUserID is passed through as given.
        ZIMGenMethod.insertMessageToLocalDB(handle, ZIMCovert.getGenMessage(message), conversationID, conversationType.value(), senderUserID, put(messageInsertedCallback, callback, message));
    }

    @Override
    public void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        // Takes no message object, so nothing is added to messageObjMap.
        ZIMGenMethod.queryHistoryMessage(handle, conversationID, conversationType.value(), ZIMCovert.getMessageQueryConfig(config), put(messageQueriedCallbacks, callback));
    }

    @Override
    public void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig config, ZIMMessageRevokedCallback callback) {
        // Converts the message but does not file it in messageObjMap.
        ZIMGenMethod.revokeMessage(handle, ZIMCovert.getGenMessage(message), ZIMCovert.getGenMessageRevokeConfig(config), put(messageRevokedCallbacks, callback));
    }

    @Override
    public void deleteMessages(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        // Shares messageDeletedCallbacks with deleteAllMessage, and each call still gets its own
        // number.
        ZIMGenMethod.deleteMessages(handle, ZIMCovert.zimMessageListToGenMessageList(messageList), conversationID, conversationType.value(), ZIMCovert.getGenMessageDeleteConfig(config), put(messageDeletedCallbacks, callback));
    }

    @Override
    public void deleteAllMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        // Converts the config the same way as deleteMessages but passes no message list.
        ZIMGenMethod.deleteAllMessage(handle, conversationID, conversationType.value(), ZIMCovert.getGenMessageDeleteConfig(config), put(messageDeletedCallbacks, callback));
    }

    @Override
    public void updateMessageLocalExtendedData(String localExtendedData, ZIMMessage message, ZIMMessageLocalExtendedDataUpdatedCallback callback) {
        // The new localExtendedData is passed separately; this method leaves the message object's
        // own localExtendedData field untouched.
        ZIMGenMethod.updateMessageLocalExtendedData(handle, localExtendedData, ZIMCovert.getGenMessage(message), put(messageLocalExtendedDataUpdatedCallbacks, callback));
    }

    @Override
    public void addMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionAddedCallback callback) {
        // The reaction methods convert the message but never file it in messageObjMap.
        ZIMGenMethod.addMessageReaction(handle, reactionType, ZIMCovert.getGenMessage(message), put(messageReactionAddCallbackHashMap, callback));
    }

    @Override
    public void deleteMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionDeletedCallback callback) {
        ZIMGenMethod.deleteMessageReaction(handle, reactionType, ZIMCovert.getGenMessage(message), put(messageReactionDeleteCallbackHashMap, callback));
    }

    @Override
    public void queryMessageReactionUserList(ZIMMessage message, ZIMMessageReactionUserQueryConfig config, ZIMMessageReactionUserListQueriedCallback callback) {
        ZIMGenMethod.queryMessageReactionUserList(handle, ZIMCovert.getGenMessage(message), ZIMCovert.getGenMessageReactionUserQueryConfig(config), put(messageReactionUsersQueryCallbackHashMap, callback));
    }

    @Override
    public void searchLocalMessages(String conversationID, ZIMConversationType conversationType, ZIMMessageSearchConfig config, ZIMMessagesSearchedCallback callback) {
        // Uses the same search config converter as the global search below, plus the conversation
        // ID and type.
        ZIMGenMethod.searchLocalMessages(handle, conversationID, conversationType.value(), ZIMCovert.getGenMessageSearchConfig(config), put(messageSearchCallbacks, callback));
    }

    @Override
    public void searchGlobalLocalMessages(ZIMMessageSearchConfig config, ZIMMessagesGlobalSearchedCallback callback) {
        // Takes no conversation arguments, and its result goes to a map separate from the
        // per-conversation search.
        ZIMGenMethod.searchGlobalLocalMessages(handle, ZIMCovert.getGenMessageSearchConfig(config), put(messageGlobalSearchCallbacks, callback));
    }

    @Override
    public void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback) {
        // Passes the converted config before the room info, the reverse of the order enterRoom
        // passes them.
        ZIMGenMethod.createRoom(handle, ZIMCovert.roomAdvancedConfigToGenRoomAdvancedConfig(config), ZIMCovert.roomInfoToGenRoomInfo(roomInfo), put(roomCreatedCallbacks, callback));
    }

    @Override
    public void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback) {
        // Passes the room info before the config.
        ZIMGenMethod.enterRoom(handle, ZIMCovert.roomInfoToGenRoomInfo(roomInfo), ZIMCovert.roomAdvancedConfigToGenRoomAdvancedConfig(config), put(roomEnteredCallbacks, callback));
    }

    @Override
    public void joinRoom(String roomID, ZIMRoomJoinedCallback callback) {
        // Takes only a room ID, with no room info or config.
        ZIMGenMethod.joinRoom(handle, roomID, put(roomJoinedCallbacks, callback));
    }

    @Override
    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        ZIMGenMethod.leaveRoom(handle, roomID, put(roomLeftCallbacks, callback));
    }

    @Override
    public void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback) {
        ZIMGenMethod.queryRoomMemberList(handle, roomID, ZIMCovert.roomMemberQueryConfigToGenRoomMemberQueryConfig(config), put(roomMemberQueriedCallbacks, callback));
    }

    @Override
    public void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback) {
        ZIMGenMethod.queryRoomOnlineMemberCount(handle, roomID, put(onlineCountQueriedCallbacks, callback));
    }

    @Override
    public void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback) {
        // The attribute map is passed as given; set and delete report through the same callback
        // map.
        ZIMGenMethod.setRoomAttributes(handle, roomAttributes, roomID, ZIMCovert.roomAttributesSetConfigToGenRoomAttributesSetConfig(config), put(roomAttributesOperatedCallbacks, callback));
    }

    @Override
    public void deleteRoomAttributes(ArrayList<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback) {
        ZIMGenMethod.deleteRoomAttributes(handle, keys, roomID, ZIMCovert.roomAttributesDeleteConfigToGenRoomAttributesDeleteConfig(config), put(roomAttributesOperatedCallbacks, callback));
    }

    @Override
    public void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config) {
        // Takes a number straight from the counter and stores no callback, so the batch reports
        // only through the callback given to endRoomAttributesBatchOperation. Example: with the
        // counter at 9, begin uses 10, and a following end files its callback under 11.
        ZIMGenMethod.beginRoomAttributesBatchOperation(handle, roomID, ZIMCovert.roomAttributesBatchOperationConfigToGenRoomAttributesBatchOperationConfig(config), sequence.incrementAndGet());
    }

    @Override
    public void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback) {
        ZIMGenMethod.endRoomAttributesBatchOperation(handle, roomID, put(roomAttributesBatchOperatedCallbacks, callback));
    }

    @Override
    public void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback) {
        ZIMGenMethod.queryRoomAllAttributes(handle, roomID, put(roomAllAttributesQueriedCallbacks, callback));
    }

    @Override
    public void setRoomMembersAttributes(HashMap<String, String> attributes, ArrayList<String> userIDs, String roomID, ZIMRoomMemberAttributesSetConfig config, ZIMRoomMembersAttributesOperatedCallback callback) {
        // attributes and userIDs are passed as given, in that order, before the room ID.
        ZIMGenMethod.setRoomMembersAttributes(handle, attributes, userIDs, roomID, ZIMCovert.roomMemberAttributesSetConfigToGenRoomMemberAttributesSetConfig(config), put(roomMembersAttributesOperatedCallbacks, callback));
    }

    @Override
    public void queryRoomMembersAttributes(ArrayList<String> userIDs, String roomID, ZIMRoomMembersAttributesQueriedCallback callback) {
        // userIDs come before roomID, and no config is taken.
        ZIMGenMethod.queryRoomMembersAttributes(handle, userIDs, roomID, put(roomMembersAttributesQueriedCallbacks, callback));
    }

    @Override
    public void queryRoomMemberAttributesList(String roomID, ZIMRoomMemberAttributesQueryConfig config, ZIMRoomMemberAttributesListQueriedCallback callback) {
        ZIMGenMethod.queryRoomMemberAttributesList(handle, roomID, ZIMCovert.roomMemberAttributesQueryConfigToGenRoomMemberAttributesQueryConfig(config), put(roomMemberAttributesListQueriedCallbacks, callback));
    }

    @Override
    public void queryRoomMembers(ArrayList<String> userIDs, String roomID, ZIMRoomMembersQueriedCallback callback) {
        // Unlike queryRoomMemberList, takes explicit user IDs and no config.
        ZIMGenMethod.queryRoomMembers(handle, userIDs, roomID, put(roomMembersQueriedCallbacks, callback));
    }

    @Override
    public void createGroup(ZIMGroupInfo groupInfo, ArrayList<String> userIDs, ZIMGroupAdvancedConfig config, ZIMGroupCreatedCallback callback) {
        // The group info and config are converted, and the user ID list goes between them exactly
        // as the caller passed it.
        ZIMGenMethod.createGroup(handle, ZIMCovert.groupInfoToGenGroupInfo(groupInfo), userIDs, ZIMCovert.groupAdvancedConfigToGenGroupAdvancedConfig(config), put(groupCreatedCallbacks, callback));
    }

    @Override
    public void dismissGroup(String groupID, ZIMGroupDismissedCallback callback) {
        // Dismiss, join and leave each take only a group ID.
        ZIMGenMethod.dismissGroup(handle, groupID, put(groupDismissedCallbacks, callback));
    }

    @Override
    public void joinGroup(String groupID, ZIMGroupJoinedCallback callback) {
        ZIMGenMethod.joinGroup(handle, groupID, put(groupJoinedCallbacks, callback));
    }

    @Override
    public void leaveGroup(String groupID, ZIMGroupLeftCallback callback) {
        ZIMGenMethod.leaveGroup(handle, groupID, put(groupLeftCallbacks, callback));
    }

    @Override
    public void inviteUsersIntoGroup(ArrayList<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback) {
        // Invite and kick both pass the user ID list before the group ID.
        ZIMGenMethod.inviteUsersIntoGroup(handle, userIDs, groupID, put(groupUsersInvitedCallbacks, callback));
    }

    @Override
    public void kickGroupMembers(ArrayList<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback) {
        ZIMGenMethod.kickGroupMembers(handle, userIDs, groupID, put(groupMemberKickedoutCallbacks, callback));
    }

    @Override
    public void transferGroupOwner(String toUserID, String groupID, ZIMGroupOwnerTransferredCallback callback) {
        // The target user ID comes before the group ID.
        ZIMGenMethod.transferGroupOwner(handle, toUserID, groupID, put(groupOwnerTransferredCallbacks, callback));
    }

    @Override
    public void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback) {
        // The name, avatar and notice updates pass the new value first and then the group ID.
        ZIMGenMethod.updateGroupName(handle, groupName, groupID, put(groupNameUpdatedCallbacks, callback));
    }

    @Override
    public void updateGroupAvatarUrl(String groupAvatarUrl, String groupID, ZIMGroupAvatarUrlUpdatedCallback callback) {
        ZIMGenMethod.updateGroupAvatarUrl(handle, groupAvatarUrl, groupID, put(groupAvatarUpdatedCallbacks, callback));
    }

    @Override
    public void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback) {
        ZIMGenMethod.updateGroupNotice(handle, groupNotice, groupID, put(groupNoticeUpdatedCallbacks, callback));
    }

    @Override
    public void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback) {
        ZIMGenMethod.queryGroupInfo(handle, groupID, put(groupInfoQueriedCallbacks, callback));
    }

    @Override
    public void setGroupAttributes(HashMap<String, String> groupAttributes, String groupID, ZIMGroupAttributesOperatedCallback callback) {
        // Set and delete share groupAttributesOperatedCallbacks.
        ZIMGenMethod.setGroupAttributes(handle, groupAttributes, groupID, put(groupAttributesOperatedCallbacks, callback));
    }

    @Override
    public void deleteGroupAttributes(ArrayList<String> keys, String groupID, ZIMGroupAttributesOperatedCallback callback) {
        ZIMGenMethod.deleteGroupAttributes(handle, keys, groupID, put(groupAttributesOperatedCallbacks, callback));
    }

    @Override
    public void queryGroupAttributes(ArrayList<String> keys, String groupID, ZIMGroupAttributesQueriedCallback callback) {
        // Shares its map with queryGroupAllAttributes, which differs only in passing no keys.
        ZIMGenMethod.queryGroupAttributes(handle, keys, groupID, put(groupAttributesQueriedCallbacks, callback));
    }

    @Override
    public void queryGroupAllAttributes(String groupID, ZIMGroupAttributesQueriedCallback callback) {
        ZIMGenMethod.queryGroupAllAttributes(handle, groupID, put(groupAttributesQueriedCallbacks, callback));
    }

    @Override
    public void setGroupMemberRole(int role, String forUserID, String groupID, ZIMGroupMemberRoleUpdatedCallback callback) {
        // role is passed as a raw int, before the target user ID and the group ID.
        ZIMGenMethod.setGroupMemberRole(handle, role, forUserID, groupID, put(groupMemberRoleUpdatedCallbacks, callback));
    }

    @Override
    public void setGroupMemberNickname(String nickname, String forUserID, String groupID, ZIMGroupMemberNicknameUpdatedCallback callback) {
        ZIMGenMethod.setGroupMemberNickname(handle, nickname, forUserID, groupID, put(groupMemberNicknameUpdatedCallbacks, callback));
    }

    @Override
    public void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback) {
        // userID comes before groupID.
        ZIMGenMethod.queryGroupMemberInfo(handle, userID, groupID, put(groupMemberInfoQueriedCallbacks, callback));
    }

    @Override
    public void queryGroupList(ZIMGroupListQueriedCallback callback) {
        // Takes no arguments besides the callback.
        ZIMGenMethod.queryGroupList(handle, put(groupListQueriedCallbacks, callback));
    }

    @Override
    public void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback) {
        ZIMGenMethod.queryGroupMemberList(handle, groupID, ZIMCovert.getGenGroupMemberQueryConfig(config), put(groupMemberListQueriedCallbacks, callback));
    }

    @Override
    public void queryGroupMemberCount(String groupID, ZIMGroupMemberCountQueriedCallback callback) {
        ZIMGenMethod.queryGroupMemberCount(handle, groupID, put(groupMemberCountQueriedCallbacks, callback));
    }

    @Override
    public void searchGroups(ZIMGroupSearchConfig config, ZIMGroupsSearchedCallback callback) {
        ZIMGenMethod.searchGroups(handle, ZIMCovert.getGroupSearchConfig(config), put(groupsSearchedCallbacks, callback));
    }

    @Override
    public void searchGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback) {
        ZIMGenMethod.searchGroupMembers(handle, groupID, ZIMCovert.getGroupMemberSearchConfig(config), put(groupMembersSearchedCallbacks, callback));
    }

    @Override
    public void queryGroupMessageReceiptReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        // The read and unread member list queries differ only in the ZIMGenMethod function they
        // call; both convert the message and config and share one callback map.
        ZIMGenMethod.queryGroupMessageReceiptReadMemberList(handle, ZIMCovert.getGenMessage(message), groupID, ZIMCovert.getGroupMessageReceiptMemberQueryConfig(config), put(groupMessageReceiptMemberListCallback, callback));
    }

    @Override
    public void queryGroupMessageReceiptUnReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        ZIMGenMethod.queryGroupMessageReceiptUnReadMemberList(handle, ZIMCovert.getGenMessage(message), groupID, ZIMCovert.getGroupMessageReceiptMemberQueryConfig(config), put(groupMessageReceiptMemberListCallback, callback));
    }

    @Override
    public void callInvite(ArrayList<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback) {
        // The invitee list is passed as the caller's list, and the config is converted.
        ZIMGenMethod.callInvite(handle, invitees, ZIMCovert.getGenCallInviteConfig(config), put(callInvitationSentCallback, callback));
    }

    @Override
    public void callingInvite(String callID, ArrayList<String> invitees, ZIMCallingInviteConfig config, ZIMCallingInvitationSentCallback callback) {
        // Unlike callInvite, this passes a callID ahead of the invitee list.
        ZIMGenMethod.callingInvite(handle, callID, invitees, ZIMCovert.getGenCallingInviteConfig(config), put(callingInvitationSentCallback, callback));
    }

    @Override
    public void callQuit(String callID, ZIMCallQuitConfig config, ZIMCallQuitSentCallback callback) {
        // callQuit and callEnd each take a call ID and a converted config.
        ZIMGenMethod.callQuit(handle, callID, ZIMCovert.getGenCallQuitConfig(config), put(callQuitSentCallback, callback));
    }

    @Override
    public void callEnd(String callID, ZIMCallEndConfig config, ZIMCallEndSentCallback callback) {
        ZIMGenMethod.callEnd(handle, callID, ZIMCovert.getGenCallEndConfig(config), put(callEndSentCallback, callback));
    }

    @Override
    public void queryCallList(ZIMCallInvitationQueryConfig config, ZIMCallInvitationListQueriedCallback callback) {
        // Takes only a converted config besides the callback.
        ZIMGenMethod.queryCallList(handle, ZIMCovert.getGenQueryCallListConfig(config), put(callListQueriedCallback, callback));
    }

    @Override
    public void callCancel(ArrayList<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback) {
        // Unlike the other call methods, this passes the invitees before the call ID.
        ZIMGenMethod.callCancel(handle, invitees, callID, ZIMCovert.getGenCallCancelConfig(config), put(callCancelSentCallback, callback));
    }

    @Override
    public void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback) {
        // callAccept and callReject each take a call ID and a converted config.
        ZIMGenMethod.callAccept(handle, callID, ZIMCovert.getGenCallAcceptConfig(config), put(callAcceptanceSentCallback, callback));
    }

    @Override
    public void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback) {
        ZIMGenMethod.callReject(handle, callID, ZIMCovert.getGenCallRejectConfig(config), put(callRejectionSentCallback, callback));
    }

    /**
     * Every callback map and messageObjMap come from here, so all of them are ConcurrentHashMaps
     * and none accepts a null key or value.
     */
    private static <T> Map<Integer, T> map() {
        return new ConcurrentHashMap<>();
    }
}
