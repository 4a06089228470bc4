/*
 * Exposes a native engine's user, conversation, message, room, group and call operations to Java
 * as flat static calls. Each static method of ZIMGenMethod forwards its arguments unchanged and in
 * the same order to the same-named static native method in the nested CppProxy class, which JNI
 * binds to native code. The setup calls setCallbacks, setPushID, setAdvancedConfig, setLogConfig
 * and setCacheConfig take no handle. getInstance returns a long handle that the later operations
 * take first until destroy receives it. Operations that start work return void and take a
 * caller-chosen int requestID last, passed through untouched. CppProxy objects also own one
 * nativeRef each and free it at most once.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Has no abstract methods, so implementing it adds no obligations; its only behaviour is the
 * static forwarders, each a single call with no checks, conversion or state of its own.
 */
public interface ZIMGenMethod {
    /**
     * Only the reference is handed on; the Java side keeps no copy of it, so what a second call or
     * a null argument does is decided entirely in native code.
     */
    static void setCallbacks(ZIMGenCallbacks callbacks) { CppProxy.setCallbacks(callbacks); }
    static void setPushID(String pushId) { CppProxy.setPushID(pushId); }
    /**
     * The interface calls the first argument key while the native declaration calls it config; JNI
     * binds by method name and parameter types, not parameter names, so the two still match by
     * position.
     */
    static void setAdvancedConfig(String key, String value) { CppProxy.setAdvancedConfig(key, value); }
    /**
     * logSize is a long forwarded as is, with no bound or unit check on this side.
     */
    static void setLogConfig(String logConfigPath, long logSize) { CppProxy.setLogConfig(logConfigPath, logSize); }
    /**
     * The path string is forwarded without any check that it exists or is writable.
     */
    static void setCacheConfig(String cachePath) { CppProxy.setCacheConfig(cachePath); }
    /**
     * Returns the raw handle that every operation below expects as its first argument; nothing on
     * the Java side validates it, so a zero, stale or destroyed value reaches native code
     * unchanged.
     */
    static long getInstance() { return CppProxy.getInstance(); }
    /**
     * Nothing here clears or marks the handle, so a caller that keeps the value after this call
     * must stop passing it to the other methods itself.
     */
    static void destroy(long instance) { CppProxy.destroy(instance); }
    /**
     * Static and handle-free, so it can be called before getInstance; the string comes from native
     * code on every call, with no caching here.
     */
    static String getVersion() { return CppProxy.getVersion(); }
    /**
     * Shortest form of the request pattern: handle first, requestID last, void return. Because
     * nothing comes back, the caller can match a later outcome to this call only by the requestID
     * it chose.
     */
    static void uploadLog(long instance, int requestID) { CppProxy.uploadLog(instance, requestID); }
    /**
     * userInfo and token are forwarded by reference with no null or empty check; any validation of
     * them happens, if at all, in native code.
     */
    static void login(long instance, ZIMGenUserInfo userInfo, String token, int requestID) { CppProxy.login(instance, userInfo, token, requestID); }
    /**
     * Unlike login and renewToken it takes no requestID, so a caller has no ID of its own to tie
     * to this call.
     */
    static void logout(long instance) { CppProxy.logout(instance); }
    static void renewToken(long instance, String token, int requestID) { CppProxy.renewToken(instance, token, requestID); }
    /**
     * This and the next two profile updates each carry one string; an empty string or null is
     * forwarded as is, so what either does to the stored field is decided natively.
     */
    static void updateUserName(long instance, String userName, int requestID) { CppProxy.updateUserName(instance, userName, requestID); }
    static void updateUserAvatarUrl(long instance, String userAvatarUrl, int requestID) { CppProxy.updateUserAvatarUrl(instance, userAvatarUrl, requestID); }
    static void updateUserExtendedData(long instance, String userExtendData, int requestID) { CppProxy.updateUserExtendedData(instance, userExtendData, requestID); }
    /**
     * The signature demands a concrete ArrayList, so a caller holding another List implementation
     * must copy into an ArrayList before calling; the same holds for every ArrayList and HashMap
     * parameter below.
     */
    static void queryUsersInfo(long instance, ArrayList<String> userIDs, ZIMGenUsersInfoQueryConfig zegoUserInfoQueryConfig, int requestID) { CppProxy.queryUsersInfo(instance, userIDs, zegoUserInfoQueryConfig, requestID); }
    /**
     * queryConversationPinnedList below takes the same ZIMGenConversationQueryConfig type, so one
     * config class drives both list queries.
     */
    static void queryConversationList(long instance, ZIMGenConversationQueryConfig zegoConversationQueryConfig, int requestID) { CppProxy.queryConversationList(instance, zegoConversationQueryConfig, requestID); }
    /**
     * From here to queryConversation a conversation is addressed by a String ID plus a raw int
     * type; the int gets no range check on this side, so the caller must supply values native code
     * accepts.
     */
    static void deleteConversation(long instance, String conversationID, int conversationType, ZIMGenConversationDeleteConfig zegoConversationDeleteConfig, int requestID) { CppProxy.deleteConversation(instance, conversationID, conversationType, zegoConversationDeleteConfig, requestID); }
    /**
     * Takes exactly the same four arguments as sendConversationMessageReceiptRead; only the native
     * method reached differs, so swapping the method name still compiles.
     */
    static void clearConversationUnreadMessageCount(long instance, String conversationID, int conversationType, int requestID) { CppProxy.clearConversationUnreadMessageCount(instance, conversationID, conversationType, requestID); }
    /**
     * The new status comes before the conversation address here, the reverse of
     * clearConversationUnreadMessageCount; updateConversationPinnedState uses the same value-first
     * order with its boolean.
     */
    static void setConversationNotificationStatus(long instance, int notificationStatus, String conversationID, int conversationType, int requestID) { CppProxy.setConversationNotificationStatus(instance, notificationStatus, conversationID, conversationType, requestID); }
    static void sendConversationMessageReceiptRead(long instance, String conversationID, int conversationType, int requestID) { CppProxy.sendConversationMessageReceiptRead(instance, conversationID, conversationType, requestID); }
    static void queryConversationPinnedList(long instance, ZIMGenConversationQueryConfig zegoConversationQueryConfig, int requestID) { CppProxy.queryConversationPinnedList(instance, zegoConversationQueryConfig, requestID); }
    static void updateConversationPinnedState(long instance, boolean isPinned, String conversationID, int conversationType, int requestID) { CppProxy.updateConversationPinnedState(instance, isPinned, conversationID, conversationType, requestID); }
    static void queryConversation(long instance, String conversationID, int conversationType, int requestID) { CppProxy.queryConversation(instance, conversationID, conversationType, requestID); }
    /**
     * sendPeerMessage, sendRoomMessage and sendGroupMessage differ only in which kind of target
     * the String names; sendMessage below takes a conversation ID plus an int type instead, so the
     * target kind travels as data rather than as the method chosen.
     */
    static void sendPeerMessage(long instance, ZIMGenMessage zegoMessage, String toUserID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) { CppProxy.sendPeerMessage(instance, zegoMessage, toUserID, zegoMessageSendConfig, requestID); }
    static void sendRoomMessage(long instance, ZIMGenMessage zegoMessage, String toRoomID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) { CppProxy.sendRoomMessage(instance, zegoMessage, toRoomID, zegoMessageSendConfig, requestID); }
    static void sendGroupMessage(long instance, ZIMGenMessage zegoMessage, String toGroupID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) { CppProxy.sendGroupMessage(instance, zegoMessage, toGroupID, zegoMessageSendConfig, requestID); }
    static void sendMessage(long instance, ZIMGenMessage zegoMessage, String toConversationID, int conversationType, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) { CppProxy.sendMessage(instance, zegoMessage, toConversationID, conversationType, zegoMessageSendConfig, requestID); }
    /**
     * Shares sendMessage's argument layout exactly but binds to its own native method, so changing
     * one call to the other switches the native code that runs without any compile error.
     */
    static void sendMediaMessage(long instance, ZIMGenMessage zegoMediaMessage, String toConversationID, int conversationType, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) { CppProxy.sendMediaMessage(instance, zegoMediaMessage, toConversationID, conversationType, zegoMessageSendConfig, requestID); }
    /**
     * fileType is a raw int forwarded without a range check.
     */
    static void downloadMediaFile(long instance, ZIMGenMessage zegoMediaMessage, int fileType, int requestID) { CppProxy.downloadMediaFile(instance, zegoMediaMessage, fileType, requestID); }
    /**
     * This and queryMessageReceiptsInfo pass a whole message list with one conversation address;
     * nothing here checks that the messages belong to that conversation.
     */
    static void sendMessageReceiptsRead(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int requestID) { CppProxy.sendMessageReceiptsRead(instance, messageList, conversationID, conversationType, requestID); }
    static void queryMessageReceiptsInfo(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int requestID) { CppProxy.queryMessageReceiptsInfo(instance, messageList, conversationID, conversationType, requestID); }
    /**
     * Unlike the send methods it takes a senderUserID as a separate String next to the message and
     * conversation address.
     */
    static void insertMessageToLocalDB(long instance, ZIMGenMessage zegoMessage, String conversationID, int conversationType, String senderUserID, int requestID) { CppProxy.insertMessageToLocalDB(instance, zegoMessage, conversationID, conversationType, senderUserID, requestID); }
    static void queryHistoryMessage(long instance, String conversationID, int conversationType, ZIMGenMessageQueryConfig zegoMessageQueryConfig, int requestID) { CppProxy.queryHistoryMessage(instance, conversationID, conversationType, zegoMessageQueryConfig, requestID); }
    /**
     * Addressed by the message object alone, with no conversation ID or type argument, unlike
     * deleteMessages.
     */
    static void revokeMessage(long instance, ZIMGenMessage zegoMessage, ZIMGenMessageRevokeConfig zegoMessageRevokeConfig, int requestID) { CppProxy.revokeMessage(instance, zegoMessage, zegoMessageRevokeConfig, requestID); }
    /**
     * deleteMessages names specific messages while deleteAllMessage names only the conversation;
     * both share ZIMGenMessageDeleteConfig.
     */
    static void deleteMessages(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, ZIMGenMessageDeleteConfig zegoMessageDeleteConfig, int requestID) { CppProxy.deleteMessages(instance, messageList, conversationID, conversationType, zegoMessageDeleteConfig, requestID); }
    static void deleteAllMessage(long instance, String conversationID, int conversationType, ZIMGenMessageDeleteConfig zegoMessageDeleteConfig, int requestID) { CppProxy.deleteAllMessage(instance, conversationID, conversationType, zegoMessageDeleteConfig, requestID); }
    /**
     * Here and in the two reaction methods the string value comes first and the message it applies
     * to second.
     */
    static void updateMessageLocalExtendedData(long instance, String localExtendedData, ZIMGenMessage zegoMessage, int requestID) { CppProxy.updateMessageLocalExtendedData(instance, localExtendedData, zegoMessage, requestID); }
    static void addMessageReaction(long instance, String reactionType, ZIMGenMessage zegoMessage, int requestID) { CppProxy.addMessageReaction(instance, reactionType, zegoMessage, requestID); }
    static void deleteMessageReaction(long instance, String reactionType, ZIMGenMessage zegoMessage, int requestID) { CppProxy.deleteMessageReaction(instance, reactionType, zegoMessage, requestID); }
    static void queryMessageReactionUserList(long instance, ZIMGenMessage zegoMessage, ZIMGenMessageReactionUserQueryConfig config, int requestID) { CppProxy.queryMessageReactionUserList(instance, zegoMessage, config, requestID); }
    /**
     * searchLocalMessages is scoped to one conversation; searchGlobalLocalMessages takes the same
     * ZIMGenMessageSearchConfig with no conversation at all.
     */
    static void searchLocalMessages(long instance, String conversationID, int conversationType, ZIMGenMessageSearchConfig config, int requestID) { CppProxy.searchLocalMessages(instance, conversationID, conversationType, config, requestID); }
    static void searchLocalConversations(long instance, ZIMGenConversationSearchConfig zegoConversationSearchConfig, int requestID) { CppProxy.searchLocalConversations(instance, zegoConversationSearchConfig, requestID); }
    static void searchGlobalLocalMessages(long instance, ZIMGenMessageSearchConfig config, int requestID) { CppProxy.searchGlobalLocalMessages(instance, config, requestID); }
    /**
     * createRoom takes the config before the room info and enterRoom takes the room info first;
     * the two types differ, so swapping the order in either call is rejected by the compiler.
     */
    static void createRoom(long instance, ZIMGenRoomAdvancedConfig zegoRoomAdvancedConfig, ZIMGenRoomInfo zegoRoomInfo, int requestID) { CppProxy.createRoom(instance, zegoRoomAdvancedConfig, zegoRoomInfo, requestID); }
    static void enterRoom(long instance, ZIMGenRoomInfo zegoRoomInfo, ZIMGenRoomAdvancedConfig zegoRoomAdvancedConfig, int requestID) { CppProxy.enterRoom(instance, zegoRoomInfo, zegoRoomAdvancedConfig, requestID); }
    static void joinRoom(long instance, String roomID, int requestID) { CppProxy.joinRoom(instance, roomID, requestID); }
    static void leaveRoom(long instance, String roomID, int requestID) { CppProxy.leaveRoom(instance, roomID, requestID); }
    /**
     * queryRoomMemberList pages through members by config, while queryRoomMembers further down
     * takes an explicit list of user IDs.
     */
    static void queryRoomMemberList(long instance, String roomID, ZIMGenRoomMemberQueryConfig zegoRoomMemberQueryConfig, int requestID) { CppProxy.queryRoomMemberList(instance, roomID, zegoRoomMemberQueryConfig, requestID); }
    static void queryRoomOnlineMemberCount(long instance, String roomID, int requestID) { CppProxy.queryRoomOnlineMemberCount(instance, roomID, requestID); }
    /**
     * Sets from a key-to-value HashMap, while deleteRoomAttributes below takes only the keys as an
     * ArrayList.
     */
    static void setRoomAttributes(long instance, HashMap<String,String> roomAttributes, String roomID, ZIMGenRoomAttributesSetConfig zegoRoomAttributesSetConfig, int requestID) { CppProxy.setRoomAttributes(instance, roomAttributes, roomID, zegoRoomAttributesSetConfig, requestID); }
    static void deleteRoomAttributes(long instance, ArrayList<String> keyList, String roomID, ZIMGenRoomAttributesDeleteConfig zegoRoomAttributesDeleteConfig, int requestID) { CppProxy.deleteRoomAttributes(instance, keyList, roomID, zegoRoomAttributesDeleteConfig, requestID); }
    /**
     * Begin takes a config and end takes only the room ID; nothing on the Java side tracks open
     * batches or requires end to follow begin, so pairing them is the caller's job.
     */
    static void beginRoomAttributesBatchOperation(long instance, String roomID, ZIMGenRoomAttributesBatchOperationConfig zegoRoomAttributesBatchOperationConfig, int requestID) { CppProxy.beginRoomAttributesBatchOperation(instance, roomID, zegoRoomAttributesBatchOperationConfig, requestID); }
    static void endRoomAttributesBatchOperation(long instance, String roomID, int requestID) { CppProxy.endRoomAttributesBatchOperation(instance, roomID, requestID); }
    static void queryRoomAllAttributes(long instance, String roomID, int requestID) { CppProxy.queryRoomAllAttributes(instance, roomID, requestID); }
    /**
     * Takes one attribute map together with a list of user IDs for a single room; nothing on this
     * side pairs or splits the map per user.
     */
    static void setRoomMembersAttributes(long instance, HashMap<String,String> attributes, ArrayList<String> userIDs, String roomID, ZIMGenRoomMemberAttributesSetConfig zegoRoomMemberAttributesSetConfig, int requestID) { CppProxy.setRoomMembersAttributes(instance, attributes, userIDs, roomID, zegoRoomMemberAttributesSetConfig, requestID); }
    static void queryRoomMembersAttributes(long instance, ArrayList<String> userIDs, String roomID, int requestID) { CppProxy.queryRoomMembersAttributes(instance, userIDs, roomID, requestID); }
    static void queryRoomMemberAttributesList(long instance, String roomID, ZIMGenRoomMemberAttributesQueryConfig zegoRoomMemberAttributesQueryConfig, int requestID) { CppProxy.queryRoomMemberAttributesList(instance, roomID, zegoRoomMemberAttributesQueryConfig, requestID); }
    static void queryRoomMembers(long instance, ArrayList<String> userIDs, String roomID, int requestID) { CppProxy.queryRoomMembers(instance, userIDs, roomID, requestID); }
    /**
     * The group info comes first and the initial member IDs after it.
     */
    static void createGroup(long instance, ZIMGenGroupInfo zegoGroupInfo, ArrayList<String> userIDs, ZIMGenGroupAdvancedConfig zegoGroupAdvancedConfig, int requestID) { CppProxy.createGroup(instance, zegoGroupInfo, userIDs, zegoGroupAdvancedConfig, requestID); }
    static void dismissGroup(long instance, String groupID, int requestID) { CppProxy.dismissGroup(instance, groupID, requestID); }
    static void joinGroup(long instance, String groupID, int requestID) { CppProxy.joinGroup(instance, groupID, requestID); }
    static void leaveGroup(long instance, String groupID, int requestID) { CppProxy.leaveGroup(instance, groupID, requestID); }
    /**
     * This and kickGroupMembers put the user list before the group ID.
     */
    static void inviteUsersIntoGroup(long instance, ArrayList<String> userIDs, String groupID, int requestID) { CppProxy.inviteUsersIntoGroup(instance, userIDs, groupID, requestID); }
    static void kickGroupMembers(long instance, ArrayList<String> userIDs, String groupID, int requestID) { CppProxy.kickGroupMembers(instance, userIDs, groupID, requestID); }
    /**
     * The new owner's ID comes before the group ID; both are plain Strings, so swapped arguments
     * still compile and are not caught here.
     */
    static void transferGroupOwner(long instance, String toUserID, String groupID, int requestID) { CppProxy.transferGroupOwner(instance, toUserID, groupID, requestID); }
    static void updateGroupName(long instance, String groupName, String groupID, int requestID) { CppProxy.updateGroupName(instance, groupName, groupID, requestID); }
    static void updateGroupAvatarUrl(long instance, String avatarUrl, String groupID, int requestID) { CppProxy.updateGroupAvatarUrl(instance, avatarUrl, groupID, requestID); }
    static void updateGroupNotice(long instance, String groupNotice, String groupID, int requestID) { CppProxy.updateGroupNotice(instance, groupNotice, groupID, requestID); }
    static void queryGroupInfo(long instance, String groupID, int requestID) { CppProxy.queryGroupInfo(instance, groupID, requestID); }
    static void setGroupAttributes(long instance, HashMap<String,String> groupAttributes, String groupID, int requestID) { CppProxy.setGroupAttributes(instance, groupAttributes, groupID, requestID); }
    static void deleteGroupAttributes(long instance, ArrayList<String> keys, String groupID, int requestID) { CppProxy.deleteGroupAttributes(instance, keys, groupID, requestID); }
    static void queryGroupAttributes(long instance, ArrayList<String> keys, String groupID, int requestID) { CppProxy.queryGroupAttributes(instance, keys, groupID, requestID); }
    static void queryGroupAllAttributes(long instance, String groupID, int requestID) { CppProxy.queryGroupAllAttributes(instance, groupID, requestID); }
    /**
     * toUserID and groupID are adjacent Strings here and in setGroupMemberNickname and
     * queryGroupMemberInfo, so their order is checked only by the caller.
     */
    static void setGroupMemberRole(long instance, int memberRole, String toUserID, String groupID, int requestID) { CppProxy.setGroupMemberRole(instance, memberRole, toUserID, groupID, requestID); }
    static void setGroupMemberNickname(long instance, String groupMemberNickName, String toUserID, String groupID, int requestID) { CppProxy.setGroupMemberNickname(instance, groupMemberNickName, toUserID, groupID, requestID); }
    static void queryGroupMemberInfo(long instance, String userID, String groupID, int requestID) { CppProxy.queryGroupMemberInfo(instance, userID, groupID, requestID); }
    /**
     * Needs only the handle and requestID, since no group or config is named.
     */
    static void queryGroupList(long instance, int requestID) { CppProxy.queryGroupList(instance, requestID); }
    static void queryGroupMemberList(long instance, String groupID, ZIMGenGroupMemberQueryConfig zegoGroupMemberQueryConfig, int requestID) { CppProxy.queryGroupMemberList(instance, groupID, zegoGroupMemberQueryConfig, requestID); }
    static void queryGroupMemberCount(long instance, String groupID, int requestID) { CppProxy.queryGroupMemberCount(instance, groupID, requestID); }
    /**
     * The read and unread queries share ZIMGenGroupMessageReceiptMemberQueryConfig and even the
     * same parameter name; only the native method reached tells them apart.
     */
    static void queryGroupMessageReceiptReadMemberList(long instance, ZIMGenMessage zegoMessage, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig zegoGroupMessageReceiptReadMemberQueryConfig, int requestID) { CppProxy.queryGroupMessageReceiptReadMemberList(instance, zegoMessage, groupID, zegoGroupMessageReceiptReadMemberQueryConfig, requestID); }
    static void queryGroupMessageReceiptUnReadMemberList(long instance, ZIMGenMessage zegoMessage, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig zegoGroupMessageReceiptReadMemberQueryConfig, int requestID) { CppProxy.queryGroupMessageReceiptUnReadMemberList(instance, zegoMessage, groupID, zegoGroupMessageReceiptReadMemberQueryConfig, requestID); }
    static void searchGroups(long instance, ZIMGenGroupSearchConfig zegoGroupSearchConfig, int requestID) { CppProxy.searchGroups(instance, zegoGroupSearchConfig, requestID); }
    static void searchGroupMembers(long instance, String groupID, ZIMGenGroupMemberSearchConfig zegoGroupMemberSearchConfig, int requestID) { CppProxy.searchGroupMembers(instance, groupID, zegoGroupMemberSearchConfig, requestID); }
    /**
     * callInvite starts from an invitee list with no callID, while the call methods below address
     * an existing call by callID.
     */
    static void callInvite(long instance, ArrayList<String> invitees, ZIMGenCallInviteConfig zegoCallInviteConfig, int requestID) { CppProxy.callInvite(instance, invitees, zegoCallInviteConfig, requestID); }
    /**
     * callingInvite puts callID before the invitee list, whereas callCancel puts the invitees
     * first; both are checked by type, so the compiler catches a swap.
     */
    static void callingInvite(long instance, String callID, ArrayList<String> invitees, ZIMGenCallingInviteConfig zegoCallingInviteConfig, int requestID) { CppProxy.callingInvite(instance, callID, invitees, zegoCallingInviteConfig, requestID); }
    static void callQuit(long instance, String callID, ZIMGenCallQuitConfig zegoCallQuitConfig, int requestID) { CppProxy.callQuit(instance, callID, zegoCallQuitConfig, requestID); }
    static void callEnd(long instance, String callID, ZIMGenCallEndConfig zegoCallEndConfig, int requestID) { CppProxy.callEnd(instance, callID, zegoCallEndConfig, requestID); }
    static void queryCallList(long instance, ZIMGenQueryCallListConfig zegoQueryCallListConfig, int requestID) { CppProxy.queryCallList(instance, zegoQueryCallListConfig, requestID); }
    static void callCancel(long instance, ArrayList<String> invitees, String callID, ZIMGenCallCancelConfig zegoCallCancelConfig, int requestID) { CppProxy.callCancel(instance, invitees, callID, zegoCallCancelConfig, requestID); }
    static void callAccept(long instance, String callID, ZIMGenCallAcceptConfig zegoCallAcceptConfig, int requestID) { CppProxy.callAccept(instance, callID, zegoCallAcceptConfig, requestID); }
    /**
     * Last forwarder; like all the others it adds no behaviour beyond the single native call.
     */
    static void callReject(long instance, String callID, ZIMGenCallRejectConfig zegoCallRejectConfig, int requestID) { CppProxy.callReject(instance, callID, zegoCallRejectConfig, requestID); }

