/*
 * Receives operation results and push events from the native layer through the ZIMGenCallbacks
 * interface and delivers them to the Java-facing API on the thread of ZIMImpl.uiHandler. Each
 * callback posts a Runnable that finds the ZIMImpl for the native handle and converts the
 * generated data types through ZIMCovert. Request results look up a one-shot callback stored in a
 * per-instance map under the request's sequence number, invoke it and remove it. Push events go to
 * that instance's eventHandler instead. The send, insert and download paths also share
 * messageObjMap, keyed by the same sequence, which supplies a message object for each conversion
 * until the final result removes it.
 */
package im.zego.zim.internal.generated;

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
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMGroupEvent;
import im.zego.zim.enums.ZIMGroupMemberEvent;
import im.zego.zim.enums.ZIMGroupMemberState;
import im.zego.zim.enums.ZIMGroupState;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;
import im.zego.zim.internal.ZIMImpl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no fields of its own; every lookup goes through ZIMImpl.getInstance(handle), so one bridge
 * can serve several ZIMImpl instances, each told apart only by the native handle carried in each
 * callback.
 */
public class ZIMBridge implements ZIMGenCallbacks {

    /**
     * The constructor is the only place this object registers itself with ZIMGenMethod, so results
     * reach these methods only once an instance has been created.
     */
    public ZIMBridge() {
        ZIMGenMethod.setCallbacks(this);
    }