    /**
     * Holds the native declaration behind every forwarder above and owns one native reference per
     * object. Static methods declared in an interface are not inherited by implementing classes,
     * so these same-named static natives don't clash with the interface statics, and each
     * ZIMGenMethod call resolves explicitly to CppProxy.
     */
    final class CppProxy implements ZIMGenMethod
    {
        /**
         * Assigned once in the constructor and nonzero for any object whose constructor finished.
         */
        private final long nativeRef;
        /**
         * Guards the single call to nativeDestroy; it starts false and only ever changes to true.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no other Java class can construct a proxy; JNI code is not bound by Java
         * access checks and can still call it.
         */
        private CppProxy(long nativeRef)
        {
            // Rejecting zero keeps nativeRef a nonzero value for nativeDestroy; for example
            // passing 0 throws here, before the field is assigned.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Public so an owner can release the native side early instead of waiting for the garbage
         * collector; it can be called any number of times, from any thread, and only the first
         * call reaches nativeDestroy.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic, so the first caller sees false and runs nativeDestroy while
            // every later caller sees true and skips it; an explicit call followed by finalize
            // sees false then true, giving exactly one native release.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * The JVM runs finalize at most once per object and at no predictable time, so this serves
         * as the fallback release when no explicit destroy happened.
         */
        @Override
        protected void finalize() throws Throwable
        {
            // Goes through the guard rather than calling nativeDestroy directly, so an object
            // already destroyed explicitly is not released twice.
            _djinni_private_destroy();
            // Runs superclass finalization after this class's own cleanup.
            super.finalize();
        }

        /**
         * Each static native below has exactly its forwarder's signature; if a name or parameter
         * type changes on only one side, either the interface fails to compile or the JVM finds no
         * native implementation and throws UnsatisfiedLinkError at the first call, which also
         * happens if the native library was never loaded.
         */
        public static native void                   setCallbacks(ZIMGenCallbacks callbacks);
        public static native void                   setPushID(String pushId);
        public static native void                   setAdvancedConfig(String config, String value);
        public static native void                   setLogConfig(String logConfigPath, long logSize);
        public static native void                   setCacheConfig(String cachePath);
        /**
         * Returns a raw long, not a CppProxy, so handles from this call get none of the nativeRef
         * and destroyed bookkeeping; releasing them goes through destroy alone.
         */
        public static native long                   getInstance();
        /**
         * No flag guards this one, unlike _djinni_private_destroy, so calling it twice with the
         * same handle reaches native code twice.
         */
        public static native void                   destroy(long instance);
        public static native String                   getVersion();
        public static native void                   uploadLog(long instance, int requestID);
        public static native void                   login(long instance, ZIMGenUserInfo userInfo, String token, int requestID);
        /**
         * Matches the forwarder's missing requestID; adding one on only one side breaks the
         * binding described above.
         */
        public static native void                   logout(long instance);
        public static native void                   renewToken(long instance, String token, int requestID);
        public static native void                   updateUserName(long instance, String userName, int requestID);
        public static native void                   updateUserAvatarUrl(long instance, String userAvatarUrl, int requestID);
        public static native void                   updateUserExtendedData(long instance, String userExtendData, int requestID);
        public static native void                   queryUsersInfo(long instance, ArrayList<String> userIDs, ZIMGenUsersInfoQueryConfig zegoUserInfoQueryConfig, int requestID);
        public static native void                   queryConversationList(long instance, ZIMGenConversationQueryConfig zegoConversationQueryConfig, int requestID);
        public static native void                   deleteConversation(long instance, String conversationID, int conversationType, ZIMGenConversationDeleteConfig zegoConversationDeleteConfig, int requestID);
        public static native void                   clearConversationUnreadMessageCount(long instance, String conversationID, int conversationType, int requestID);
        public static native void                   setConversationNotificationStatus(long instance, int notificationStatus, String conversationID, int conversationType, int requestID);
        public static native void                   sendConversationMessageReceiptRead(long instance, String conversationID, int conversationType, int requestID);
        public static native void                   queryConversationPinnedList(long instance, ZIMGenConversationQueryConfig zegoConversationQueryConfig, int requestID);
        public static native void                   updateConversationPinnedState(long instance, boolean isPinned, String conversationID, int conversationType, int requestID);
        public static native void                   queryConversation(long instance, String conversationID, int conversationType, int requestID);
        public static native void                   sendPeerMessage(long instance, ZIMGenMessage zegoMessage, String toUserID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID);
        public static native void                   sendRoomMessage(long instance, ZIMGenMessage zegoMessage, String toRoomID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID);
        public static native void                   sendGroupMessage(long instance, ZIMGenMessage zegoMessage, String toGroupID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID);
        public static native void                   sendMessage(long instance, ZIMGenMessage zegoMessage, String toConversationID, int conversationType, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID);
        public static native void                   sendMediaMessage(long instance, ZIMGenMessage zegoMediaMessage, String toConversationID, int conversationType, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID);
        public static native void                   downloadMediaFile(long instance, ZIMGenMessage zegoMediaMessage, int fileType, int requestID);
        public static native void                   sendMessageReceiptsRead(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int requestID);
        public static native void                   queryMessageReceiptsInfo(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int requestID);
        public static native void                   insertMessageToLocalDB(long instance, ZIMGenMessage zegoMessage, String conversationID, int conversationType, String senderUserID, int requestID);
        public static native void                   queryHistoryMessage(long instance, String conversationID, int conversationType, ZIMGenMessageQueryConfig zegoMessageQueryConfig, int requestID);
        public static native void                   revokeMessage(long instance, ZIMGenMessage zegoMessage, ZIMGenMessageRevokeConfig zegoMessageRevokeConfig, int requestID);
        public static native void                   deleteMessages(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, ZIMGenMessageDeleteConfig zegoMessageDeleteConfig, int requestID);
        public static native void                   deleteAllMessage(long instance, String conversationID, int conversationType, ZIMGenMessageDeleteConfig zegoMessageDeleteConfig, int requestID);
        public static native void                   updateMessageLocalExtendedData(long instance, String localExtendedData, ZIMGenMessage zegoMessage, int requestID);
        public static native void                   addMessageReaction(long instance, String reactionType, ZIMGenMessage zegoMessage, int requestID);
        public static native void                   deleteMessageReaction(long instance, String reactionType, ZIMGenMessage zegoMessage, int requestID);
        public static native void                   queryMessageReactionUserList(long instance, ZIMGenMessage zegoMessage, ZIMGenMessageReactionUserQueryConfig config, int requestID);
        public static native void                   searchLocalMessages(long instance, String conversationID, int conversationType, ZIMGenMessageSearchConfig config, int requestID);
        public static native void                   searchLocalConversations(long instance, ZIMGenConversationSearchConfig zegoConversationSearchConfig, int requestID);
        public static native void                   searchGlobalLocalMessages(long instance, ZIMGenMessageSearchConfig config, int requestID);
        public static native void                   createRoom(long instance, ZIMGenRoomAdvancedConfig zegoRoomAdvancedConfig, ZIMGenRoomInfo zegoRoomInfo, int requestID);
        public static native void                   enterRoom(long instance, ZIMGenRoomInfo zegoRoomInfo, ZIMGenRoomAdvancedConfig zegoRoomAdvancedConfig, int requestID);
        public static native void                   joinRoom(long instance, String roomID, int requestID);
        public static native void                   leaveRoom(long instance, String roomID, int requestID);
        public static native void                   queryRoomMemberList(long instance, String roomID, ZIMGenRoomMemberQueryConfig zegoRoomMemberQueryConfig, int requestID);
        public static native void                   queryRoomOnlineMemberCount(long instance, String roomID, int requestID);
        public static native void                   setRoomAttributes(long instance, HashMap<String,String> roomAttributes, String roomID, ZIMGenRoomAttributesSetConfig zegoRoomAttributesSetConfig, int requestID);
        public static native void                   deleteRoomAttributes(long instance, ArrayList<String> keyList, String roomID, ZIMGenRoomAttributesDeleteConfig zegoRoomAttributesDeleteConfig, int requestID);
        public static native void                   beginRoomAttributesBatchOperation(long instance, String roomID, ZIMGenRoomAttributesBatchOperationConfig zegoRoomAttributesBatchOperationConfig, int requestID);
        public static native void                   endRoomAttributesBatchOperation(long instance, String roomID, int requestID);
        public static native void                   queryRoomAllAttributes(long instance, String roomID, int requestID);
        public static native void                   setRoomMembersAttributes(long instance, HashMap<String,String> attributes, ArrayList<String> userIDs, String roomID, ZIMGenRoomMemberAttributesSetConfig zegoRoomMemberAttributesSetConfig, int requestID);
        public static native void                   queryRoomMembersAttributes(long instance, ArrayList<String> userIDs, String roomID, int requestID);
        public static native void                   queryRoomMemberAttributesList(long instance, String roomID, ZIMGenRoomMemberAttributesQueryConfig zegoRoomMemberAttributesQueryConfig, int requestID);
        public static native void                   queryRoomMembers(long instance, ArrayList<String> userIDs, String roomID, int requestID);
        public static native void                   createGroup(long instance, ZIMGenGroupInfo zegoGroupInfo, ArrayList<String> userIDs, ZIMGenGroupAdvancedConfig zegoGroupAdvancedConfig, int requestID);
        public static native void                   dismissGroup(long instance, String groupID, int requestID);
        public static native void                   joinGroup(long instance, String groupID, int requestID);
        public static native void                   leaveGroup(long instance, String groupID, int requestID);
        public static native void                   inviteUsersIntoGroup(long instance, ArrayList<String> userIDs, String groupID, int requestID);
        public static native void                   kickGroupMembers(long instance, ArrayList<String> userIDs, String groupID, int requestID);
        public static native void                   transferGroupOwner(long instance, String toUserID, String groupID, int requestID);
        public static native void                   updateGroupName(long instance, String groupName, String groupID, int requestID);
        public static native void                   updateGroupAvatarUrl(long instance, String avatarUrl, String groupID, int requestID);
        public static native void                   updateGroupNotice(long instance, String groupNotice, String groupID, int requestID);
        public static native void                   queryGroupInfo(long instance, String groupID, int requestID);
        public static native void                   setGroupAttributes(long instance, HashMap<String,String> groupAttributes, String groupID, int requestID);
        public static native void                   deleteGroupAttributes(long instance, ArrayList<String> keys, String groupID, int requestID);
        public static native void                   queryGroupAttributes(long instance, ArrayList<String> keys, String groupID, int requestID);
        public static native void                   queryGroupAllAttributes(long instance, String groupID, int requestID);
        public static native void                   setGroupMemberRole(long instance, int memberRole, String toUserID, String groupID, int requestID);
        public static native void                   setGroupMemberNickname(long instance, String groupMemberNickName, String toUserID, String groupID, int requestID);
        public static native void                   queryGroupMemberInfo(long instance, String userID, String groupID, int requestID);
        public static native void                   queryGroupList(long instance, int requestID);
        public static native void                   queryGroupMemberList(long instance, String groupID, ZIMGenGroupMemberQueryConfig zegoGroupMemberQueryConfig, int requestID);
        public static native void                   queryGroupMemberCount(long instance, String groupID, int requestID);
        public static native void                   queryGroupMessageReceiptReadMemberList(long instance, ZIMGenMessage zegoMessage, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig zegoGroupMessageReceiptReadMemberQueryConfig, int requestID);
        public static native void                   queryGroupMessageReceiptUnReadMemberList(long instance, ZIMGenMessage zegoMessage, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig zegoGroupMessageReceiptReadMemberQueryConfig, int requestID);
        public static native void                   searchGroups(long instance, ZIMGenGroupSearchConfig zegoGroupSearchConfig, int requestID);
        public static native void                   searchGroupMembers(long instance, String groupID, ZIMGenGroupMemberSearchConfig zegoGroupMemberSearchConfig, int requestID);
        public static native void                   callInvite(long instance, ArrayList<String> invitees, ZIMGenCallInviteConfig zegoCallInviteConfig, int requestID);
        public static native void                   callingInvite(long instance, String callID, ArrayList<String> invitees, ZIMGenCallingInviteConfig zegoCallingInviteConfig, int requestID);
        public static native void                   callQuit(long instance, String callID, ZIMGenCallQuitConfig zegoCallQuitConfig, int requestID);
        public static native void                   callEnd(long instance, String callID, ZIMGenCallEndConfig zegoCallEndConfig, int requestID);
        public static native void                   queryCallList(long instance, ZIMGenQueryCallListConfig zegoQueryCallListConfig, int requestID);
        public static native void                   callCancel(long instance, ArrayList<String> invitees, String callID, ZIMGenCallCancelConfig zegoCallCancelConfig, int requestID);
        public static native void                   callAccept(long instance, String callID, ZIMGenCallAcceptConfig zegoCallAcceptConfig, int requestID);
        public static native void                   callReject(long instance, String callID, ZIMGenCallRejectConfig zegoCallRejectConfig, int requestID);
        /**
         * An instance method, so it is reached only through an object, and private, so only the
         * guarded path above calls it; it receives the stored nativeRef, not one of the long
         * handles the static methods take.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