    /**
     * Completes a login request. The native error is converted by ZIMCovert.getZimError and handed
     * to the callback stored under this sequence. The entry is then dropped whether or not a
     * callback was found, so each sequence is answered at most once here.
     */
    @Override
    public void onLoggedIn(long handle, ZIMGenError errorInfo, int sequence) {
        // Posting moves delivery off whatever thread the native layer calls on and onto the thread
        // behind ZIMImpl.uiHandler, so user callbacks and the reads and removals on the callback
        // maps all run on that one thread.
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The instance is resolved inside run, at delivery time, not when the result was
                // posted. If getInstance yields null by then, nothing is invoked and nothing is
                // removed.
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    // The sequence number is the only link between this result and the login call
                    // that stored the callback; a sequence with no stored callback yields null and
                    // is skipped.
                    ZIMLoggedInCallback callback = zimImpl.loggedInCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onLoggedIn(ZIMCovert.getZimError(errorInfo));
                    }
                    // Removal comes after the callback has run, so if the callback throws, the
                    // entry stays in the map.
                    zimImpl.loggedInCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a log upload request. The result carries no payload besides the error, so the
     * stored callback receives only the converted ZIMError, and the entry is cleared afterwards.
     */
    @Override
    public void onLogUploaded(long handle, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMLogUploadedCallback callback = zimImpl.logUploadedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onLogUploaded(ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.logUploadedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a token renewal. The token string from the native side is passed to the callback
     * unchanged, together with the converted error, and the sequence entry is removed afterwards.
     */
    @Override
    public void onTokenRenewed(long handle, String token, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMTokenRenewedCallback callback = zimImpl.tokenRenewedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onTokenRenewed(token, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.tokenRenewedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a user name update. The stored callback receives the name reported by the native
     * side rather than the value the caller passed, plus the converted error.
     */
    @Override
    public void onUserNameUpdated(long handle, String userName, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMUserNameUpdatedCallback callback = zimImpl.userNameUpdatedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onUserNameUpdated(userName, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.userNameUpdatedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes an avatar update. The native hook is named onUserAvatarUpdated, but the result
     * reaches ZIMUserAvatarUrlUpdatedCallback.onUserAvatarUrlUpdated through the
     * userAvatarUpdatedCallbacks map.
     */
    @Override
    public void onUserAvatarUpdated(long handle, String userAvatarUrl, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMUserAvatarUrlUpdatedCallback callback = zimImpl.userAvatarUpdatedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onUserAvatarUrlUpdated(userAvatarUrl, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.userAvatarUpdatedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes an extended data update for the current user. The extendedData string goes through
     * as is; only the error is converted.
     */
    @Override
    public void onUserExtendedData(long handle, String extendedData, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMUserExtendedDataUpdatedCallback callback = zimImpl.userExtendedDataUpdatedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onUserExtendedDataUpdated(extendedData, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.userExtendedDataUpdatedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a user info query. It uses an early return instead of a nested block, but the
     * order is the same: find, invoke, remove.
     */
    @Override
    public void onUsersInfoQueried(long handle, ArrayList<ZIMGenFullUserInfo> userList, ArrayList<ZIMGenErrorUserInfo> errorUserList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMUsersInfoQueriedCallback callback = zimImpl.usersInfoQueriedCallbacks.get(sequence);
                if (callback != null) {
                    // Successful and failed users arrive as two separate lists and are converted
                    // separately, by getFullUserInfoList and getErrorUserInfoList, so a partial
                    // success reaches the caller as both lists plus one overall error.
                    callback.onUsersInfoQueried(ZIMCovert.getFullUserInfoList(userList), ZIMCovert.getErrorUserInfoList(errorUserList), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.usersInfoQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a conversation list query. The generated conversations are converted as a batch by
     * ZIMCovert.getConversationList before the callback sees them.
     */
    @Override
    public void onConversationListQueried(long handle, ArrayList<ZIMGenConversation> conversationList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMConversationListQueriedCallback callback = zimImpl.conversationListQueriedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onConversationListQueried(ZIMCovert.getConversationList(conversationList), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.conversationListQueriedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a single conversation query, converting one generated conversation with
     * ZIMCovert.getConversation.
     */
    @Override
    public void onConversationQueried(long handle, ZIMGenConversation conversation, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMConversationQueriedCallback callback = zimImpl.conversationQueriedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onConversationQueried(ZIMCovert.getConversation(conversation), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.conversationQueriedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a pinned conversation list query. It uses the same list converter as the plain
     * list query but its own callback map, so a sequence stored for one kind of query is never
     * answered by the other.
     */
    @Override
    public void onConversationPinnedListQueried(long handle, ArrayList<ZIMGenConversation> conversationList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMConversationPinnedListQueriedCallback callback = zimImpl.conversationPinnedListQueriedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onConversationPinnedListQueried(ZIMCovert.getConversationList(conversationList), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.conversationPinnedListQueriedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a pin or unpin request. The conversation type arrives from the native side as an
     * int and is turned into a ZIMConversationType enum before the callback runs.
     */
    @Override
    public void onConversationPinnedStateUpdate(long handle, String conversationID, int conversationType, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMConversationPinnedStateUpdatedCallback callback = zimImpl.conversationPinnedStateUpdatedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onConversationPinnedStateUpdated(conversationID, ZIMConversationType.getZIMConversationType(conversationType), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.conversationPinnedStateUpdatedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a conversation delete. It echoes the conversation ID and the enum form of the int
     * conversation type back to the caller with the converted error.
     */
    @Override
    public void onConversationDeleted(long handle, String conversationId, int conversationType, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMConversationDeletedCallback callback = zimImpl.conversationDeletedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onConversationDeleted(conversationId, ZIMConversationType.getZIMConversationType(conversationType), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.conversationDeletedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes clearing a conversation's unread count, with the same ID, type and error shape as
     * the delete result.
     */
    @Override
    public void onConversationUnreadMessageCountCleared(long handle, String conversationId, int conversationType, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMConversationUnreadMessageCountClearedCallback callback = zimImpl.conversationUnreadMessageCountClearedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onConversationUnreadMessageCountCleared(conversationId, ZIMConversationType.getZIMConversationType(conversationType), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.conversationUnreadMessageCountClearedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a local extended data update on a message. The message is rebuilt with the
     * one-argument ZIMCovert.getZIMMessage, without consulting messageObjMap.
     */
    @Override
    public void onMessageLocalExtendedDataUpdated(long handle, ZIMGenMessage message, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageLocalExtendedDataUpdatedCallback callback = zimImpl.messageLocalExtendedDataUpdatedCallbacks.get(sequence);
                    // Unlike most results here, a missing callback returns before the remove
                    // below, so removal only happens after a callback has actually run.
                    if (callback == null) {
                        return;
                    }
                    callback.onMessageExtendedDataUpdated(ZIMCovert.getZIMMessage(message), ZIMCovert.getZimError(errorInfo));
                    zimImpl.messageLocalExtendedDataUpdatedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Push event with no sequence: the updated reactions are converted as a list and sent to the
     * instance's event handler, if one is set.
     */
    @Override
    public void onMessageReactionsChanged(long handle, ArrayList<ZIMGenMessageReaction> messageReactionList) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    // Reading eventHandler once into a local means the null check and the call
                    // below see the same reference, even if the field is reassigned in between.
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onMessageReactionsChanged(zimImpl, ZIMCovert.getZIMMessageReactionList(messageReactionList));
                }
            }
        });
    }

    /**
     * Completes setting a conversation's notification status, returning the conversation ID and
     * the enum type with the converted error.
     */
    @Override
    public void onConversationNotificationStatusSet(long handle, String conversationID, int conversationType, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMConversationNotificationStatusSetCallback callback = zimImpl.conversationNotificationStatusSetCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onConversationNotificationStatusSet(conversationID, ZIMConversationType.getZIMConversationType(conversationType), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.conversationNotificationStatusSetCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes sending a read receipt for a whole conversation. Its callbacks live in
     * conversationReceiptReadCallback, keyed by sequence like the other maps.
     */
    @Override
    public void onConversationMessageReceiptReadSent(long handle, String conversationID, int conversationType, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMConversationMessageReceiptReadSentCallback callback = zimImpl.conversationReceiptReadCallback.get(sequence);
                    if (callback != null) {
                        callback.onConversationMessageReceiptReadSent(conversationID, ZIMConversationType.getZIMConversationType(conversationType), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.conversationReceiptReadCallback.remove(sequence);
                }
            }
        });
    }

    /**
     * Intermediate step of a send, reported before the final result. Neither callback nor
     * messageObjMap is removed here, because onMessageSent and the upload progress hook need the
     * same sequence entries later.
     */
    @Override
    public void onMessageAttach(long handle, ZIMGenMessage message, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    // One send sequence may have a plain-message callback, a media-message
                    // callback, or both; both are looked up, and each one found is notified.
                    ZIMMessageSentCallback messageSentCallback = zimImpl.messageSentCallbacks.get(sequence);
                    ZIMMediaMessageSentCallback mediaMessageSentCallback = zimImpl.mediaMessageSentCallbacks.get(sequence);
                    // The converted message is built from the object stored in messageObjMap for
                    // this sequence combined with the native message, so the attached notification
                    // and the later sent notification are built from the same stored object.
                    ZIMMessage zimMessage = ZIMCovert.getZIMMessage(zimImpl.messageObjMap.get(sequence), message);
                    if (messageSentCallback != null) {
                        messageSentCallback.onMessageAttached(zimMessage);
                    }
                    if (mediaMessageSentCallback != null) {
                        // The cast needs ZIMCovert to return a ZIMMediaMessage for this sequence;
                        // if the conversion yields another message type, a ClassCastException is
                        // thrown inside the posted Runnable.
                        mediaMessageSentCallback.onMessageAttached((ZIMMediaMessage) zimMessage);
                    }
                }
            }
        });
    }

    /**
     * Final result of a send. At most one callback is invoked: a plain-message callback takes
     * precedence, and the media callback is consulted only when no plain one is stored for the
     * sequence.
     */
    @Override
    public void onMessageSent(long handle, ZIMGenError errorInfo, ZIMGenMessage message, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageSentCallback messageSentCallback = zimImpl.messageSentCallbacks.get(sequence);
                    ZIMMediaMessageSentCallback mediaMessageSentCallback = zimImpl.mediaMessageSentCallbacks.get(sequence);
                    if (messageSentCallback != null) {
                        // The message is converted inside each branch, so no conversion happens
                        // when neither callback is present.
                        messageSentCallback.onMessageSent(ZIMCovert.getZIMMessage(zimImpl.messageObjMap.get(sequence), message), ZIMCovert.getZimError(errorInfo));
                        zimImpl.messageSentCallbacks.remove(sequence);
                    } else if (mediaMessageSentCallback != null) {
                        // Only the callback that was invoked is removed; if both maps held an
                        // entry for this sequence, the media entry remains after a plain send
                        // completes.
                        mediaMessageSentCallback.onMessageSent((ZIMMediaMessage) ZIMCovert.getZIMMessage(zimImpl.messageObjMap.get(sequence), message), ZIMCovert.getZimError(errorInfo));
                        zimImpl.mediaMessageSentCallbacks.remove(sequence);
                    }
                    // messageObjMap is cleared for the sequence whether or not a callback was
                    // found, which ends the shared state used by onMessageAttach and
                    // onMediaUploadingProgress for this send.
                    zimImpl.messageObjMap.remove(sequence);
                }
            }
        });
    }

    /**
     * Upload progress for a media send. Nothing is removed here, since more progress reports and
     * the final onMessageSent for the same sequence still need the callback and the stored
     * message.
     */
    @Override
    public void onMediaUploadingProgress(long handle, ZIMGenMessage genMediaMessage, long currentFileSize, long totalFileSize, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    // Only the media callback map is consulted; a plain-message send registered
                    // under this sequence receives no progress.
                    ZIMMediaMessageSentCallback mediaMessageSentCallback = zimImpl.mediaMessageSentCallbacks.get(sequence);
                    if (mediaMessageSentCallback != null) {
                        // Conversion and the ZIMMediaMessage cast happen only when a media
                        // callback exists, so progress for an unknown sequence costs nothing
                        // beyond the lookups.
                        ZIMMediaMessage message = (ZIMMediaMessage) ZIMCovert.getZIMMessage(zimImpl.messageObjMap.get(sequence), genMediaMessage);
                        // Both sizes are passed as longs exactly as reported; for example 524288
                        // of 1048576 means half the file has been uploaded, and any ratio is left
                        // to the callback.
                        mediaMessageSentCallback.onMediaUploadingProgress(message, currentFileSize, totalFileSize);
                    }
                }
            }
        });
    }

    /**
     * Completes sending read receipts for individual messages. The list of message IDs that failed
     * is passed to the callback as the same list object, unconverted.
     */
    @Override
    public void onMessageReceiptsReadSent(long handle, String conversationID, int conversationType, ArrayList<Long> errorMessageIDs, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageReceiptsReadSentCallback callback = zimImpl.messageReceiptsReadCallback.get(sequence);
                    if (callback != null) {
                        callback.onMessageReceiptsReadSent(conversationID, ZIMConversationType.getZIMConversationType(conversationType), errorMessageIDs, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.messageReceiptsReadCallback.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a receipt info query. Receipt infos are converted by getMessageReceiptInfos, while
     * the failed message IDs go through as the native list.
     */
    @Override
    public void onMessageReceiptsInfoQueried(long handle, ArrayList<ZIMGenMessageReceiptInfo> infos, ArrayList<Long> errorMessageIds, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageReceiptsInfoQueriedCallback callback = zimImpl.messageReceiptsInfoQueriedCallback.get(sequence);
                    if (callback != null) {
                        callback.onMessageReceiptsInfoQueried(ZIMCovert.getMessageReceiptInfos(infos), errorMessageIds, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.messageReceiptsInfoQueriedCallback.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes inserting a message locally. Like the send path, the result is rebuilt from the
     * object stored in messageObjMap for this sequence together with the native message.
     */
    @Override
    public void onMessageInserted(long handle, ZIMGenMessage message, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageInsertedCallback callback = zimImpl.messageInsertedCallback.get(sequence);
                    if (callback != null) {
                        callback.onMessageInserted(ZIMCovert.getZIMMessage(zimImpl.messageObjMap.get(sequence), message), ZIMCovert.getZimError(errorInfo));
                    }
                    // Both the callback entry and the stored message object are removed, since an
                    // insert has no intermediate step that needs them later.
                    zimImpl.messageInsertedCallback.remove(sequence);
                    zimImpl.messageObjMap.remove(sequence);
                }

            }
        });
    }

    /**
     * Completes a message history query. The conversation ID and enum type are echoed back, and
     * the generated messages are converted as a list by getZIMMessageList.
     */
    @Override
    public void onMessageQueried(long handle, String conversationID, int conversationType, ArrayList<ZIMGenMessage> messageList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageQueriedCallback callback = zimImpl.messageQueriedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onMessageQueried(conversationID, ZIMConversationType.getZIMConversationType(conversationType), ZIMCovert.getZIMMessageList(messageList), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.messageQueriedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a revoke. The revoked message is rebuilt from the native data alone, with the
     * one-argument getZIMMessage; messageObjMap is neither read nor cleared.
     */
    @Override
    public void onMessageRevoked(long handle, ZIMGenMessage message, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageRevokedCallback callback = zimImpl.messageRevokedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onMessageRevoked(ZIMCovert.getZIMMessage(message), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.messageRevokedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a message delete for a conversation, returning its ID, enum type and the converted
     * error.
     */
    @Override
    public void onMessageDeleted(long handle, String conversationID, int conversationType, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageDeletedCallback callback = zimImpl.messageDeletedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onMessageDeleted(conversationID, ZIMConversationType.getZIMConversationType(conversationType), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.messageDeletedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Final result of a media download. The stored message object and the native message are
     * combined and cast to ZIMMediaMessage; the cast needs the conversion to produce a media
     * message for this sequence.
     */
    @Override
    public void onMediaDownloaded(long handle, ZIMGenMessage message, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMediaDownloadedCallback callback = zimImpl.mediaDownloadedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onMediaDownloaded((ZIMMediaMessage) ZIMCovert.getZIMMessage(zimImpl.messageObjMap.get(sequence), message), ZIMCovert.getZimError(errorInfo));
                    }
                    // The callback and the stored message object are removed together, ending this
                    // download's sequence; later progress reports for it would find no callback.
                    zimImpl.mediaDownloadedCallbacks.remove(sequence);
                    zimImpl.messageObjMap.remove(sequence);
                }
            }
        });
    }

    /**
     * Download progress. It uses the same callback entry as onMediaDownloaded and removes nothing,
     * so the entry must stay in place until the final result arrives.
     */
    @Override
    public void onMediaDownloadingProgress(long handle, ZIMGenMessage message, long currentFileSize, long totalFileSize, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMediaDownloadedCallback callback = zimImpl.mediaDownloadedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onMediaDownloadingProgress((ZIMMediaMessage) ZIMCovert.getZIMMessage(zimImpl.messageObjMap.get(sequence), message), currentFileSize, totalFileSize);
                    }
                }
            }
        });
    }

    /**
     * Completes adding a reaction; the generated reaction is converted by getZIMMessageReaction.
     * Its callbacks live in messageReactionAddCallbackHashMap.
     */
    @Override
    public void onMessageReactionAdded(long handle, ZIMGenMessageReaction reaction, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageReactionAddedCallback callback = zimImpl.messageReactionAddCallbackHashMap.get(sequence);
                    if (callback != null) {
                        callback.onMessageReactionAdded(ZIMCovert.getZIMMessageReaction(reaction), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.messageReactionAddCallbackHashMap.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes removing a reaction, mirroring the add path but with its own callback map, so add
     * and delete sequences stay separate.
     */
    @Override
    public void onMessageReactionDeleted(long handle, ZIMGenMessageReaction reaction, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageReactionDeletedCallback callback = zimImpl.messageReactionDeleteCallbackHashMap.get(sequence);
                    if (callback != null) {
                        callback.onMessageReactionDeleted(ZIMCovert.getZIMMessageReaction(reaction), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.messageReactionDeleteCallbackHashMap.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a query for the users behind a reaction. The native parameters are reordered for
     * the callback: message, converted user list, then reaction type, then the long nextFlag and
     * the int count, passed through unchanged.
     */
    @Override
    public void onMessageReactionUsersQueried(long handle, ZIMGenMessage message, String reactionType, ArrayList<ZIMGenMessageReactionUserInfo> userInfos, long nextFlag, int count, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageReactionUserListQueriedCallback callback = zimImpl.messageReactionUsersQueryCallbackHashMap.get(sequence);
                    if (callback != null) {
                        callback.onMessageReactionUserListQueried(ZIMCovert.getZIMMessage(message),
                                ZIMCovert.getZIMMessageReactionUserList(userInfos), reactionType, nextFlag, count, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.messageReactionUsersQueryCallbackHashMap.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a conversation search. The int nextFlag is passed through as reported, together
     * with the converted search infos.
     */
    @Override
    public void onConversationsSearched(long handle, ArrayList<ZIMGenConversationSearchInfo> genSearchInfos, int nextFlag, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMConversationsSearchedCallback callback = zimImpl.conversationsSearchedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onConversationsSearched(ZIMCovert.getConversationSearchInfos(genSearchInfos), nextFlag, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.conversationsSearchedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a search across all conversations. nextMessage is converted like any other message
     * and handed over alongside the result list.
     */
    @Override
    public void onMessagesGlobalSearched(long handle, ArrayList<ZIMGenMessage> messageLists, ZIMGenMessage nextMessage, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMMessagesGlobalSearchedCallback callback = zimImpl.messageGlobalSearchCallbacks.get(sequence);
                if (callback != null) {
                    callback.onMessagesGlobalSearched(ZIMCovert.getZIMMessageList(messageLists), ZIMCovert.getZIMMessage(nextMessage), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.messageGlobalSearchCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a search within one conversation. Besides the message list and nextMessage, it
     * echoes the conversation ID and the enum form of the int type.
     */
    @Override
    public void onMessagesSearched(long handle, String conversationID, int conversationType, ArrayList<ZIMGenMessage> messageLists, ZIMGenMessage nextMessage, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMMessagesSearchedCallback callback = zimImpl.messageSearchCallbacks.get(sequence);
                if (callback != null) {
                    callback.onMessagesSearched(conversationID, ZIMConversationType.getZIMConversationType(conversationType), ZIMCovert.getZIMMessageList(messageLists), ZIMCovert.getZIMMessage(nextMessage), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.messageSearchCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes creating a room; the full room info is converted by getRoomFullInfo before the
     * callback runs.
     */
    @Override
    public void onRoomCreated(long handle, ZIMGenFullRoomInfo roomInfo, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMRoomCreatedCallback callback = zimImpl.roomCreatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onRoomCreated(ZIMCovert.getRoomFullInfo(roomInfo), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomCreatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes entering a room, using the same room info converter as create and join but its own
     * callback map.
     */
    @Override
    public void onRoomEntered(long handle, ZIMGenFullRoomInfo roomInfo, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }

                ZIMRoomEnteredCallback callback = zimImpl.roomEnteredCallbacks.get(sequence);
                if (callback != null) {
                    callback.onRoomEntered(ZIMCovert.getRoomFullInfo(roomInfo), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomEnteredCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes joining a room, converting the full room info the same way.
     */
    @Override
    public void onRoomJoined(long handle, ZIMGenFullRoomInfo roomInfo, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMRoomJoinedCallback callback = zimImpl.roomJoinedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onRoomJoined(ZIMCovert.getRoomFullInfo(roomInfo), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomJoinedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a room member query. The String nextFlag is passed straight to the callback; the
     * members are converted by getUserInfoList.
     */
    @Override
    public void onRoomMemberQueried(long handle, String roomID, ArrayList<ZIMGenUserInfo> memberList, String nextFlag, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMRoomMemberQueriedCallback callback = zimImpl.roomMemberQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onRoomMemberQueried(roomID, ZIMCovert.getUserInfoList(memberList), nextFlag, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomMemberQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes setting or deleting room attributes. The keys that failed are passed to the
     * callback as the native list.
     */
    @Override
    public void onRoomAttributesOperated(long handle, String roomID, ArrayList<String> errorKeys, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                // Here the callback is fetched with remove, which unregisters it before it runs,
                // so the entry is gone even if the callback throws; the later remove then finds
                // nothing.
                ZIMRoomAttributesOperatedCallback callback = zimImpl.roomAttributesOperatedCallbacks.remove(sequence);
                if (callback != null) {
                    callback.onRoomAttributesOperated(roomID, errorKeys, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomAttributesOperatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a batch of room attribute operations; only the room ID and the converted error
     * reach the callback.
     */
    @Override
    public void onRoomAttributesBatchOperated(long handle, String roomID, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMRoomAttributesBatchOperatedCallback callback = zimImpl.roomAttributesBatchOperatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onRoomAttributesBatchOperated(roomID, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomAttributesBatchOperatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a room attribute query. The attribute map is handed over as the same HashMap
     * object the native side supplied.
     */
    @Override
    public void onRoomAttributesQueried(long handle, String roomID, HashMap<String, String> roomAttributes, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                // Callbacks for this query are kept in roomAllAttributesQueriedCallbacks.
                ZIMRoomAttributesQueriedCallback callback = zimImpl.roomAllAttributesQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onRoomAttributesQueried(roomID, roomAttributes, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomAllAttributesQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes setting attributes for room members. Per-member results are converted by
     * getRoomMemberAttributesOperatedInfoList, while the IDs of users that failed go through
     * unchanged.
     */
    @Override
    public void onRoomMembersAttributesOperated(long handle, String roomID, ArrayList<ZIMGenRoomMemberAttributesOperatedInfo> infos, ArrayList<String> errorUserList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMRoomMembersAttributesOperatedCallback callback = zimImpl.roomMembersAttributesOperatedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onRoomMembersAttributesOperated(roomID, ZIMCovert.getRoomMemberAttributesOperatedInfoList(infos), errorUserList, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.roomMembersAttributesOperatedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a query of attributes for chosen room members, converting each info with
     * getRoomMemberAttributesInfoList.
     */
    @Override
    public void onRoomMembersAttributesQueried(long handle, String roomID, ArrayList<ZIMGenRoomMemberAttributesInfo> memberAttributesInfo, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMRoomMembersAttributesQueriedCallback callback = zimImpl.roomMembersAttributesQueriedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onRoomMembersAttributesQueried(roomID, ZIMCovert.getRoomMemberAttributesInfoList(memberAttributesInfo), ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.roomMembersAttributesQueriedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a paged listing of room member attributes. It uses the same info converter as the
     * previous query and passes the String nextFlag through.
     */
    @Override
    public void onRoomMemberAttributesListQueried(long handle, String roomID, ArrayList<ZIMGenRoomMemberAttributesInfo> memberAttributesInfo, String nextFlag, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMRoomMemberAttributesListQueriedCallback callback = zimImpl.roomMemberAttributesListQueriedCallbacks.get(sequence);
                    if (callback != null) {
                        callback.onRoomMemberAttributesListQueried(roomID, ZIMCovert.getRoomMemberAttributesInfoList(memberAttributesInfo), nextFlag, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.roomMemberAttributesListQueriedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes leaving a room. As with room attribute operations, the callback is fetched with
     * remove, so it is unregistered before it is invoked.
     */
    @Override
    public void onRoomLeft(long handle, String roomID, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMRoomLeftCallback callback = zimImpl.roomLeftCallbacks.remove(sequence);
                if (callback != null) {
                    callback.onRoomLeft(roomID, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomLeftCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes an online member count query; the int count is passed on unchanged with the room
     * ID.
     */
    @Override
    public void onRoomOnlineMemberCountQueried(long handle, String roomID, int count, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMRoomOnlineMemberCountQueriedCallback callback = zimImpl.onlineCountQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onRoomOnlineMemberCountQueried(roomID, count, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.onlineCountQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a query for specific room members, converting found members with
     * getRoomMemberInfos and failed users with getErrorUserInfoList.
     */
    @Override
    public void onRoomMembersQueried(long handle, String roomID, ArrayList<ZIMGenRoomMemberInfo> memberList, ArrayList<ZIMGenErrorUserInfo> errorUserList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMRoomMembersQueriedCallback callback = zimImpl.roomMembersQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onRoomMembersQueried(roomID, ZIMCovert.getRoomMemberInfos(memberList), ZIMCovert.getErrorUserInfoList(errorUserList), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.roomMembersQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes creating a group. Three things are converted for the callback: the full group
     * info, the members that were added, and the users that could not be added.
     */
    @Override
    public void onGroupCreated(long handle, ZIMGenFullGroupInfo groupInfo, ArrayList<ZIMGenGroupMemberInfo> userList, ArrayList<ZIMGenErrorUserInfo> errorUserList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupCreatedCallback callback = zimImpl.groupCreatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupCreated(ZIMCovert.getFullGroupInfo(groupInfo), ZIMCovert.getGroupMemberInfos(userList), ZIMCovert.getErrorUserInfoList(errorUserList), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupCreatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes dismissing a group, returning the group ID and the converted error.
     */
    @Override
    public void onGroupDismissed(long handle, String groupID, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupDismissedCallback callback = zimImpl.groupDismissedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupDismissed(groupID, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupDismissedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes joining a group; the full group info is converted with getFullGroupInfo.
     */
    @Override
    public void onGroupJoined(long handle, ZIMGenFullGroupInfo groupInfo, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupJoinedCallback callback = zimImpl.groupJoinedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupJoined(ZIMCovert.getFullGroupInfo(groupInfo), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupJoinedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes leaving a group, mirroring the dismiss result shape with its own callback map.
     */
    @Override
    public void onGroupLeft(long handle, String groupID, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupLeftCallback callback = zimImpl.groupLeftCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupLeft(groupID, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupLeftCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes inviting users into a group. Added members and failed users are converted
     * separately, so a partial success is reported as both lists.
     */
    @Override
    public void onGroupUsersInvited(long handle, String groupId, ArrayList<ZIMGenGroupMemberInfo> userList, ArrayList<ZIMGenErrorUserInfo> errorUserList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupUsersInvitedCallback callback = zimImpl.groupUsersInvitedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupUsersInvited(groupId, ZIMCovert.getGroupMemberInfos(userList), ZIMCovert.getErrorUserInfoList(errorUserList), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupUsersInvitedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes removing members from a group. The removed user IDs arrive as strings and pass
     * through, while failed users are converted; callbacks live in groupMemberKickedoutCallbacks.
     */
    @Override
    public void onGroupMemberKicked(long handle, String groupId, ArrayList<String> userList, ArrayList<ZIMGenErrorUserInfo> errorUserList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupMemberKickedCallback callback = zimImpl.groupMemberKickedoutCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupMemberKicked(groupId, userList, ZIMCovert.getErrorUserInfoList(errorUserList), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupMemberKickedoutCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes transferring group ownership, echoing the group ID and the ID of the new owner.
     */
    @Override
    public void onGroupOwnerTransferred(long handle, String groupId, String toUserID, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupOwnerTransferredCallback callback = zimImpl.groupOwnerTransferredCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupOwnerTransferred(groupId, toUserID, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupOwnerTransferredCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes renaming a group; the name reported by the native side is what the callback
     * receives.
     */
    @Override
    public void onGroupNameUpdated(long handle, String groupId, String groupName, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupNameUpdatedCallback callback = zimImpl.groupNameUpdatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupNameUpdated(groupId, groupName, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupNameUpdatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a group avatar update, passing the group ID and the avatar URL string through.
     */
    @Override
    public void onGroupAvatarUrlUpdated(long handle, String groupId, String groupAvatarUrl, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupAvatarUrlUpdatedCallback callback = zimImpl.groupAvatarUpdatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupAvatarUrlUpdated(groupId, groupAvatarUrl, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupAvatarUpdatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a group notice update, with the same ID, value and error shape as the name and
     * avatar results.
     */
    @Override
    public void onGroupNoticeUpdated(long handle, String groupID, String groupNotice, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupNoticeUpdatedCallback callback = zimImpl.groupNoticeUpdatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupNoticeUpdated(groupID, groupNotice, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupNoticeUpdatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a group info query, converting the full group info with getFullGroupInfo.
     */
    @Override
    public void onGroupInfoQueried(long handle, ZIMGenFullGroupInfo groupInfo, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupInfoQueriedCallback callback = zimImpl.groupInfoQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupInfoQueried(ZIMCovert.getFullGroupInfo(groupInfo), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupInfoQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes setting or deleting group attributes. It fetches with get and removes afterwards,
     * unlike the room attribute result above, and the failed keys pass through unconverted.
     */
    @Override
    public void onGroupAttributesOperated(long handle, String groupID, ArrayList<String> errorKeys, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupAttributesOperatedCallback callback = zimImpl.groupAttributesOperatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupAttributesOperated(groupID, errorKeys, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupAttributesOperatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a group attribute query; the attribute map is handed over as the native HashMap.
     */
    @Override
    public void onGroupAttributesQueried(long handle, String groupID, HashMap<String, String> groupAttributes, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupAttributesQueriedCallback callback = zimImpl.groupAttributesQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupAttributesQueried(groupID, groupAttributes, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupAttributesQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a member role change. The role stays a plain int, with no enum conversion, on its
     * way to the callback.
     */
    @Override
    public void onGroupMemberRoleUpdated(long handle, String groupID, String userId, int role, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupMemberRoleUpdatedCallback callback = zimImpl.groupMemberRoleUpdatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupMemberRoleUpdated(groupID, userId, role, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupMemberRoleUpdatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a member nickname change, passing group ID, user ID and nickname through
     * unchanged.
     */
    @Override
    public void onGroupMemberNicknameUpdated(long handle, String groupId, String userId, String nickname, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupMemberNicknameUpdatedCallback callback = zimImpl.groupMemberNicknameUpdatedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupMemberNicknameUpdated(groupId, userId, nickname, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupMemberNicknameUpdatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a query for one member's info in a group, converted with getGroupMemberInfo.
     */
    @Override
    public void onGroupMemberInfoQueried(long handle, String groupId, ZIMGenGroupMemberInfo userInfo, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupMemberInfoQueriedCallback callback = zimImpl.groupMemberInfoQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupMemberInfoQueried(groupId, ZIMCovert.getGroupMemberInfo(userInfo), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupMemberInfoQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a query for the list of joined groups, converted as a batch by getGroupList.
     */
    @Override
    public void onGroupListQueried(long handle, ArrayList<ZIMGenGroup> groupList, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupListQueriedCallback callback = zimImpl.groupListQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupListQueried(ZIMCovert.getGroupList(groupList), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupListQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a paged member list query for a group; the int nextFlag goes through with the
     * converted members.
     */
    @Override
    public void onGroupMemberListQueried(long handle, String groupID, ArrayList<ZIMGenGroupMemberInfo> userList, int nextFlag, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupMemberListQueriedCallback callback = zimImpl.groupMemberListQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupMemberListQueried(groupID, ZIMCovert.getGroupMemberInfos(userList), nextFlag, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupMemberListQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a member count query for a group, passing the int count through.
     */
    @Override
    public void onGroupMemberCountQueried(long handle, String groupID, int count, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupMemberCountQueriedCallback callback = zimImpl.groupMemberCountQueriedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupMemberCountQueried(groupID, count, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupMemberCountQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a query for the group members tied to a message receipt. It shares the member
     * converter and the int nextFlag shape with the member list query but uses
     * groupMessageReceiptMemberListCallback.
     */
    @Override
    public void onGroupMessageReceiptMemberListQueried(long handle, String groupID, ArrayList<ZIMGenGroupMemberInfo> userList, int nextFlag, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMGroupMessageReceiptMemberListQueriedCallback callback = zimImpl.groupMessageReceiptMemberListCallback.get(sequence);
                    if (callback != null) {
                        callback.onGroupMessageReceiptMemberListQueried(groupID, ZIMCovert.getGroupMemberInfos(userList), nextFlag, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.groupMessageReceiptMemberListCallback.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes a group search, converting results with getGroupSearchInfos and passing the int
     * nextFlag through.
     */
    @Override
    public void onGroupsSearched(long handle, ArrayList<ZIMGenGroupSearchInfo> groupSearchInfoList, int nextFlag, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupsSearchedCallback callback = zimImpl.groupsSearchedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupsSearched(ZIMCovert.getGroupSearchInfos(groupSearchInfoList), nextFlag, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupsSearchedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes a member search within a group, with the same converter and paging shape as the
     * member list query.
     */
    @Override
    public void onGroupMembersSearched(long handle, String groupID, ArrayList<ZIMGenGroupMemberInfo> userList, int nextFlag, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMGroupMembersSearchedCallback callback = zimImpl.groupMembersSearchedCallbacks.get(sequence);
                if (callback != null) {
                    callback.onGroupMembersSearched(groupID, ZIMCovert.getGroupMemberInfos(userList), nextFlag, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.groupMembersSearchedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Completes sending a call invitation. The call ID is passed through and the generated sent
     * info is converted with getCallInvitationSentInfo.
     */
    @Override
    public void onCallInvitationSent(long handle, String callID, ZIMGenCallInvitationSentInfo info, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMCallInvitationSentCallback callback = zimImpl.callInvitationSentCallback.get(sequence);
                if (callback != null) {
                    callback.onCallInvitationSent(callID, ZIMCovert.getCallInvitationSentInfo(info), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.callInvitationSentCallback.remove(sequence);
            }
        });
    }

    /**
     * Completes inviting more users into an ongoing call, with its own info converter and callback
     * map.
     */
    @Override
    public void onCallingInvitationSent(long handle, String callID, ZIMGenCallingInvitationSentInfo info, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMCallingInvitationSentCallback callback = zimImpl.callingInvitationSentCallback.get(sequence);
                if (callback != null) {
                    callback.onCallingInvitationSent(callID, ZIMCovert.getCallingInvitationSentInfo(info), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.callingInvitationSentCallback.remove(sequence);
            }
        });
    }

    /**
     * Completes ending a call, converting the ended info with getCallEndedSentInfo.
     */
    @Override
    public void onCallEndSent(long handle, String callID, ZIMGenCallEndedSentInfo info, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMCallEndSentCallback callback = zimImpl.callEndSentCallback.get(sequence);
                if (callback != null) {
                    callback.onCallEndSent(callID, ZIMCovert.getCallEndedSentInfo(info), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.callEndSentCallback.remove(sequence);
            }
        });
    }

    /**
     * Completes quitting a call, converting the quit info with getCallQuitSentInfo.
     */
    @Override
    public void onCallQuitSent(long handle, String callID, ZIMGenCallQuitSentInfo genInfo, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMCallQuitSentCallback callback = zimImpl.callQuitSentCallback.get(sequence);
                if (callback != null) {
                    callback.onCallQuitSent(callID, ZIMCovert.getCallQuitSentInfo(genInfo), ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.callQuitSentCallback.remove(sequence);
            }
        });
    }

    /**
     * Completes cancelling a call invitation. The invitees that could not be cancelled are passed
     * through as the native list.
     */
    @Override
    public void onCallCancelSent(long handle, String callID, ArrayList<String> errorInvitees, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMCallCancelSentCallback callback = zimImpl.callCancelSentCallback.get(sequence);
                    if (callback != null) {
                        callback.onCallCancelSent(callID, errorInvitees, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.callCancelSentCallback.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes accepting a call invitation; only the call ID and the converted error reach the
     * callback.
     */
    @Override
    public void onCallAcceptanceSent(long handle, String callID, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMCallAcceptanceSentCallback callback = zimImpl.callAcceptanceSentCallback.get(sequence);
                    if (callback != null) {
                        callback.onCallAcceptanceSent(callID, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.callAcceptanceSentCallback.remove(sequence);
                }
            }
        });
    }

    /**
     * Completes rejecting a call invitation, with the same shape as acceptance.
     */
    @Override
    public void onCallRejectionSent(long handle, String callID, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMCallRejectionSentCallback callback = zimImpl.callRejectionSentCallback.get(sequence);
                    if (callback != null) {
                        callback.onCallRejectionSent(callID, ZIMCovert.getZimError(errorInfo));
                    }
                    zimImpl.callRejectionSentCallback.remove(sequence);
                }
            }
        });
    }

    /**
     * Push event for a change in connection state. The state and event ints become
     * ZIMConnectionState and ZIMConnectionEvent, and the extendedData string is turned into a JSON
     * object by getJsonObject before the handler sees it.
     */
    @Override
    public void onConnectionStateChanged(long handle, int state, int event, String extendedData) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onConnectionStateChanged(zimImpl, ZIMConnectionState.getZIMConnectionState(state), ZIMConnectionEvent.getZIMConnectionEvent(event), ZIMCovert.getJsonObject(extendedData));
                    }
                }
            }
        });
    }

    /**
     * Push event for an error not tied to any request; it reaches the handler only as a converted
     * ZIMError.
     */
    @Override
    public void onError(long handle, ZIMGenError errorInfo) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onError(zimImpl, ZIMCovert.getZimError(errorInfo));
                    }
                }
            }
        });
    }

    /**
     * Push event warning that the token will expire; the int number of seconds is passed on
     * unchanged.
     */
    @Override
    public void onTokenWillExpire(long handle, int second) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onTokenWillExpire(zimImpl, second);
                    }
                }
            }
        });
    }

    /**
     * Push event carrying updated user info, converted with getUserInfo.
     */
    @Override
    public void onUserInfoUpdated(long handle, ZIMGenFullUserInfo userInfo) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onUserInfoUpdated(zimImpl, ZIMCovert.getUserInfo(userInfo));
                    }
                }
            }
        });
    }

    /**
     * Push event for changed conversations; the change infos are converted as a list.
     */
    @Override
    public void onConversationChanged(long handle, ArrayList<ZIMGenConversationChangeInfo> conversationChangeInfoList) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onConversationChanged(zimImpl, ZIMCovert.getConversationChangeInfoList(conversationChangeInfoList));
                }
            }
        });
    }

    /**
     * Push event with the new total unread count across conversations, passed through as an int.
     */
    @Override
    public void onConversationTotalUnreadMessageCountUpdated(long handle, int totalUnreadMessageCount) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onConversationTotalUnreadMessageCountUpdated(zimImpl, totalUnreadMessageCount);
                }
            }
        });
    }

    /**
     * Push event for receipt changes at conversation level, converted by the same
     * getMessageReceiptInfos used by the receipt query.
     */
    @Override
    public void onConversationMessageReceiptChanged(long handle, ArrayList<ZIMGenMessageReceiptInfo> messageReceiptInfoList) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onConversationMessageReceiptChanged(zimImpl, ZIMCovert.getMessageReceiptInfos(messageReceiptInfoList));
                }
            }
        });
    }

    /**
     * Push event for incoming one-to-one messages; the messages are converted as a list and the
     * sender ID passes through.
     */
    @Override
    public void onReceivePeerMessage(long handle, ArrayList<ZIMGenMessage> messageList, String fromUserID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onReceivePeerMessage(zimImpl, ZIMCovert.getZIMMessageList(messageList), fromUserID);
                }
            }
        });
    }

    /**
     * Push event for incoming room messages, with the room ID passed through.
     */
    @Override
    public void onReceiveRoomMessage(long handle, ArrayList<ZIMGenMessage> messageList, String fromRoomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onReceiveRoomMessage(zimImpl, ZIMCovert.getZIMMessageList(messageList), fromRoomID);
                }
            }
        });
    }

    /**
     * Push event for incoming group messages, with the group ID passed through.
     */
    @Override
    public void onReceiveGroupMessage(long handle, ArrayList<ZIMGenMessage> messageList, String groupId) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onReceiveGroupMessage(zimImpl, ZIMCovert.getZIMMessageList(messageList), groupId);
                }
            }
        });
    }

    /**
     * Push event for a single broadcast message, converted with the one-argument getZIMMessage.
     */
    @Override
    public void onBroadcastMessageReceived(long handle, ZIMGenMessage message) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onBroadcastMessageReceived(zimImpl, ZIMCovert.getZIMMessage(message));
                }
            }
        });
    }

    /**
     * Push event for messages revoked by others. The handler takes a list of ZIMRevokeMessage, so
     * the list is rebuilt element by element.
     */
    @Override
    public void onMessageRevokeReceived(long handle, ArrayList<ZIMGenMessage> messageList) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    ArrayList<ZIMRevokeMessage> list = new ArrayList<>();
                    // Iterating needs a non-null messageList, and each converted element must be a
                    // ZIMRevokeMessage or the cast throws inside the posted Runnable.
                    for (ZIMGenMessage m : messageList) {
                        list.add((ZIMRevokeMessage) ZIMCovert.getZIMMessage(m));
                    }
                    eventHandler.onMessageRevokeReceived(zimImpl, list);
                }
            }
        });
    }

    /**
     * Distinct from onMessageDeleted above, which completes a delete request; this push event
     * carries a deleted info object and goes to eventHandler.onMessageDeleted, with no sequence or
     * callback map involved.
     */
    @Override
    public void onEventMessageDeleted(long handle, ZIMGenMessageDeletedInfo deletedInfo) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onMessageDeleted(zimImpl, ZIMCovert.getZIMMessageDeletedInfo(deletedInfo));
                }
            }
        });
    }

    /**
     * Push event for receipt changes on individual messages, using the same converter as the
     * conversation-level receipt event.
     */
    @Override
    public void onMessageReceiptChanged(long handle, ArrayList<ZIMGenMessageReceiptInfo> messageReceiptInfoList) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onMessageReceiptChanged(zimImpl, ZIMCovert.getMessageReceiptInfos(messageReceiptInfoList));
                }
            }
        });
    }

    /**
     * Push event for changes in the sent status of messages, converted by
     * getMessageSentStatusChangeInfos.
     */
    @Override
    public void onMessageSentStatusChanged(long handle, ArrayList<ZIMGenMessageSentStatusChangeInfo> messageSentStatusChangeInfoList) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onMessageSentStatusChanged(zimImpl, ZIMCovert.getMessageSentStatusChangeInfos(messageSentStatusChangeInfoList));
                }
            }
        });
    }

    /**
     * Push event for users joining a room. It returns early at each missing piece, the instance
     * and then the handler, before forwarding the converted users and the room ID.
     */
    @Override
    public void onRoomMemberJoined(long handle, ArrayList<ZIMGenUserInfo> userList, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMEventHandler eventHandler = zimImpl.eventHandler;
                if (eventHandler == null) {
                    return;
                }
                eventHandler.onRoomMemberJoined(zimImpl, ZIMCovert.getUserInfoList(userList), roomID);
            }
        });
    }

    /**
     * Push event for users leaving a room, with the same early returns and converters as the join
     * event.
     */
    @Override
    public void onRoomMemberLeft(long handle, ArrayList<ZIMGenUserInfo> userList, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMEventHandler eventHandler = zimImpl.eventHandler;
                if (eventHandler == null) {
                    return;
                }
                eventHandler.onRoomMemberLeft(zimImpl, ZIMCovert.getUserInfoList(userList), roomID);
            }
        });
    }

    /**
     * Push event for a change in room state. The ints become ZIMRoomState and ZIMRoomEvent,
     * extendedData is turned into a JSON object, and the room ID comes last.
     */
    @Override
    public void onRoomStateChanged(long handle, int state, int event, String extendedData, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onRoomStateChanged(zimImpl, ZIMRoomState.getZIMRoomState(state), ZIMRoomEvent.getZIMRoomEvent(event), ZIMCovert.getJsonObject(extendedData), roomID);
                    }
                }
            }
        });
    }

    /**
     * Push event for one set of room attribute updates, converted by getRoomAttributesUpdateInfo.
     */
    @Override
    public void onRoomAttributesUpdated(long handle, ZIMGenRoomAttributesUpdateInfo updateInfo, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onRoomAttributesUpdated(zimImpl, ZIMCovert.getRoomAttributesUpdateInfo(updateInfo), roomID);
                    }
                }
            }
        });
    }


    /**
     * Push event for several room attribute updates at once, converted by the plural
     * getRoomAttributesUpdateInfos.
     */
    @Override
    public void onRoomAttributesBatchUpdated(long handle, ArrayList<ZIMGenRoomAttributesUpdateInfo> updateInfo, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onRoomAttributesBatchUpdated(zimImpl, ZIMCovert.getRoomAttributesUpdateInfos(updateInfo), roomID);
                    }
                }
            }
        });
    }

    /**
     * Push event for room member attribute updates, with both the update list and the info about
     * who made the change converted.
     */
    @Override
    public void onRoomMemberAttributesUpdated(long handle, ArrayList<ZIMGenRoomMemberAttributesUpdateInfo> infos, ZIMGenRoomOperatedInfo operatedInfo, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onRoomMemberAttributesUpdated(zimImpl, ZIMCovert.getRoomMemberAttributesUpdateInfos(infos), ZIMCovert.getRoomOperatedInfo(operatedInfo), roomID);
                    }
                }
            }
        });
    }

    /**
     * Push event for a change in group state. State and event ints become enums, and both the
     * operator info and the full group info are converted.
     */
    @Override
    public void onGroupStateChanged(long handle, int state, int event, ZIMGenGroupOperatedInfo operatedInfo, ZIMGenFullGroupInfo groupInfo) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onGroupStateChanged(zimImpl, ZIMGroupState.getZIMGroupState(state), ZIMGroupEvent.getZIMGroupEvent(event), ZIMCovert.getGroupOperatedInfo(operatedInfo), ZIMCovert.getFullGroupInfo(groupInfo));
                }
            }
        });
    }

    /**
     * Push event for a group rename made by someone else. The native name has an Event prefix to
     * keep it apart from the onGroupNameUpdated request result; it reaches
     * eventHandler.onGroupNameUpdated.
     */
    @Override
    public void onEventGroupNameUpdated(long handle, String groupName, ZIMGenGroupOperatedInfo operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onGroupNameUpdated(zimImpl, groupName, ZIMCovert.getGroupOperatedInfo(operatedInfo), groupID);
                }
            }
        });
    }

    /**
     * Push event for a group avatar change, forwarded to eventHandler.onGroupAvatarUrlUpdated with
     * the converted operator info.
     */
    @Override
    public void onEventGroupAvatarUrlUpdated(long handle, String groupAvatarUrl, ZIMGenGroupOperatedInfo operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onGroupAvatarUrlUpdated(zimImpl, groupAvatarUrl, ZIMCovert.getGroupOperatedInfo(operatedInfo), groupID);
                }
            }
        });
    }

    /**
     * Push event for a group notice change, forwarded to eventHandler.onGroupNoticeUpdated.
     */
    @Override
    public void onEventGroupNoticeUpdated(long handle, String groupNotice, ZIMGenGroupOperatedInfo operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onGroupNoticeUpdated(zimImpl, groupNotice, ZIMCovert.getGroupOperatedInfo(operatedInfo), groupID);
                }
            }
        });
    }

    /**
     * Push event for group attribute updates, with the update list and the operator info converted
     * separately.
     */
    @Override
    public void onGroupAttributesUpdated(long handle, ArrayList<ZIMGenGroupAttributesUpdateInfo> updateInfos, ZIMGenGroupOperatedInfo operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onGroupAttributesUpdated(zimImpl, ZIMCovert.getGroupAttributesUpdateInfos(updateInfos), ZIMCovert.getGroupOperatedInfo(operatedInfo), groupID);
                }
            }
        });
    }

    /**
     * Push event for a change in member state. State and event ints become ZIMGroupMemberState and
     * ZIMGroupMemberEvent before the affected members are converted.
     */
    @Override
    public void onGroupMemberStateChanged(long handle, int state, int event, ArrayList<ZIMGenGroupMemberInfo> userList, ZIMGenGroupOperatedInfo operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onGroupMemberStateChanged(zimImpl, ZIMGroupMemberState.getZIMGroupMemberState(state), ZIMGroupMemberEvent.getZIMGroupMemberEvent(event), ZIMCovert.getGroupMemberInfos(userList), ZIMCovert.getGroupOperatedInfo(operatedInfo), groupID);
                }
            }
        });
    }

    /**
     * Push event for updated member info in a group, converted with the group member and operator
     * converters.
     */
    @Override
    public void onGroupMemberInfoUpdated(long handle, ArrayList<ZIMGenGroupMemberInfo> userList, ZIMGenGroupOperatedInfo operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler == null) {
                        return;
                    }
                    eventHandler.onGroupMemberInfoUpdated(zimImpl, ZIMCovert.getGroupMemberInfos(userList), ZIMCovert.getGroupOperatedInfo(operatedInfo), groupID);
                }
            }
        });
    }

    /**
     * Push event for an incoming call invitation, converted with getCallInvitationReceivedInfo,
     * with the call ID alongside.
     */
    @Override
    public void onCallInvitationReceived(long handle, ZIMGenCallInvitationReceivedInfo info, String callID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onCallInvitationReceived(zimImpl, ZIMCovert.getCallInvitationReceivedInfo(info), callID);
                    }
                }
            }
        });
    }

    /**
     * Push event for an invitation the inviter cancelled.
     */
    @Override
    public void onCallInvitationCancelled(long handle, ZIMGenCallInvitationCancelledInfo info, String callID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onCallInvitationCancelled(zimImpl, ZIMCovert.getCallInvitationCancelInfo(info), callID);
                    }
                }
            }
        });
    }

    /**
     * Push event for an invitation accepted by an invitee.
     */
    @Override
    public void onCallInvitationAccepted(long handle, ZIMGenCallInvitationAcceptedInfo info, String callID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onCallInvitationAccepted(zimImpl, ZIMCovert.getCallInvitationAcceptedInfo(info), callID);
                    }
                }
            }
        });
    }

    /**
     * Push event for an invitation rejected by an invitee.
     */
    @Override
    public void onCallInvitationRejected(long handle, ZIMGenCallInvitationRejectedInfo info, String callID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onCallInvitationRejected(zimImpl, ZIMCovert.getCallInvitationRejectedInfo(info), callID);
                    }
                }
            }
        });
    }

    /**
     * Push event for an invitation that timed out. Depending on a flag in the info, the handler
     * may be told twice.
     */
    @Override
    public void onCallInvitationTimeout(long handle, ZIMGenCallInvitationTimeoutInfo info, String callID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        // When info.AlsoInvokeDiscardMethod is set, the two-argument
                        // onCallInvitationTimeout runs first, then the overload that also takes
                        // the converted info; without the flag only the second runs.
                        if (info.AlsoInvokeDiscardMethod) {
                            eventHandler.onCallInvitationTimeout(zimImpl, callID);
                        }
                        eventHandler.onCallInvitationTimeout(zimImpl, ZIMCovert.getCallInvitationTimeoutInfo(info), callID);
                    }
                }
            }
        });
    }

    /**
     * Push event listing invitees who did not answer in time; the invitee IDs pass through as the
     * native list.
     */
    @Override
    public void onCallInviteesAnsweredTimeout(long handle, ArrayList<String> invitees, String callID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onCallInviteesAnsweredTimeout(zimImpl, invitees, callID);
                    }
                }
            }
        });
    }

    /**
     * Push event for a change in a call user's state. This hook has no separate call ID parameter,
     * so the ID is read from info.CallId.
     */
    @Override
    public void onCallUserStateChanged(long handle, ZIMGenCallUserStateChangeInfo info) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onCallUserStateChanged(zimImpl, ZIMCovert.getCallUserStateChangedInfo(info), info.CallId);
                    }
                }
            }
        });
    }

    /**
     * Push event for a call invitation that has ended, converted with getCallInvitationEndedInfo.
     */
    @Override
    public void onCallInvitationEnded(long handle, ZIMGenCallInvitationEndedInfo info, String callID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler eventHandler = zimImpl.eventHandler;
                    if (eventHandler != null) {
                        eventHandler.onCallInvitationEnded(zimImpl, ZIMCovert.getCallInvitationEndedInfo(info), callID);
                    }
                }
            }
        });
    }

    /**
     * Completes a call invitation list query. The long nextFlag passes through with the converted
     * call infos, and the result reaches
     * ZIMCallInvitationListQueriedCallback.onCallInvitationListQueried.
     */
    @Override
    public void onCallListQueried(long handle, ArrayList<ZIMGenCallInfo> callInfos, long nextFlag, ZIMGenError errorInfo, int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }
                ZIMCallInvitationListQueriedCallback callback = zimImpl.callListQueriedCallback.get(sequence);
                if (callback != null) {
                    callback.onCallInvitationListQueried(ZIMCovert.getCallInfos(callInfos), nextFlag, ZIMCovert.getZimError(errorInfo));
                }
                zimImpl.callListQueriedCallback.remove(sequence);
            }
        });
    }
}
