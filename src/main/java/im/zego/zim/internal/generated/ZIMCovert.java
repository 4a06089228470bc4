/*
 * Converts data between the public ZIM entity, config and enum types and their ZIMGen
 * counterparts, in both directions. The inbound methods take Gen objects and build new entity
 * objects. They map integer codes to enums through each enum's lookup method and convert nested
 * lists one element at a time. The outbound methods turn entity configs into Gen objects; a null
 * input becomes an empty Gen object marked with setIsNullFromJava(true) or setIsNull(true), or in
 * a few cases a plain new object. Messages take the longest path: getZIMMessage picks a subclass
 * by type code, and setPrivateParam fills the entities' private fields by reflection. The class
 * has no fields, so all state arrives through arguments.
 */
package im.zego.zim.internal.generated;

import android.util.Log;

import im.zego.zim.entity.ZIMAudioMessage;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallEndedSentInfo;
import im.zego.zim.entity.ZIMCallInfo;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationEndedInfo;
import im.zego.zim.entity.ZIMCallInvitationQueryConfig;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallInvitationTimeoutInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallQuitConfig;
import im.zego.zim.entity.ZIMCallQuitSentInfo;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallUserInfo;
import im.zego.zim.entity.ZIMCallUserStateChangeInfo;
import im.zego.zim.entity.ZIMCallingInvitationSentInfo;
import im.zego.zim.entity.ZIMCallingInviteConfig;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMConversationQueryConfig;
import im.zego.zim.entity.ZIMConversationSearchConfig;
import im.zego.zim.entity.ZIMConversationSearchInfo;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMFileMessage;
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupAttributesUpdateInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMGroupMessageReceiptMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupOperatedInfo;
import im.zego.zim.entity.ZIMGroupSearchConfig;
import im.zego.zim.entity.ZIMGroupSearchInfo;
import im.zego.zim.entity.ZIMImageMessage;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageDeletedInfo;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageReaction;
import im.zego.zim.entity.ZIMMessageReactionUserInfo;
import im.zego.zim.entity.ZIMMessageReactionUserQueryConfig;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMMessageSentStatusChangeInfo;
import im.zego.zim.entity.ZIMPushConfig;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesOperatedInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesQueryConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomMemberInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMRoomOperatedInfo;
import im.zego.zim.entity.ZIMSystemMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.entity.ZIMVideoMessage;
import im.zego.zim.entity.ZIMVoIPConfig;
import im.zego.zim.enums.ZIMCallInvitationMode;
import im.zego.zim.enums.ZIMCallState;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMConversationEvent;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGroupAttributesUpdateAction;
import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessagePriority;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageRevokeStatus;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRevokeType;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMCovert {

    /**
     * Converts each entry in order, so the result has the same length and order as the input; an
     * empty input gives an empty list, and a null list throws when the loop starts.
     */
    static ArrayList<ZIMMessageSentStatusChangeInfo> getMessageSentStatusChangeInfos(ArrayList<ZIMGenMessageSentStatusChangeInfo> genInfos){
        ArrayList<ZIMMessageSentStatusChangeInfo> infos = new ArrayList<>();
        for (ZIMGenMessageSentStatusChangeInfo info : genInfos){
            infos.add(getMessageSentStatusChangeInfo(info));
        }
        return infos;
    }

    /**
     * The message goes through getZIMMessage, so a Gen message with IsNull set or type code -1
     * leaves the message field null. The status code is mapped by ZIMMessageSentStatus's lookup
     * and the reason is copied as is.
     */
    static ZIMMessageSentStatusChangeInfo getMessageSentStatusChangeInfo(ZIMGenMessageSentStatusChangeInfo genInfo){
        ZIMMessageSentStatusChangeInfo messageSentStatusChangeInfo = new ZIMMessageSentStatusChangeInfo();
        messageSentStatusChangeInfo.message = getZIMMessage(genInfo.Message);
        messageSentStatusChangeInfo.status = ZIMMessageSentStatus.getZIMMessageSentStatus(genInfo.Status);
        messageSentStatusChangeInfo.reason = genInfo.Reason;
        return messageSentStatusChangeInfo;
    }

    /**
     * Same one-to-one pattern as the other list converters: one output element per input element,
     * in input order.
     */
    static ArrayList<ZIMConversationChangeInfo> getConversationChangeInfoList(ArrayList<ZIMGenConversationChangeInfo> genConversationChangeInfos){
        ArrayList<ZIMConversationChangeInfo> conversationChangedInfoList = new ArrayList<>();
        for (ZIMGenConversationChangeInfo conversationChangedInfo : genConversationChangeInfos){
            conversationChangedInfoList.add(getConversationChangedInfo(conversationChangedInfo));
        }
        return conversationChangedInfoList;
    }

    /**
     * The nested conversation goes through getConversation, which also converts its last message;
     * the event code is mapped through ZIMConversationEvent's lookup.
     */
    static ZIMConversationChangeInfo getConversationChangedInfo(ZIMGenConversationChangeInfo genInfo){
        ZIMConversationChangeInfo conversationChangedInfo = new ZIMConversationChangeInfo();
        conversationChangedInfo.conversation = getConversation(genInfo.Conversation);
        conversationChangedInfo.event = ZIMConversationEvent.getZIMConversationEvent(genInfo.Event);
        return conversationChangedInfo;
    }

    /**
     * A null config becomes an empty Gen config marked null from Java, so the receiver gets an
     * object either way. Otherwise only the flag for also deleting the server conversation is
     * carried. The last constructor argument is false, as in every constructor-based non-null
     * branch in this class.
     */
    public static ZIMGenConversationDeleteConfig getGenConversationDeleteConfig(ZIMConversationDeleteConfig config) {
        if (config == null) {
            ZIMGenConversationDeleteConfig genConversationDeleteConfig = new ZIMGenConversationDeleteConfig();
            genConversationDeleteConfig.setIsNullFromJava(true);
            return genConversationDeleteConfig;
        }

        ZIMGenConversationDeleteConfig genConversationDeleteConfig = new ZIMGenConversationDeleteConfig(config.isAlsoDeleteServerConversation,
                false);
        return genConversationDeleteConfig;
    }

    /**
     * The nextConversation cursor goes through getGenConversation, so a first-page query with no
     * cursor sends a null-marked Gen conversation rather than a null reference; count passes
     * through unchanged.
     */
    public static ZIMGenConversationQueryConfig getGenConversationQueryConfig(ZIMConversationQueryConfig config) {
        if (config == null) {
            ZIMGenConversationQueryConfig genQueryConfig = new ZIMGenConversationQueryConfig();
            genQueryConfig.setIsNullFromJava(true);
            return genQueryConfig;
        }

        return new ZIMGenConversationQueryConfig(getGenConversation(config.nextConversation), config.count, false);
    }


    /**
     * Builds a new list of new ZIMConversation objects; the Gen objects are only read.
     */
    static ArrayList<ZIMConversation> getConversationList(ArrayList<ZIMGenConversation> genConversations){
        ArrayList<ZIMConversation> conversations = new ArrayList<>();
        for (ZIMGenConversation info : genConversations){
            conversations.add(getConversation(info));
        }
        return conversations;
    }

    /**
     * Scalar fields are copied directly, while type and notification status go through their enum
     * lookups. lastMessage goes through getZIMMessage, so a conversation whose Gen last message is
     * null-flagged or has type code -1 gets a null lastMessage instead of an empty message object.
     */
    static ZIMConversation getConversation(ZIMGenConversation genConversation) {
        ZIMConversation conversation = new ZIMConversation();
        conversation.conversationID = genConversation.ConversationID;
        conversation.conversationName = genConversation.ConversationName;
        conversation.conversationAvatarUrl = genConversation.ConversationAvatarUrl;
        conversation.lastMessage = getZIMMessage(genConversation.LastMessage);
        conversation.type = ZIMConversationType.getZIMConversationType(genConversation.getType());
        conversation.notificationStatus = ZIMConversationNotificationStatus.getZIMConversationNotificationStatus(genConversation.NotificationStatus);
        conversation.orderKey = genConversation.OrderKey;
        conversation.unreadMessageCount = genConversation.UnreadMessageCount;
        conversation.isPinned = genConversation.IsPinned;
        return conversation;
    }

    /**
     * Inverse of getConversation. Null enum fields are sent as the UNKNOWN value, so the Gen
     * constructor always receives an int. For example, a conversation with type null and
     * notificationStatus null is sent with ZIMConversationType.UNKNOWN.value() and
     * ZIMConversationNotificationStatus.UNKNOWN.value(). lastMessage goes through getGenMessage,
     * so a conversation with no last message sends a Gen message with IsNull set.
     */
    public static ZIMGenConversation getGenConversation(ZIMConversation conversation) {
        if (conversation == null) {
            ZIMGenConversation genConversation = new ZIMGenConversation();
            genConversation.setIsNullFromJava(true);
            return genConversation;
        }

        ZIMGenConversation genConversation = new ZIMGenConversation(
                conversation.conversationID, 
                conversation.conversationName, 
                conversation.conversationAvatarUrl, 
                conversation.type == null ? ZIMConversationType.UNKNOWN.value() : conversation.type.value(), 
                conversation.unreadMessageCount, 
                getGenMessage(conversation.lastMessage), 
                conversation.orderKey, 
                conversation.notificationStatus == null ? ZIMConversationNotificationStatus.UNKNOWN.value() : conversation.notificationStatus.value(),
                conversation.isPinned, 
                false);
        return genConversation;
    }

    /**
     * A null nextMessage becomes a Gen message with IsNull set, which is how a query with no
     * cursor is expressed; count and reverse are copied unchanged.
     */
    public static ZIMGenMessageQueryConfig getMessageQueryConfig(ZIMMessageQueryConfig config) {
        if (config == null) {
            ZIMGenMessageQueryConfig genMessageQueryConfig = new ZIMGenMessageQueryConfig();
            genMessageQueryConfig.setIsNullFromJava(true);
            return genMessageQueryConfig;
        }

        ZIMGenMessageQueryConfig genMessageQueryConfig = new ZIMGenMessageQueryConfig(
                getGenMessage(config.nextMessage),
                config.count,
                config.reverse,
                false);
        return genMessageQueryConfig;
    }
    
    /**
     * Same null handling as the conversation delete config; only the flag for also deleting the
     * server message is carried.
     */
    public static ZIMGenMessageDeleteConfig getGenMessageDeleteConfig(ZIMMessageDeleteConfig config) {
        if (config == null) {
            ZIMGenMessageDeleteConfig genMessageDeleteConfig = new ZIMGenMessageDeleteConfig();
            genMessageDeleteConfig.setIsNullFromJava(true);
            return genMessageDeleteConfig;
        }

        ZIMGenMessageDeleteConfig genMessageDeleteConfig = new ZIMGenMessageDeleteConfig(config.isAlsoDeleteServerMessage,
                false);
        return genMessageDeleteConfig;
    }

    /**
     * Arguments go to the Gen constructor in the order nextFlag, reactionType, count; keep that
     * order if fields are added.
     */
    public static ZIMGenMessageReactionUserQueryConfig getGenMessageReactionUserQueryConfig(ZIMMessageReactionUserQueryConfig config) {
        if (config == null) {
            ZIMGenMessageReactionUserQueryConfig genMessageReactionUserQueryConfig = new ZIMGenMessageReactionUserQueryConfig();
            genMessageReactionUserQueryConfig.setIsNullFromJava(true);
            return genMessageReactionUserQueryConfig;
        }

        ZIMGenMessageReactionUserQueryConfig genMessageReactionUserQueryConfig = new ZIMGenMessageReactionUserQueryConfig(config.nextFlag, config.reactionType, config.count,
                false);
        return genMessageReactionUserQueryConfig;
    }

    /**
     * The message list goes through getZIMMessageList, which drops null-flagged entries, so
     * messageList can be shorter than the Gen list. The conversation type code is mapped through
     * ZIMConversationType's lookup.
     */
    public static ZIMMessageDeletedInfo getZIMMessageDeletedInfo(ZIMGenMessageDeletedInfo genInfo) {
        ZIMMessageDeletedInfo info = new ZIMMessageDeletedInfo();
        info.conversationID = genInfo.getConversationID();
        info.conversationType = ZIMConversationType.getZIMConversationType(genInfo.getConversationType());
        info.isDeleteConversationAllMessage = genInfo.getIsDeleteConversationAllMessage();
        info.messageList = getZIMMessageList(genInfo.getMessageList());
        return info;
    }


    /**
     * getGenPushConfig is called even when pushConfig is null; it then returns a null-marked Gen
     * push config, so the constructor never receives a null reference. The following boolean is
     * true only when the caller supplied a push config. Example: pushConfig null gives a
     * null-marked push config plus false.
     */
    public static ZIMGenMessageRevokeConfig getGenMessageRevokeConfig(ZIMMessageRevokeConfig config) {
        if (config == null) {
            ZIMGenMessageRevokeConfig genMessageRevokeConfig = new ZIMGenMessageRevokeConfig();
            genMessageRevokeConfig.setIsNullFromJava(true);
            return genMessageRevokeConfig;
        }

        ZIMGenMessageRevokeConfig genMessageRevokeConfig = new ZIMGenMessageRevokeConfig(getGenPushConfig(config.pushConfig), config.revokeExtendedData,
                config.pushConfig != null,
                false);
        return genMessageRevokeConfig;
    }

    /**
     * Passes no existing message, so each entry builds a fresh object. Entries with IsNull set or
     * type code -1 come back null and are skipped, so the result can be shorter than the input.
     * Example: three Gen messages where the middle one has IsNull true give a two-element list
     * holding the first and third.
     */
    static ArrayList<ZIMMessage> getZIMMessageList(ArrayList<ZIMGenMessage> genMessageArrayList) {
        ArrayList<ZIMMessage> zimMessageArrayList = new ArrayList<>();
        for (ZIMGenMessage genMessage : genMessageArrayList) {
            ZIMMessage zimMessage = getZIMMessage(null, genMessage);
            if (zimMessage != null) {
                zimMessageArrayList.add(zimMessage);
            }
        }
        return zimMessageArrayList;
    }

    /**
     * Unlike the inbound list converter, nothing is dropped: getGenMessage turns a null entry into
     * an IsNull Gen message, so the output always has the same length as the input.
     */
    public static ArrayList<ZIMGenMessage> zimMessageListToGenMessageList(List<ZIMMessage> messageArrayList) {
        ArrayList<ZIMGenMessage> genMessageArrayList = new ArrayList<>();
        for (ZIMMessage message : messageArrayList) {
            genMessageArrayList.add(getGenMessage(message));
        }
        return genMessageArrayList;
    }

    /**
     * Shortcut for the create path: passing null as the existing message makes the switch build a
     * new subclass instance.
     */
    static ZIMMessage getZIMMessage(ZIMGenMessage genMessage) {
        return getZIMMessage(null, genMessage);
    }

    /**
     * Builds a new ZIMMessage, or updates the one passed in, from a Gen message. With zimMessage
     * null, the switch creates the subclass that matches the type code. With an existing message,
     * its fields are overwritten in place and the same object is returned, so anyone holding it
     * sees the new values. After the switch, the shared fields from ZIMMessage are written for
     * every type.
     */
    static ZIMMessage getZIMMessage(ZIMMessage zimMessage, ZIMGenMessage innerMessage) {

        // The -1 and IsNull checks run before the enum lookup, so those codes never reach
        // ZIMMessageType.getZIMMessageType and no object is built or changed.
        if (innerMessage.getType() == -1 || innerMessage.IsNull){
            return null;
        }

        ZIMMessageType messageType = ZIMMessageType.getZIMMessageType(innerMessage.getType());
        // In the TEXT, BARRAGE, COMMAND and SYSTEM cases, an existing object of another class
        // keeps its content, and only the shared fields after the switch are written to it.
        switch (messageType) {
            case TEXT:
                if (zimMessage == null) {
                    zimMessage = new ZIMTextMessage(innerMessage.getMessage());
                }else if(zimMessage instanceof ZIMTextMessage){
                    //update message
                    ZIMTextMessage textMessage = (ZIMTextMessage)zimMessage;
                    textMessage.message = innerMessage.getMessage();
                }
                break;
            case BARRAGE:
                if (zimMessage == null) {
                    zimMessage = new ZIMBarrageMessage(innerMessage.getMessage());
                }else if(zimMessage instanceof ZIMBarrageMessage){
                    //update message
                    ZIMBarrageMessage barrageMessage = (ZIMBarrageMessage)zimMessage;
                    barrageMessage.message = innerMessage.getMessage();
                }
                break;
            case COMMAND:
                if (zimMessage == null) {
                    // Command content is read from getCommandMessage rather than getMessage,
                    // matching getGenMessage, which writes command content with setCommandMessage.
                    zimMessage = new ZIMCommandMessage(innerMessage.getCommandMessage());
                }else if(zimMessage instanceof ZIMCommandMessage){
                    //update message
                    ZIMCommandMessage commandMessage = (ZIMCommandMessage)zimMessage;
                    commandMessage.message = innerMessage.getCommandMessage();
                }
                break;
            case SYSTEM:
                if (zimMessage == null) {
                    zimMessage = new ZIMSystemMessage(innerMessage.getMessage());
                }else if(zimMessage instanceof ZIMSystemMessage){
                    //update message
                    ZIMSystemMessage systemMessage = (ZIMSystemMessage)zimMessage;
                    systemMessage.message = innerMessage.getMessage();
                }
                break;
            case REVOKE:
                // ZIMRevokeMessage is built without arguments, so all revoke data, on both the
                // create and update paths, comes from setPrivateForRevokeMessage on the next line.
                if (zimMessage == null) {
                    zimMessage = new ZIMRevokeMessage();
                }
                setPrivateForRevokeMessage(innerMessage, (ZIMRevokeMessage) zimMessage);
                break;
            case IMAGE:
                // Only the local path is given to the constructor or setter; everything else for
                // images is written after this if/else, so it applies to new and updated messages
                // alike.
                if (zimMessage == null) {
                    zimMessage = new ZIMImageMessage(innerMessage.getFileLocalPath());
                }else{
                    //update message
                    ZIMImageMessage imageMessage = (ZIMImageMessage)zimMessage;
                    imageMessage.setFileLocalPath(innerMessage.getFileLocalPath());
                }
                // Download URLs and the private media and image fields are set on both paths, so
                // an updated image gets fresh URLs, sizes and dimensions. The two helpers write
                // fields declared on different classes, so their order does not matter.
                ZIMImageMessage imageMessage = (ZIMImageMessage)zimMessage;
                imageMessage.setFileDownloadUrl(innerMessage.getFileUrl());
                imageMessage.setLargeImageDownloadUrl(innerMessage.getLargeImageDownloadUrl());
                imageMessage.setThumbnailDownloadUrl(innerMessage.getThumbnailDownloadUrl());
                setPrivateForMediaMessage(innerMessage, imageMessage);
                setPrivateForImageMessage(innerMessage, imageMessage);
                break;
            case VIDEO:
                if (zimMessage == null) {
                    // The video duration comes from the shared mediaDuration value; getGenMessage
                    // writes it back with setMediaDuration, the same slot that audio uses.
                    zimMessage = new ZIMVideoMessage(innerMessage.getFileLocalPath(), innerMessage.getMediaDuration());
                }else{
                    //update message
                    ZIMVideoMessage videoMessage = (ZIMVideoMessage)zimMessage;
                    videoMessage.setFileLocalPath(innerMessage.getFileLocalPath());
                    videoMessage.setVideoDuration(innerMessage.getMediaDuration());
                }
                // The video adds a first-frame URL and, through setPrivateForVideoMessage, the
                // first-frame local path and size on top of the common media fields.
                ZIMVideoMessage videoMessage = (ZIMVideoMessage) zimMessage;
                videoMessage.setFileDownloadUrl(innerMessage.getFileUrl());
                videoMessage.setVideoFirstFrameDownloadUrl(innerMessage.getVideoFirstFrameDownloadUrl());
                setPrivateForMediaMessage(innerMessage, videoMessage);
                setPrivateForVideoMessage(innerMessage, videoMessage);
                break;
            case AUDIO:
                if (zimMessage == null) {
                    // Audio reads its duration from the same mediaDuration value as video and
                    // needs no type-specific reflection beyond the common media fields.
                    zimMessage = new ZIMAudioMessage(innerMessage.getFileLocalPath(), innerMessage.getMediaDuration());
                }else{
                    //update message
                    ZIMAudioMessage audioMessage = (ZIMAudioMessage)zimMessage;
                    audioMessage.setFileLocalPath(innerMessage.getFileLocalPath());
                    audioMessage.setAudioDuration(innerMessage.getMediaDuration());
                }
                ZIMAudioMessage audioMessage = (ZIMAudioMessage)zimMessage;
                audioMessage.setFileDownloadUrl(innerMessage.getFileUrl());
                setPrivateForMediaMessage(innerMessage, audioMessage);
                break;
            case FILE:
                // A file message carries only the local path, the download URL and the common
                // media fields: file UID, name and size.
                if (zimMessage == null) {
                    zimMessage = new ZIMFileMessage(innerMessage.getFileLocalPath());
                }else{
                    //update message
                    ZIMFileMessage fileMessage = (ZIMFileMessage)zimMessage;
                    fileMessage.setFileLocalPath(innerMessage.getFileLocalPath());
                }
                ZIMFileMessage fileMessage = (ZIMFileMessage)zimMessage;
                fileMessage.setFileDownloadUrl(innerMessage.getFileUrl());
                setPrivateForMediaMessage(innerMessage, fileMessage);
                break;
            case CUSTOM:
                // Both the text and the subtype come from the Gen message on either path; the
                // subtype is copied as is.
                if (zimMessage == null) {
                    zimMessage = new ZIMCustomMessage(innerMessage.getMessage(), innerMessage.getSubType());
                }else{
                    //update message
                    ZIMCustomMessage customMessage = (ZIMCustomMessage)zimMessage;
                    customMessage.message = innerMessage.getMessage();
                    customMessage.subType = innerMessage.getSubType();
                }
                // searchedContent is set after the if/else, so both new and updated custom
                // messages take it.
                ZIMCustomMessage customMessage = (ZIMCustomMessage)zimMessage;
                customMessage.searchedContent = innerMessage.getSearchedContent();
                break;
            // UNKNOWN always builds a new plain ZIMMessage, even when an existing object was
            // passed, so the update path returns a different object than the caller's.
            case UNKNOWN:
                zimMessage = new ZIMMessage(ZIMMessageType.getZIMMessageType(innerMessage.getType()));
                break;
            // Any other type code leaves zimMessage as it was passed in.
            default:
                break;
        }

        // The shared fields are private on ZIMMessage, so reflection writes them against
        // ZIMMessage.class. getDeclaredField does not search superclasses, so passing the
        // subclass's Class would fail for these names. A misspelled field name only logs an error
        // and leaves that field unchanged.
        setPrivateParam(zimMessage, "messageID", innerMessage.getMessageID(), ZIMMessage.class);
        // The stored type comes from the same code that chose the subclass, so getType() agrees
        // with the object's class.
        setPrivateParam(zimMessage, "type", ZIMMessageType.getZIMMessageType(innerMessage.getType()), ZIMMessage.class);
        setPrivateParam(zimMessage, "senderUserID", innerMessage.getSenderUserId(), ZIMMessage.class);
        setPrivateParam(zimMessage, "timestamp", innerMessage.getTimestamp(), ZIMMessage.class);
        setPrivateParam(zimMessage, "localMessageID", innerMessage.getLocalMessageId(), ZIMMessage.class);
        setPrivateParam(zimMessage, "conversationID", innerMessage.getConversationID(), ZIMMessage.class);
        setPrivateParam(zimMessage, "conversationSeq", innerMessage.getConversationSeq(), ZIMMessage.class);
        // Conversation type, direction, sent status and receipt status are stored as enums from
        // their lookup methods, not as raw ints.
        setPrivateParam(zimMessage, "conversationType", ZIMConversationType.getZIMConversationType(innerMessage.getConversationType()), ZIMMessage.class);
        setPrivateParam(zimMessage, "orderKey", innerMessage.getOrderKey(), ZIMMessage.class);
        setPrivateParam(zimMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(innerMessage.getDirection()), ZIMMessage.class);
        setPrivateParam(zimMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(innerMessage.getSentStatus()), ZIMMessage.class);
        setPrivateParam(zimMessage, "receiptStatus", ZIMMessageReceiptStatus.getZIMMessageReceiptStatus(innerMessage.getReceiptStatus()), ZIMMessage.class);

        // These two fields are public, so they are assigned directly without reflection.
        zimMessage.localExtendedData = innerMessage.getLocalExtendedData();
        zimMessage.extendedData = innerMessage.getExtendedData();

        // The Gen getter getIsUserInsert feeds the private field named isUserInserted; the names
        // differ, so match them by hand when editing.
        setPrivateParam(zimMessage, "isUserInserted", innerMessage.getIsUserInsert(), ZIMMessage.class);
        setPrivateParam(zimMessage, "isBroadcastMessage", innerMessage.getIsBroadcastMessage(), ZIMMessage.class);

        // Reactions are replaced with a freshly converted list on every call, including updates,
        // so an existing message never keeps stale reactions.
        setPrivateParam(zimMessage, "reactions", getZIMMessageReactionList(innerMessage.getReactions()), ZIMMessage.class);

        return zimMessage;
    }

    /**
     * Sends the VoIP handle type as its int value together with the handle value and the has-video
     * flag; a null config becomes an empty null-marked Gen config.
     */
    public static ZIMGenVoIPConfig getGenVoIPConfig(ZIMVoIPConfig voIPConfig ) {
        if(voIPConfig == null){
            ZIMGenVoIPConfig genVoIPConfig = new ZIMGenVoIPConfig();
            genVoIPConfig.setIsNullFromJava(true);
            return genVoIPConfig;
        }
        return new ZIMGenVoIPConfig(voIPConfig.iOSVoIPHandleType.value(), voIPConfig.iOSVoIPHandleValue, voIPConfig.iOSVoIPHasVideo, false);
    }

    /**
     * Unlike most outbound converters, a null send config returns a plain new Gen config with no
     * null marker. Offline push is enabled exactly when a push config is present. A null priority
     * is sent as UNKNOWN and the receipt flag is copied. Example: pushConfig null, priority null
     * and hasReceipt true give offline push false, priority ZIMMessagePriority.UNKNOWN.value() and
     * read receipt true.
     */
    public static ZIMGenMessageSendConfig sendConfigToGenSendConfig(ZIMMessageSendConfig messageSendConfig) {
        if (messageSendConfig == null) {
            return new ZIMGenMessageSendConfig();
        }

        ZIMGenMessageSendConfig config = new ZIMGenMessageSendConfig();
        // The push config is attached only when present; otherwise setPushConfig is not called and
        // the Gen config keeps whatever its constructor set.
        if (messageSendConfig.pushConfig != null) {
            config.setPushConfig(getGenPushConfig(messageSendConfig.pushConfig));
            config.setEnableOfflinePush(true);
        } else {
            config.setEnableOfflinePush(false);
        }
        config.setPriority(messageSendConfig.priority == null ? ZIMMessagePriority.UNKNOWN.value() : messageSendConfig.priority.value());
        config.setHasReadReceipt(messageSendConfig.hasReceipt);
        return config;
    }

    /**
     * These fields are declared on ZIMImageMessage itself, so that Class is passed. There are
     * width and height pairs for the original image, the large image and the thumbnail, plus local
     * paths for the large image and thumbnail.
     */
    private static void setPrivateForImageMessage(ZIMGenMessage innerMessage, ZIMImageMessage imageMessage) {
        setPrivateParam(imageMessage, "thumbnailLocalPath", innerMessage.getThumbnailLocalPath(), ZIMImageMessage.class);
        setPrivateParam(imageMessage, "largeImageLocalPath", innerMessage.getLargeImageLocalPath(), ZIMImageMessage.class);
        setPrivateParam(imageMessage, "originalImageWidth", innerMessage.getOriginalImageWidth(), ZIMImageMessage.class);
        setPrivateParam(imageMessage, "originalImageHeight", innerMessage.getOriginalImageHeight(), ZIMImageMessage.class);
        setPrivateParam(imageMessage, "largeImageWidth", innerMessage.getLargeImageWidth(), ZIMImageMessage.class);
        setPrivateParam(imageMessage, "largeImageHeight", innerMessage.getLargeImageHeight(), ZIMImageMessage.class);
        setPrivateParam(imageMessage, "thumbnailWidth", innerMessage.getThumbnailWidth(), ZIMImageMessage.class);
        setPrivateParam(imageMessage, "thumbnailHeight", innerMessage.getThumbnailHeight(), ZIMImageMessage.class);
    }

    /**
     * Writes the first-frame local path and size, declared on ZIMVideoMessage; the first-frame
     * download URL is set through a public setter by the caller.
     */
    private static void setPrivateForVideoMessage(ZIMGenMessage innerMessage, ZIMVideoMessage videoMessage) {
        setPrivateParam(videoMessage, "videoFirstFrameLocalPath", innerMessage.getVideoFirstFrameLocalPath(), ZIMVideoMessage.class);
        setPrivateParam(videoMessage, "videoFirstFrameWidth", innerMessage.getVideoFirstFrameWidth(), ZIMVideoMessage.class);
        setPrivateParam(videoMessage, "videoFirstFrameHeight", innerMessage.getVideoFirstFrameHeight(), ZIMVideoMessage.class);
    }

    /**
     * File UID, name and size are declared on ZIMMediaMessage, the common parent handled here for
     * image, video, audio and file messages, so reflection must target that class.
     */
    private static void setPrivateForMediaMessage(ZIMGenMessage innerMessage, ZIMMediaMessage zimMediaMessage) {
        setPrivateParam(zimMediaMessage, "fileUID", innerMessage.getFileUid(), ZIMMediaMessage.class);
        setPrivateParam(zimMediaMessage, "fileName", innerMessage.getFileName(), ZIMMediaMessage.class);
        setPrivateParam(zimMediaMessage, "fileSize", innerMessage.getFileSize(), ZIMMediaMessage.class);
    }

    /**
     * The revoke type, revoke status and original message type are converted to enums before
     * storing. The Gen getter getOriginalTextMessage feeds the field named
     * originalTextMessageContent.
     */
    private static void setPrivateForRevokeMessage(ZIMGenMessage innerMessage, ZIMRevokeMessage zimRevokeMessage) {
        setPrivateParam(zimRevokeMessage, "revokeType", ZIMRevokeType.getZIMRevokeType(innerMessage.getRevokeType()), ZIMRevokeMessage.class);
        setPrivateParam(zimRevokeMessage, "revokeStatus", ZIMMessageRevokeStatus.getZIMMessageRevokeStatus(innerMessage.getRevokeStatus()), ZIMRevokeMessage.class);
        setPrivateParam(zimRevokeMessage, "revokeTimestamp", innerMessage.getRevokeTimestamp(), ZIMRevokeMessage.class);
        setPrivateParam(zimRevokeMessage, "operatedUserID", innerMessage.getOperatedUserId(), ZIMRevokeMessage.class);
        setPrivateParam(zimRevokeMessage, "originalMessageType", ZIMMessageType.getZIMMessageType(innerMessage.getOriginalMessageType()), ZIMRevokeMessage.class);
        setPrivateParam(zimRevokeMessage, "originalTextMessageContent", innerMessage.getOriginalTextMessage(), ZIMRevokeMessage.class);
        setPrivateParam(zimRevokeMessage, "revokeExtendedData", innerMessage.getRevokeExtendedData(), ZIMRevokeMessage.class);
    }

    /**
     * Always returns a new Gen message, never null. A null input gives one with IsNull true and
     * nothing else set. Otherwise the shared fields are written first, with null enum values sent
     * as UNKNOWN. Type-specific fields are then chosen by an instanceof chain in which the first
     * match wins.
     */
    public static ZIMGenMessage getGenMessage(ZIMMessage zimMessage) {
        ZIMGenMessage genMessage = new ZIMGenMessage();
        if (zimMessage == null) {
            genMessage.setIsNull(true);
            return genMessage;
        }
        genMessage.setIsNull(false);
        genMessage.setOrderKey(zimMessage.getOrderKey());
        genMessage.setConversationID(zimMessage.getConversationID());
        // Null enum getters map to each enum's UNKNOWN value, so a message built without a type is
        // still sent with a valid int code.
        genMessage.setType(zimMessage.getType() == null ? ZIMMessageType.UNKNOWN.value() : zimMessage.getType().value());
        genMessage.setMessageID(zimMessage.getMessageID());
        genMessage.setConversationSeq(zimMessage.getConversationSeq());
        genMessage.setSenderUserId(zimMessage.getSenderUserID());
        genMessage.setTimestamp(zimMessage.getTimestamp());
        genMessage.setLocalMessageId(zimMessage.getLocalMessageID());
        genMessage.setConversationType(zimMessage.getConversationType() == null ? ZIMConversationType.UNKNOWN.value() : zimMessage.getConversationType().value());
        genMessage.setDirection(zimMessage.getDirection() == null ? ZIMMessageDirection.UNKNOWN.value() : zimMessage.getDirection().value());
        genMessage.setSentStatus(zimMessage.getSentStatus() == null ? ZIMMessageSentStatus.UNKNOWN.value() : zimMessage.getSentStatus().value());
        genMessage.setReceiptStatus(zimMessage.getReceiptStatus() == null ? ZIMMessageReceiptStatus.UNKNOWN.value() : zimMessage.getReceiptStatus().value());
        genMessage.setIsUserInsert(zimMessage.isUserInserted());
        genMessage.setIsBroadcastMessage(zimMessage.isBroadcastMessage());

        genMessage.setExtendedData(zimMessage.extendedData);
        genMessage.setLocalExtendedData(zimMessage.localExtendedData);

        // Text, system and barrage content all go into the same message slot, which getZIMMessage
        // reads back by type code; the chain order among these classes decides which cast runs.
        if (zimMessage instanceof ZIMTextMessage) {
            genMessage.setMessage(((ZIMTextMessage) zimMessage).message);
        } else if (zimMessage instanceof ZIMSystemMessage) {
            genMessage.setMessage(((ZIMSystemMessage) zimMessage).message);
        } else if (zimMessage instanceof ZIMBarrageMessage) {
            genMessage.setMessage(((ZIMBarrageMessage) zimMessage).message);
        } else if (zimMessage instanceof ZIMRevokeMessage) {
            // Null revoke status, revoke type and original message type are each sent as UNKNOWN.
            // The revoke extended data, timestamp, operator and original text are copied.
            ZIMRevokeMessage revokeMessage = (ZIMRevokeMessage) zimMessage;
            genMessage.setRevokeStatus(revokeMessage.getRevokeStatus() == null ? ZIMMessageRevokeStatus.UNKNOWN.value() : revokeMessage.getRevokeStatus().value());
            genMessage.setRevokeType(revokeMessage.getRevokeType() == null ? ZIMRevokeType.UNKNOWN.value() : revokeMessage.getRevokeType().value());
            genMessage.setRevokeExtendedData(revokeMessage.getRevokeExtendedData());
            genMessage.setRevokeTimestamp(revokeMessage.getRevokeTimestamp());
            genMessage.setOperatedUserId(revokeMessage.getOperatedUserID());
            genMessage.setOriginalMessageType(revokeMessage.getOriginalMessageType() == null ? ZIMMessageType.UNKNOWN.value() : revokeMessage.getOriginalMessageType().value());
            genMessage.setOriginalTextMessage(revokeMessage.getOriginalTextMessageContent());
        } else if (zimMessage instanceof ZIMCommandMessage) {
            // Command content uses its own slot, setCommandMessage, which getZIMMessage's COMMAND
            // branch reads back with getCommandMessage.
            genMessage.setCommandMessage(((ZIMCommandMessage) zimMessage).message);
                
        }else if(zimMessage instanceof ZIMMediaMessage) {
            // The common file fields are written first for every media subclass, then the image,
            // video or audio branch adds its own fields.
            ZIMMediaMessage mediaMessage = (ZIMMediaMessage)zimMessage;
            genMessage.setFileLocalPath(mediaMessage.getFileLocalPath());
            genMessage.setFileUid(mediaMessage.getFileUID());
            genMessage.setFileUrl(mediaMessage.getFileDownloadUrl());
            genMessage.setFileName(mediaMessage.getFileName());
            genMessage.setFileSize(mediaMessage.getFileSize());
            if (zimMessage instanceof ZIMImageMessage) {
                // Images send the download URL, local path and size for both the large image and
                // the thumbnail, but only the dimensions for the original image.
                ZIMImageMessage imageMessage = (ZIMImageMessage) zimMessage;
                genMessage.setLargeImageDownloadUrl(imageMessage.getLargeImageDownloadUrl());
                genMessage.setLargeImageLocalPath(imageMessage.getLargeImageLocalPath());
                genMessage.setLargeImageHeight(imageMessage.getLargeImageHeight());
                genMessage.setLargeImageWidth(imageMessage.getLargeImageWidth());
                genMessage.setThumbnailDownloadUrl(imageMessage.getThumbnailDownloadUrl());
                genMessage.setThumbnailLocalPath(imageMessage.getThumbnailLocalPath());
                genMessage.setThumbnailHeight(imageMessage.getThumbnailHeight());
                genMessage.setThumbnailWidth(imageMessage.getThumbnailWidth());
                genMessage.setOriginalImageWidth(imageMessage.getOriginalImageWidth());
                genMessage.setOriginalImageHeight(imageMessage.getOriginalImageHeight());
            } else if (zimMessage instanceof ZIMVideoMessage) {
                // The video duration shares the mediaDuration slot with audio; the first-frame
                // path, URL and dimensions follow.
                ZIMVideoMessage videoMessage = (ZIMVideoMessage) zimMessage;
                genMessage.setMediaDuration(videoMessage.getVideoDuration());
                genMessage.setVideoFirstFrameLocalPath(videoMessage.getVideoFirstFrameLocalPath());
                genMessage.setVideoFirstFrameDownloadUrl(videoMessage.getVideoFirstFrameDownloadUrl());
                genMessage.setVideoFirstFrameWidth(videoMessage.getVideoFirstFrameWidth());
                genMessage.setVideoFirstFrameHeight(videoMessage.getVideoFirstFrameHeight());
            } else if (zimMessage instanceof ZIMAudioMessage) {
                // Audio writes its duration into the shared mediaDuration slot; file messages add
                // nothing beyond the common media fields written above.
                genMessage.setMediaDuration(((ZIMAudioMessage) zimMessage).getAudioDuration());
            } else if (zimMessage instanceof ZIMFileMessage) {

            }
        }else if(zimMessage instanceof ZIMCustomMessage){
            // Custom messages send the subtype, searchedContent and their text in the shared
            // message slot, which getZIMMessage's CUSTOM branch reads back.
            ZIMCustomMessage customMessage = (ZIMCustomMessage)zimMessage;
            genMessage.setSubType(customMessage.subType);
            genMessage.setSearchedContent(customMessage.searchedContent);
            genMessage.setMessage(customMessage.message);
        }
        return genMessage;
    }

    /**
     * One receipt info per Gen entry, in input order.
     */
    static ArrayList<ZIMMessageReceiptInfo> getMessageReceiptInfos(ArrayList<ZIMGenMessageReceiptInfo> genMessageReceiptInfos){
       ArrayList<ZIMMessageReceiptInfo> zimReceiptInfoArrayList = new ArrayList<>();
       for (ZIMGenMessageReceiptInfo receiptInfo :genMessageReceiptInfos){
           zimReceiptInfoArrayList.add(getMessageReceiptInfo(receiptInfo));
       }
       return zimReceiptInfoArrayList;
    }

    /**
     * Status and conversation type go through their enum lookups; the read and unread member
     * counts and the self-operated flag are copied unchanged.
     */
    static ZIMMessageReceiptInfo getMessageReceiptInfo(ZIMGenMessageReceiptInfo genMessageReceiptInfo) {
        ZIMMessageReceiptInfo messageReceiptInfo = new ZIMMessageReceiptInfo();
        messageReceiptInfo.messageID = genMessageReceiptInfo.MessageId;
        messageReceiptInfo.conversationID = genMessageReceiptInfo.getConversationID();
        messageReceiptInfo.status = ZIMMessageReceiptStatus.getZIMMessageReceiptStatus(genMessageReceiptInfo.getStatus());
        messageReceiptInfo.readMemberCount = genMessageReceiptInfo.ReadMemberCount;
        messageReceiptInfo.conversationType = ZIMConversationType.getZIMConversationType(genMessageReceiptInfo.ConversationType);
        messageReceiptInfo.unreadMemberCount = genMessageReceiptInfo.getUnreadMemberCount();
        messageReceiptInfo.isSelfOperated = genMessageReceiptInfo.getIsSelfOperated();
        return messageReceiptInfo;
    }

    /**
     * One reaction per Gen entry, in input order; getZIMMessage uses this to refresh a message's
     * reactions.
     */
    static ArrayList<ZIMMessageReaction> getZIMMessageReactionList(ArrayList<ZIMGenMessageReaction> genMessageReactions){
        ArrayList<ZIMMessageReaction> zimMessageReactions = new ArrayList<>();
        for (ZIMGenMessageReaction reaction:genMessageReactions){
            zimMessageReactions.add(getZIMMessageReaction(reaction));
        }
        return zimMessageReactions;
    }

    /**
     * The reaction type, message ID, conversation ID and total count are copied. The conversation
     * type is mapped through its enum lookup, the user list is converted with
     * getZIMMessageReactionUserList, and isSelfIncluded comes from getSelfIncluded.
     */
    static ZIMMessageReaction getZIMMessageReaction(ZIMGenMessageReaction genMessageReaction){
        ZIMMessageReaction messageReaction = new ZIMMessageReaction();
        messageReaction.reactionType = genMessageReaction.ReactionType;
        messageReaction.messageID = genMessageReaction.MessageID;
        messageReaction.conversationID = genMessageReaction.ConversationID;
        messageReaction.totalCount = genMessageReaction.TotalCount;
        messageReaction.conversationType = ZIMConversationType.getZIMConversationType(genMessageReaction.ConversationType);
        messageReaction.userList = getZIMMessageReactionUserList(genMessageReaction.getUserInfos());
        messageReaction.isSelfIncluded = genMessageReaction.getSelfIncluded();
        return  messageReaction;
    }

    static ArrayList<ZIMMessageReactionUserInfo> getZIMMessageReactionUserList(ArrayList<ZIMGenMessageReactionUserInfo> genUserInfos){
        ArrayList<ZIMMessageReactionUserInfo> zimUserInfos = new ArrayList<>();
        for (ZIMGenMessageReactionUserInfo userInfo:genUserInfos){
            zimUserInfos.add(getZIMMessageReactionUserInfo(userInfo));
        }
        return zimUserInfos;
    }

    /**
     * Only the user ID is carried over; the entity gets no other user data here.
     */
    static ZIMMessageReactionUserInfo getZIMMessageReactionUserInfo(ZIMGenMessageReactionUserInfo genUserInfo){
        ZIMMessageReactionUserInfo userInfo = new ZIMMessageReactionUserInfo();
        userInfo.userID = genUserInfo.UserID;
        return userInfo;
    }

    /**
     * The integer error code is mapped through ZIMErrorCode's lookup, and the message text is
     * copied.
     */
    static ZIMError getZimError(ZIMGenError genError) {
        ZIMError zimError = new ZIMError();
        zimError.code = ZIMErrorCode.getZIMErrorCode(genError.getErrorCode());
        zimError.message = genError.getMessage();
        return zimError;
    }

    /**
     * Uses the ZIMGenUserInfo overload of getUserInfo, chosen at compile time by the element type.
     */
    static ArrayList<ZIMUserInfo> getUserInfoList(ArrayList<ZIMGenUserInfo> genUserInfos){
        ArrayList<ZIMUserInfo> userInfoList = new ArrayList<>();
        for (ZIMGenUserInfo genUserInfo :genUserInfos){
            userInfoList.add(getUserInfo(genUserInfo));
        }
        return userInfoList;
    }

    /**
     * One error user info per Gen entry, in input order.
     */
    static ArrayList<ZIMErrorUserInfo> getErrorUserInfoList(ArrayList<ZIMGenErrorUserInfo> genErrorUserInfos) {
        ArrayList<ZIMErrorUserInfo> errorUserInfoList = new ArrayList<>();
        for (ZIMGenErrorUserInfo genErrorUserInfo : genErrorUserInfos){
            errorUserInfoList.add(getErrorUserInfo(genErrorUserInfo));
        }
        return errorUserInfoList;
    }

    /**
     * Keeps the failing user's ID and the reason value as given.
     */
    static ZIMErrorUserInfo getErrorUserInfo(ZIMGenErrorUserInfo genErrorUserInfo){
        ZIMErrorUserInfo errorUserInfo = new ZIMErrorUserInfo();
        errorUserInfo.userID = genErrorUserInfo.UserId;
        errorUserInfo.reason = genErrorUserInfo.getReason();
        return errorUserInfo;
    }

    /**
     * The element type ZIMGenFullUserInfo selects the full-info overload of getUserInfo, which
     * returns ZIMUserFullInfo.
     */
    static ArrayList<ZIMUserFullInfo> getFullUserInfoList(ArrayList<ZIMGenFullUserInfo> genFullUserInfos){
        ArrayList<ZIMUserFullInfo> fullUserInfos = new ArrayList<>();
        for (ZIMGenFullUserInfo genFullUserInfo :genFullUserInfos){
            fullUserInfos.add(getUserInfo(genFullUserInfo));
        }
        return fullUserInfos;
    }

    /**
     * Full-info overload: it converts the nested base user through the other overload, then adds
     * the avatar URL and extended data.
     */
    static ZIMUserFullInfo getUserInfo(ZIMGenFullUserInfo genUserInfo){
        ZIMUserFullInfo userInfo = new ZIMUserFullInfo();
        userInfo.baseInfo = getUserInfo(genUserInfo.BaseInfo);
        userInfo.userAvatarUrl = genUserInfo.UserAvatarUrl;
        userInfo.extendedData = genUserInfo.getExtendedData();
        return userInfo;
    }

    /**
     * The user name is read from a field and the ID through a getter; both are copied unchanged.
     */
    static ZIMUserInfo getUserInfo(ZIMGenUserInfo genUserInfo){
        ZIMUserInfo userInfo = new ZIMUserInfo();
        userInfo.userName = genUserInfo.UserName;
        userInfo.userID = genUserInfo.getUserID();
        return userInfo;
    }

    /**
     * One operated info per Gen entry, in input order.
     */
    static ArrayList<ZIMRoomMemberAttributesOperatedInfo> getRoomMemberAttributesOperatedInfoList(ArrayList<ZIMGenRoomMemberAttributesOperatedInfo> genInfos) {
        ArrayList<ZIMRoomMemberAttributesOperatedInfo> infos = new ArrayList<>();
        for (ZIMGenRoomMemberAttributesOperatedInfo genInfo :genInfos){
            infos.add(getRoomMemberAttributesOperatedInfo(genInfo));
        }
        return infos;
    }

    /**
     * One member attributes info per Gen entry, in input order.
     */
    static ArrayList<ZIMRoomMemberAttributesInfo> getRoomMemberAttributesInfoList(ArrayList<ZIMGenRoomMemberAttributesInfo> genInfos) {
        ArrayList<ZIMRoomMemberAttributesInfo> infos = new ArrayList<>();
        for (ZIMGenRoomMemberAttributesInfo genInfo :genInfos){
            infos.add(getRoomMemberAttributesInfo(genInfo));
        }
        return infos;
    }

    /**
     * Only the operating user's ID is carried over.
     */
    static ZIMRoomOperatedInfo getRoomOperatedInfo(ZIMGenRoomOperatedInfo genInfo) {
        ZIMRoomOperatedInfo info = new ZIMRoomOperatedInfo();
        info.userID = genInfo.UserId;
        return info;
    }

    /**
     * One update info per Gen entry, in input order.
     */
    static ArrayList<ZIMRoomMemberAttributesUpdateInfo> getRoomMemberAttributesUpdateInfos(ArrayList<ZIMGenRoomMemberAttributesUpdateInfo> genInfos) {
        ArrayList<ZIMRoomMemberAttributesUpdateInfo> infos = new ArrayList<ZIMRoomMemberAttributesUpdateInfo>();
        for (ZIMGenRoomMemberAttributesUpdateInfo info : genInfos){
            infos.add(getRoomMemberAttributesUpdateInfo(info));
        }
        return infos;
    }

    /**
     * One update info per Gen entry, in input order.
     */
    static ArrayList<ZIMRoomAttributesUpdateInfo> getRoomAttributesUpdateInfos(ArrayList<ZIMGenRoomAttributesUpdateInfo> genInfos) {
        ArrayList<ZIMRoomAttributesUpdateInfo> infos = new ArrayList<ZIMRoomAttributesUpdateInfo>();
        for (ZIMGenRoomAttributesUpdateInfo info : genInfos){
            infos.add(getRoomAttributesUpdateInfo(info));
        }
        return infos;
    }

    /**
     * Wraps the converted member attributes; no action or other field is set here.
     */
    static ZIMRoomMemberAttributesUpdateInfo getRoomMemberAttributesUpdateInfo(ZIMGenRoomMemberAttributesUpdateInfo genInfo) {
        ZIMRoomMemberAttributesUpdateInfo info = new ZIMRoomMemberAttributesUpdateInfo();
        info.attributesInfo = getRoomMemberAttributesInfo(genInfo.Attributes);
        return info;
    }

    /**
     * The attributes reference is assigned, not copied, and the action code goes through
     * ZIMRoomAttributesUpdateAction's lookup.
     */
    static ZIMRoomAttributesUpdateInfo getRoomAttributesUpdateInfo(ZIMGenRoomAttributesUpdateInfo genInfo) {
        ZIMRoomAttributesUpdateInfo info = new ZIMRoomAttributesUpdateInfo();
        info.roomAttributes = genInfo.RoomAttributes;
        info.action = ZIMRoomAttributesUpdateAction.getZIMRoomAttributesUpdateAction(genInfo.Action);
        return info;
    }

    /**
     * errorKeys is assigned by reference, so the entity and the Gen object share the same
     * collection.
     */
    static ZIMRoomMemberAttributesOperatedInfo getRoomMemberAttributesOperatedInfo(ZIMGenRoomMemberAttributesOperatedInfo genInfo) {
        ZIMRoomMemberAttributesOperatedInfo info = new ZIMRoomMemberAttributesOperatedInfo();
        info.attributesInfo = getRoomMemberAttributesInfo(genInfo.AttributesInfo);
        info.errorKeys = genInfo.ErrorKeys;
        return info;
    }

    /**
     * The attributes collection is shared by reference with the Gen object, and the user ID is
     * copied.
     */
    static ZIMRoomMemberAttributesInfo getRoomMemberAttributesInfo(ZIMGenRoomMemberAttributesInfo genInfo) {
        ZIMRoomMemberAttributesInfo memberAttributesInfo = new ZIMRoomMemberAttributesInfo();
        memberAttributesInfo.attributes = genInfo.Attributes;
        memberAttributesInfo.userID = genInfo.UserId;
        return memberAttributesInfo;
    }

    /**
     * A null config returns a plain new Gen config with no null marker. Otherwise the room
     * attributes reference and the destroy delay time are assigned directly to public fields.
     */
    public static ZIMGenRoomAdvancedConfig roomAdvancedConfigToGenRoomAdvancedConfig(ZIMRoomAdvancedConfig config) {
        if (config == null){
            return new ZIMGenRoomAdvancedConfig();
        }
        ZIMGenRoomAdvancedConfig genConfig = new ZIMGenRoomAdvancedConfig();
        genConfig.RoomAttributes = config.roomAttributes;
        genConfig.RoomDestroyDelayTime = config.roomDestroyDelayTime;
        return genConfig;
    }

    /**
     * The arguments go in the order isForce, isDeleteAfterOwnerLeft, isUpdateOwner; the batch
     * operation converter uses the same order.
     */
    public static ZIMGenRoomAttributesSetConfig roomAttributesSetConfigToGenRoomAttributesSetConfig(ZIMRoomAttributesSetConfig config) {
        if(config == null){
            ZIMGenRoomAttributesSetConfig genRoomAttributesSetConfig = new ZIMGenRoomAttributesSetConfig();
            genRoomAttributesSetConfig.setIsNullFromJava(true);
            return genRoomAttributesSetConfig;
        }
        return new ZIMGenRoomAttributesSetConfig(config.isForce, config.isDeleteAfterOwnerLeft, config.isUpdateOwner, false);
    }

    /**
     * Only isDeleteAfterOwnerLeft is carried; a null config becomes an empty null-marked Gen
     * config.
     */
    public static ZIMGenRoomMemberAttributesSetConfig roomMemberAttributesSetConfigToGenRoomMemberAttributesSetConfig(ZIMRoomMemberAttributesSetConfig config) {
        if(config == null){
            ZIMGenRoomMemberAttributesSetConfig genRoomMemberAttributesSetConfig = new ZIMGenRoomMemberAttributesSetConfig();
            genRoomMemberAttributesSetConfig.setIsNullFromJava(true);
            return genRoomMemberAttributesSetConfig;
        }
        return new ZIMGenRoomMemberAttributesSetConfig(config.isDeleteAfterOwnerLeft, false);
    }

    /**
     * Only isForce is carried for deletes.
     */
    public static ZIMGenRoomAttributesDeleteConfig roomAttributesDeleteConfigToGenRoomAttributesDeleteConfig(ZIMRoomAttributesDeleteConfig config) {
        if(config == null){
            ZIMGenRoomAttributesDeleteConfig genRoomAttributesDeleteConfig = new ZIMGenRoomAttributesDeleteConfig();
            genRoomAttributesDeleteConfig.setIsNullFromJava(true);
            return genRoomAttributesDeleteConfig;
        }
        return new ZIMGenRoomAttributesDeleteConfig(config.isForce, false);
    }

    /**
     * Same three flags, in the same order, as the attributes set config.
     */
    public static ZIMGenRoomAttributesBatchOperationConfig roomAttributesBatchOperationConfigToGenRoomAttributesBatchOperationConfig(ZIMRoomAttributesBatchOperationConfig config) {
        if(config == null){
            ZIMGenRoomAttributesBatchOperationConfig genRoomAttributesBatchOperationConfig = new ZIMGenRoomAttributesBatchOperationConfig();
            genRoomAttributesBatchOperationConfig.setIsNullFromJava(true);
            return genRoomAttributesBatchOperationConfig;
        }
        return new ZIMGenRoomAttributesBatchOperationConfig(config.isForce, config.isDeleteAfterOwnerLeft, config.isUpdateOwner, false);
    }

    /**
     * memberRole is copied as a raw value with no enum mapping. The operated user's details are
     * converted separately with getGroupMemberInfo.
     */
    static ZIMGroupOperatedInfo getGroupOperatedInfo(ZIMGenGroupOperatedInfo genInfo) {
        ZIMGroupOperatedInfo info = new ZIMGroupOperatedInfo();
        info.memberNickname = genInfo.MemberNickName;
        info.userID = genInfo.UserId;
        info.userName = genInfo.UserName;
        info.memberRole = genInfo.MemberRole;
        info.operatedUserInfo = getGroupMemberInfo(genInfo.OperatedUserInfo);
        return info;
    }

    /**
     * The arguments go in the order count then nextFlag, the reverse of the room member and group
     * member query configs; check the order when editing.
     */
    public static ZIMGenGroupMessageReceiptMemberQueryConfig getGroupMessageReceiptMemberQueryConfig(ZIMGroupMessageReceiptMemberQueryConfig config) {
        if(config == null){
            ZIMGenGroupMessageReceiptMemberQueryConfig genGroupMessageReceiptMemberQueryConfig = new ZIMGenGroupMessageReceiptMemberQueryConfig();
            genGroupMessageReceiptMemberQueryConfig.setIsNullFromJava(true);
            return genGroupMessageReceiptMemberQueryConfig;
        }
        return new ZIMGenGroupMessageReceiptMemberQueryConfig(config.count, config.nextFlag, false);
    }

    /**
     * Carries count, nextFlag, keywords and the two flags that widen the match to member user
     * names and nicknames.
     */
    public static ZIMGenGroupSearchConfig getGroupSearchConfig(ZIMGroupSearchConfig config) {
        if(config == null){
            ZIMGenGroupSearchConfig genGroupSearchConfig = new ZIMGenGroupSearchConfig();
            genGroupSearchConfig.setIsNullFromJava(true);
            return genGroupSearchConfig;
        }
        ZIMGenGroupSearchConfig genGroupSearchConfig = new ZIMGenGroupSearchConfig(config.count, 
            config.nextFlag, 
            config.keywords, 
            config.isAlsoMatchGroupMemberUserName, 
            config.isAlsoMatchGroupMemberNickname, 
            false);
        return genGroupSearchConfig;
    }

    /**
     * Like the group search config but with only the nickname-match flag.
     */
    public static ZIMGenGroupMemberSearchConfig getGroupMemberSearchConfig(ZIMGroupMemberSearchConfig config) {
        if(config == null){
            ZIMGenGroupMemberSearchConfig genGroupMemberSearchConfig = new ZIMGenGroupMemberSearchConfig();
            genGroupMemberSearchConfig.setIsNullFromJava(true);
            return genGroupMemberSearchConfig;
        }
        ZIMGenGroupMemberSearchConfig genGroupMemberSearchConfig = new ZIMGenGroupMemberSearchConfig(config.count, 
            config.nextFlag, 
            config.keywords, 
            config.isAlsoMatchGroupMemberNickname, 
            false);
        return genGroupMemberSearchConfig;
    }

    /**
     * One search info per Gen entry, in input order.
     */
    static ArrayList<ZIMGroupSearchInfo> getGroupSearchInfos(ArrayList<ZIMGenGroupSearchInfo> genGroupSearchInfos) {
        ArrayList<ZIMGroupSearchInfo> groupSearchInfos = new ArrayList<>();
        for (ZIMGenGroupSearchInfo info : genGroupSearchInfos){
            groupSearchInfos.add(getGroupSearchInfo(info));
        }
        return groupSearchInfos;
    }

    /**
     * Pairs the converted group info with the matched members, which are converted one by one.
     */
    static ZIMGroupSearchInfo getGroupSearchInfo(ZIMGenGroupSearchInfo genGroupSearchInfo) {
        ZIMGroupSearchInfo info = new ZIMGroupSearchInfo();
        info.groupInfo = getGroupInfo(genGroupSearchInfo.GroupInfo);
        info.userList = getGroupMemberInfos(genGroupSearchInfo.UserList);
        return info;
    }

    /**
     * One member info per Gen entry, in input order.
     */
    static ArrayList<ZIMGroupMemberInfo> getGroupMemberInfos(ArrayList<ZIMGenGroupMemberInfo> genGroupMemberInfo) {
        ArrayList<ZIMGroupMemberInfo> groupMemberInfos = new ArrayList<>();
        for (ZIMGenGroupMemberInfo info : genGroupMemberInfo){
            groupMemberInfos.add(getGroupMemberInfo(info));
        }
        return groupMemberInfos;
    }

    /**
     * The user ID and name come from the nested user info object. The role is copied as a raw
     * value, and the nickname and avatar URL come through getters.
     */
    static ZIMGroupMemberInfo getGroupMemberInfo(ZIMGenGroupMemberInfo genGroupMemberInfo) {
        ZIMGroupMemberInfo info = new ZIMGroupMemberInfo();
        info.userID = genGroupMemberInfo.getUserInfo().getUserID();
        info.memberRole = genGroupMemberInfo.MemberRole;
        info.userName = genGroupMemberInfo.getUserInfo().getUserName();
        info.memberNickname = genGroupMemberInfo.getMemberNickName();
        info.memberAvatarUrl = genGroupMemberInfo.getMemberAvatarUrl();
        return info;
    }

    /**
     * The attributes and notice are copied, the notification status code goes through its enum
     * lookup, and the base info goes through getGroupInfo.
     */
    static ZIMGroupFullInfo getFullGroupInfo(ZIMGenFullGroupInfo genFullGroupInfo) {
        ZIMGroupFullInfo info = new ZIMGroupFullInfo();
        info.groupAttributes = genFullGroupInfo.GroupAttributes;
        info.groupNotice = genFullGroupInfo.getGroupNotice();
        info.notificationStatus = ZIMGroupMessageNotificationStatus.getZIMGroupMessageNotificationStatus(genFullGroupInfo.NotificationStatus);
        info.baseInfo = getGroupInfo(genFullGroupInfo.BaseInfo);
        return info;
    }

    /**
     * One group per Gen entry, in input order.
     */
    static ArrayList<ZIMGroup> getGroupList(ArrayList<ZIMGenGroup> genGroups) {
        ArrayList<ZIMGroup> groups = new ArrayList<>();
        for (ZIMGenGroup info : genGroups){
            groups.add(getGroup(info));
        }
        return groups;
    }

    /**
     * One search info per Gen entry, in input order; this list converter is public, unlike most
     * inbound ones.
     */
    public static ArrayList<ZIMConversationSearchInfo> getConversationSearchInfos(ArrayList<ZIMGenConversationSearchInfo> genSearchInfos) {
        ArrayList<ZIMConversationSearchInfo> list = new ArrayList<>();
        for (ZIMGenConversationSearchInfo info : genSearchInfos){
            list.add(getConversationSearchInfo(info));
        }
        return list;
    }

    /**
     * Matched messages go through getZIMMessageList, which drops null-flagged entries, so
     * messageList may hold fewer items than the Gen list; totalMessageCount is copied separately
     * and is not recomputed from the list.
     */
    private static ZIMConversationSearchInfo getConversationSearchInfo(ZIMGenConversationSearchInfo genInfo) {
        ZIMConversationSearchInfo info = new ZIMConversationSearchInfo();
        info.conversationID = genInfo.ConversationID;
        info.messageList = getZIMMessageList(genInfo.getMessage());
        info.totalMessageCount = genInfo.TotalMessageCount;
        info.conversationType = ZIMConversationType.getZIMConversationType(genInfo.ConversationType);
        return info;
    }

    /**
     * One update info per Gen entry, in input order.
     */
    static ArrayList<ZIMGroupAttributesUpdateInfo> getGroupAttributesUpdateInfos(ArrayList<ZIMGenGroupAttributesUpdateInfo> genInfos) {
        ArrayList<ZIMGroupAttributesUpdateInfo> infos = new ArrayList<>();
        for (ZIMGenGroupAttributesUpdateInfo info : genInfos){
            infos.add(getGroupAttributesUpdateInfo(info));
        }
        return infos;
    }

    /**
     * The action code goes through ZIMGroupAttributesUpdateAction's lookup; the attributes are
     * assigned by reference.
     */
    static ZIMGroupAttributesUpdateInfo getGroupAttributesUpdateInfo(ZIMGenGroupAttributesUpdateInfo genInfo) {
        ZIMGroupAttributesUpdateInfo info = new ZIMGroupAttributesUpdateInfo();
        info.action = ZIMGroupAttributesUpdateAction.getZIMGroupAttributesUpdateAction(genInfo.getAction());
        info.groupAttributes = genInfo.GroupAttributes;
        return info;
    }

    /**
     * A group carries only its base info and the notification status here.
     */
    static ZIMGroup getGroup(ZIMGenGroup genGroup) {
        ZIMGroup group = new ZIMGroup();
        group.baseInfo = getGroupInfo(genGroup.BaseInfo);
        group.notificationStatus = ZIMGroupMessageNotificationStatus.getZIMGroupMessageNotificationStatus(genGroup.NotificationStatus);
        return group;
    }

    /**
     * Copies the group ID, name and avatar URL unchanged.
     */
    static ZIMGroupInfo getGroupInfo(ZIMGenGroupInfo genGroupInfo) {
        ZIMGroupInfo groupInfo = new ZIMGroupInfo();
        groupInfo.groupID = genGroupInfo.GroupId;
        groupInfo.groupName = genGroupInfo.GroupName;
        groupInfo.groupAvatarUrl = genGroupInfo.GroupAvatarUrl;
        return groupInfo;
    }

    /**
     * Only the base room info is filled in.
     */
    static ZIMRoomFullInfo getRoomFullInfo(ZIMGenFullRoomInfo genFullRoomInfo) {
        ZIMRoomFullInfo info = new ZIMRoomFullInfo();
        info.baseInfo = getRoomInfo(genFullRoomInfo.BaseInfo);
        return info;
    }

    /**
     * Copies the room ID and name unchanged.
     */
    static ZIMRoomInfo getRoomInfo(ZIMGenRoomInfo genRoomInfo) {
        ZIMRoomInfo info = new ZIMRoomInfo();
        info.roomID = genRoomInfo.RoomId;
        info.roomName = genRoomInfo.RoomName;
        return info;
    }

    /**
     * A null room info returns a plain new Gen room info with no null marker, unlike
     * groupInfoToGenGroupInfo, which marks the null case.
     */
    public static ZIMGenRoomInfo roomInfoToGenRoomInfo(ZIMRoomInfo roomInfo) {
        if (roomInfo == null){
            return new ZIMGenRoomInfo();
        }
        ZIMGenRoomInfo genRoomInfo = new ZIMGenRoomInfo();
        genRoomInfo.RoomId = roomInfo.roomID;
        genRoomInfo.RoomName = roomInfo.roomName;
        return genRoomInfo;
    }

    /**
     * The arguments go in the order nextFlag, count.
     */
    public static ZIMGenRoomMemberQueryConfig roomMemberQueryConfigToGenRoomMemberQueryConfig(ZIMRoomMemberQueryConfig config) {
        if(config == null){
            ZIMGenRoomMemberQueryConfig genRoomMemberQueryConfig = new ZIMGenRoomMemberQueryConfig();
            genRoomMemberQueryConfig.setIsNullFromJava(true);
            return genRoomMemberQueryConfig;
        }
        return new ZIMGenRoomMemberQueryConfig(config.nextFlag, config.count, false);
    }

    /**
     * Same order as the room member query config: nextFlag, then count.
     */
    public static ZIMGenRoomMemberAttributesQueryConfig roomMemberAttributesQueryConfigToGenRoomMemberAttributesQueryConfig(ZIMRoomMemberAttributesQueryConfig config) {
        if(config == null){
            ZIMGenRoomMemberAttributesQueryConfig genRoomMemberAttributesQueryConfig = new ZIMGenRoomMemberAttributesQueryConfig();
            genRoomMemberAttributesQueryConfig.setIsNullFromJava(true);
            return genRoomMemberAttributesQueryConfig;
        }
        return new ZIMGenRoomMemberAttributesQueryConfig(config.nextFlag, config.count, false);
    }

    /**
     * One member info per Gen entry, in input order.
     */
    static ArrayList<ZIMRoomMemberInfo> getRoomMemberInfos(ArrayList<ZIMGenRoomMemberInfo> genRoomMemberInfos) {
        ArrayList<ZIMRoomMemberInfo> memberInfos = new ArrayList<>();
        for (ZIMGenRoomMemberInfo info : genRoomMemberInfos){
            memberInfos.add(getRoomMemberInfo(info));
        }
        return memberInfos;
    }

    /**
     * The ID and name are read from the nested UserInfo object.
     */
    public static ZIMRoomMemberInfo getRoomMemberInfo(ZIMGenRoomMemberInfo genRoomMemberInfo) {
        ZIMRoomMemberInfo info = new ZIMRoomMemberInfo();
        info.userID = genRoomMemberInfo.UserInfo.getUserID();
        info.userName = genRoomMemberInfo.UserInfo.getUserName();
        return info;
    }

    /**
     * A null input gives a plain new Gen user info. UserID is assigned to a field, while the name
     * goes through a setter.
     */
    public static ZIMGenUserInfo userInfoToGenUserInfo(ZIMUserInfo userInfo) {
        if(userInfo == null){
            return new ZIMGenUserInfo();
        }
        ZIMGenUserInfo genUserInfo = new ZIMGenUserInfo();
        genUserInfo.UserID = userInfo.userID;
        genUserInfo.setUserName(userInfo.userName);
        return genUserInfo;
    }

    /**
     * A null config gives a plain new Gen config; only the flag for querying from the server is
     * carried.
     */
    public static ZIMGenUsersInfoQueryConfig usersInfoQueryConfigToGenUsersInfoQueryConfig(ZIMUsersInfoQueryConfig config) {
        if (config == null){
            return new ZIMGenUsersInfoQueryConfig();
        }
        ZIMGenUsersInfoQueryConfig genConfig = new ZIMGenUsersInfoQueryConfig();
        genConfig.IsQueryFromServer = config.isQueryFromServer;
        return genConfig;
    }

    /**
     * A null group info becomes a null-marked empty Gen group info; otherwise the ID, name and
     * avatar URL are passed to the constructor.
     */
    public static ZIMGenGroupInfo groupInfoToGenGroupInfo(ZIMGroupInfo groupInfo) {

        if (groupInfo == null){
             ZIMGenGroupInfo nullGroupInfo = new ZIMGenGroupInfo();
             nullGroupInfo.setIsNullFromJava(true);
             return nullGroupInfo;
        }
        ZIMGenGroupInfo genGroupInfo = new ZIMGenGroupInfo(groupInfo.groupID, 
            groupInfo.groupName,
            groupInfo.groupAvatarUrl, 
            false);
        return genGroupInfo;
    }

    /**
     * The arguments go in the order nextFlag, count, the same as the room query configs.
     */
    public static ZIMGenGroupMemberQueryConfig getGenGroupMemberQueryConfig(ZIMGroupMemberQueryConfig config) {
        if(config == null){
            ZIMGenGroupMemberQueryConfig nullConfig = new ZIMGenGroupMemberQueryConfig();
            nullConfig.setIsNullFromJava(true);
            return nullConfig;
        }

        return new ZIMGenGroupMemberQueryConfig(config.nextFlag, config.count, false);
    }

    /**
     * Carries the group notice and the attributes; a null config becomes a null-marked empty Gen
     * config.
     */
    public static ZIMGenGroupAdvancedConfig groupAdvancedConfigToGenGroupAdvancedConfig(ZIMGroupAdvancedConfig config) {

        if (config == null){
            ZIMGenGroupAdvancedConfig nullConfig = new ZIMGenGroupAdvancedConfig();
            nullConfig.setIsNullFromJava(true);
            return nullConfig;
        }
        return new ZIMGenGroupAdvancedConfig(config.groupNotice, config.groupAttributes, false);
    }

    /**
     * The Gen ErrorList becomes error user infos and ErrorInvitees becomes call user infos; the
     * timeout is copied.
     */
    static ZIMCallInvitationSentInfo getCallInvitationSentInfo(ZIMGenCallInvitationSentInfo genSentInfo) {
        ZIMCallInvitationSentInfo info = new ZIMCallInvitationSentInfo();
        info.errorUserList = getErrorUserInfoList(genSentInfo.ErrorList);
        info.errorInvitees = getCallUserList(genSentInfo.ErrorInvitees);
        info.timeout = genSentInfo.Timeout;
        return info;
    }

    /**
     * Here the Gen field named ErrorInvitees is converted with getErrorUserInfoList and fills
     * errorUserList.
     */
    static ZIMCallingInvitationSentInfo getCallingInvitationSentInfo(ZIMGenCallingInvitationSentInfo genSentInfo) {
        ZIMCallingInvitationSentInfo info = new ZIMCallingInvitationSentInfo();
        info.errorUserList = getErrorUserInfoList(genSentInfo.ErrorInvitees);
        return info;
    }

    /**
     * The mode code goes through ZIMCallInvitationMode's lookup, and the call user list is
     * converted element by element; the inviter, caller, timeout, extended data and create time
     * are copied.
     */
    static ZIMCallInvitationReceivedInfo getCallInvitationReceivedInfo(ZIMGenCallInvitationReceivedInfo genReceivedInfo) {
        ZIMCallInvitationReceivedInfo info = new ZIMCallInvitationReceivedInfo();
        info.inviter = genReceivedInfo.Inviter;
        info.timeout = genReceivedInfo.Timeout;
        info.extendedData = genReceivedInfo.ExtendedData;
        info.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(genReceivedInfo.Mode);
        info.createTime = genReceivedInfo.CreateTime;
        info.callUserList = getCallUserList(genReceivedInfo.CallUserList);
        info.caller = genReceivedInfo.Caller;
        return info;
    }

    /**
     * Carries the inviter, the extended data and the mode converted from its code.
     */
    static ZIMCallInvitationCancelledInfo getCallInvitationCancelInfo(ZIMGenCallInvitationCancelledInfo genInfo) {
        ZIMCallInvitationCancelledInfo info = new ZIMCallInvitationCancelledInfo();
        info.inviter = genInfo.Inviter;
        info.extendedData = genInfo.ExtendedData;
        info.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(genInfo.Mode);
        return info;
    }

    /**
     * Carries the invitee and the extended data.
     */
    static ZIMCallInvitationRejectedInfo getCallInvitationRejectedInfo(ZIMGenCallInvitationRejectedInfo genInfo) {
        ZIMCallInvitationRejectedInfo info = new ZIMCallInvitationRejectedInfo();
        info.invitee = genInfo.Invitee;
        info.extendedData = genInfo.ExtendedData;
        return info;
    }

    /**
     * Only the mode is carried, converted from its code.
     */
    static ZIMCallInvitationTimeoutInfo getCallInvitationTimeoutInfo(ZIMGenCallInvitationTimeoutInfo genInfo) {
        ZIMCallInvitationTimeoutInfo info = new ZIMCallInvitationTimeoutInfo();
        info.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(genInfo.Mode);
        return info;
    }

    /**
     * Wraps the converted call user list.
     */
    static ZIMCallUserStateChangeInfo getCallUserStateChangedInfo(ZIMGenCallUserStateChangeInfo genInfo) {
        ZIMCallUserStateChangeInfo info = new ZIMCallUserStateChangeInfo();
        info.callUserList = getCallUserList(genInfo.CallUserList);
        return info;
    }

    /**
     * The end time, operator, caller and extended data are copied, and the mode goes through its
     * lookup.
     */
    static ZIMCallInvitationEndedInfo getCallInvitationEndedInfo(ZIMGenCallInvitationEndedInfo genInfo) {
        ZIMCallInvitationEndedInfo info = new ZIMCallInvitationEndedInfo();
        info.endTime = genInfo.EndTime;
        info.operatedUserID = genInfo.OperatedUserId;
        info.caller = genInfo.Caller;
        info.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(genInfo.Mode);
        info.extendedData = genInfo.ExtendedData;
        return info;
    }

    /**
     * Carries the invitee and the extended data.
     */
    static ZIMCallInvitationAcceptedInfo getCallInvitationAcceptedInfo(ZIMGenCallInvitationAcceptedInfo genInfo) {
        ZIMCallInvitationAcceptedInfo info = new ZIMCallInvitationAcceptedInfo();
        info.invitee = genInfo.Invitee;
        info.extendedData = genInfo.ExtendedData;
        return info;
    }

    /**
     * One call user per Gen entry, in input order; used by several call converters above.
     */
    static ArrayList<ZIMCallUserInfo> getCallUserList(ArrayList<ZIMGenCallUserInfo> genCallUserInfos) {
        ArrayList<ZIMCallUserInfo> callUserInfos = new ArrayList<>();
        for (ZIMGenCallUserInfo genCallUserInfo : genCallUserInfos){
            callUserInfos.add(getCallUserInfo(genCallUserInfo));
        }
        return callUserInfos;
    }

    /**
     * One call info per Gen entry, in input order.
     */
    static ArrayList<ZIMCallInfo> getCallInfos(ArrayList<ZIMGenCallInfo> genCallInfos) {
        ArrayList<ZIMCallInfo> callInfos = new ArrayList<>();
        for (ZIMGenCallInfo genCallInfo : genCallInfos){
            callInfos.add(getCallInfo(genCallInfo));
        }
        return callInfos;
    }

    /**
     * The mode and state codes go through their enum lookups, the user list is converted element
     * by element, and the rest is copied.
     */
    static ZIMCallInfo getCallInfo(ZIMGenCallInfo genInfo) {
        ZIMCallInfo info = new ZIMCallInfo();
        info.caller = genInfo.Caller;
        info.inviter = genInfo.Inviter;
        info.callID = genInfo.CallId;
        info.callUserList = getCallUserList(genInfo.CallUserInfos);
        info.extendedData = genInfo.ExtendedData;
        info.createTime = genInfo.CreateTime;
        info.endTime = genInfo.EndTime;
        info.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(genInfo.Mode);
        info.state = ZIMCallState.getZIMCallState(genInfo.State);
        return info;
    }

    /**
     * Copies the create, end and accept times.
     */
    static ZIMCallEndedSentInfo getCallEndedSentInfo(ZIMGenCallEndedSentInfo genInfo) {
        ZIMCallEndedSentInfo info = new ZIMCallEndedSentInfo();
        info.createTime = genInfo.CreateTime;
        info.endTime = genInfo.EndTime;
        info.acceptTime = genInfo.AcceptTime;
        return info;
    }

    /**
     * Copies the create, accept and quit times.
     */
    static ZIMCallQuitSentInfo getCallQuitSentInfo(ZIMGenCallQuitSentInfo genInfo) {
        ZIMCallQuitSentInfo info = new ZIMCallQuitSentInfo();
        info.createTime = genInfo.CreateTime;
        info.acceptTime = genInfo.AcceptTime;
        info.quitTime = genInfo.QuitTime;
        return info;
    }

    /**
     * The user state code goes through ZIMCallUserState's lookup; the ID and extended data are
     * copied.
     */
    static ZIMCallUserInfo getCallUserInfo(ZIMGenCallUserInfo genUserInfo) {
        ZIMCallUserInfo info = new ZIMCallUserInfo();
        info.userID = genUserInfo.UserId;
        info.state = ZIMCallUserState.getZIMCallUserState(genUserInfo.State);
        info.extendedData = genUserInfo.getExtendedData();
        return info;
    }

    /**
     * The arguments are the timeout, extended data, mode as its int value, the converted push
     * config, and a flag that is true only when a push config was given.
     */
    public static ZIMGenCallInviteConfig getGenCallInviteConfig(ZIMCallInviteConfig config) {
        if (config == null) {
            ZIMGenCallInviteConfig genConfig = new ZIMGenCallInviteConfig();
            genConfig.setIsNullFromJava(true);
            return genConfig;
        }
        ZIMGenCallInviteConfig genConfig = new ZIMGenCallInviteConfig(config.timeout, 
            config.extendedData,
            config.mode.value(),
            getGenPushConfig(config.pushConfig),
            config.pushConfig != null, 
            false);
        return genConfig;
    }

    /**
     * Message types are converted to their int values in list order. For example, [TEXT, IMAGE]
     * becomes [TEXT.value(), IMAGE.value()]. Sub message types are passed as they are. In this
     * constructor the sub types come before the converted types.
     */
    public static ZIMGenConversationSearchConfig getGenConversationSearchConfig(ZIMConversationSearchConfig config) {
        if (config == null) {
            ZIMGenConversationSearchConfig genSearchConfig = new ZIMGenConversationSearchConfig();
            genSearchConfig.setIsNullFromJava(true);
            return genSearchConfig;
        }
        ArrayList<Integer> intMessageType = new ArrayList<>();
        for (ZIMMessageType messageType: config.messageTypes){
            intMessageType.add(messageType.value());
        }
        ZIMGenConversationSearchConfig genSearchConfig = new ZIMGenConversationSearchConfig(config.conversationMessageCount, 
        config.nextFlag,
        config.totalConversationCount,
        config.keywords, 
        config.subMessageTypes, 
        intMessageType,
        config.senderUserIDs,
        config.startTime,
        config.endTime,
        false);
        return genSearchConfig;
    }

    /**
     * A null nextMessage becomes an IsNull Gen message and a null order is sent as 0. Unlike the
     * conversation search config, the converted message types come before the sub types in the
     * argument list.
     */
    public static ZIMGenMessageSearchConfig getGenMessageSearchConfig(ZIMMessageSearchConfig config){
        if (config == null) {
            ZIMGenMessageSearchConfig genSearchConfig = new ZIMGenMessageSearchConfig();
            genSearchConfig.setIsNullFromJava(true);
            return genSearchConfig;
        }

        ArrayList<Integer> intMessageType = new ArrayList<>();
        for (ZIMMessageType messageType: config.messageTypes){
            intMessageType.add(messageType.value());
        }

        ZIMGenMessageSearchConfig genSearchConfig = new ZIMGenMessageSearchConfig(getGenMessage(config.nextMessage),
        config.count,
        config.order != null ? config.order.value() : 0,
        config.keywords, 
        intMessageType, 
        config.subMessageTypes,
        config.senderUserIDs,
        config.startTime,
        config.endTime,
        false);
        return genSearchConfig;
    }

    /**
     * Carries only the push config and the flag for whether one was given.
     */
    public static  ZIMGenCallingInviteConfig getGenCallingInviteConfig(ZIMCallingInviteConfig config){
        if (config == null) {
            ZIMGenCallingInviteConfig genConfig = new ZIMGenCallingInviteConfig();
            genConfig.setIsNullFromJava(true);
            return genConfig;
        }
        ZIMGenCallingInviteConfig genCallingInviteConfig = new ZIMGenCallingInviteConfig(getGenPushConfig(config.pushConfig),
        config.pushConfig != null,
        false);
        return genCallingInviteConfig;
    }

    /**
     * Extended data, then the push config, then the push-present flag; the end and cancel
     * converters use the same layout.
     */
    public static  ZIMGenCallQuitConfig getGenCallQuitConfig(ZIMCallQuitConfig config){
        if (config == null) {
            ZIMGenCallQuitConfig genConfig = new ZIMGenCallQuitConfig();
            genConfig.setIsNullFromJava(true);
            return genConfig;
        }
        ZIMGenCallQuitConfig genCallQuitConfig = new ZIMGenCallQuitConfig(config.extendedData,
        getGenPushConfig(config.pushConfig),
        config.pushConfig != null,
        false);
        return genCallQuitConfig;
    }

    /**
     * The arguments go in the order count, nextFlag.
     */
    public static ZIMGenQueryCallListConfig getGenQueryCallListConfig(ZIMCallInvitationQueryConfig config){
        if (config == null) {
            ZIMGenQueryCallListConfig nullConfig = new ZIMGenQueryCallListConfig();
            nullConfig.setIsNullFromJava(true);
            return nullConfig;
        }
        ZIMGenQueryCallListConfig genQueryCallListConfig = new ZIMGenQueryCallListConfig(config.count,
        config.nextFlag, 
        false);
        return genQueryCallListConfig;

    }

    /**
     * Same layout as the quit config: extended data, push config, push-present flag.
     */
    public static  ZIMGenCallEndConfig getGenCallEndConfig(ZIMCallEndConfig config){
        if (config == null) {
            ZIMGenCallEndConfig genCallEndConfig = new ZIMGenCallEndConfig();
            genCallEndConfig.setIsNullFromJava(true);
            return genCallEndConfig;
        }
        ZIMGenCallEndConfig genCallEndConfig = new ZIMGenCallEndConfig(config.extendedData,
        getGenPushConfig(config.pushConfig),
        config.pushConfig != null,
        false);
        return genCallEndConfig;
    }

    /**
     * Same layout as the quit and end configs.
     */
    public static  ZIMGenCallCancelConfig getGenCallCancelConfig(ZIMCallCancelConfig config){
        if (config == null) {
            ZIMGenCallCancelConfig genCallCancelConfig = new ZIMGenCallCancelConfig();
            genCallCancelConfig.setIsNullFromJava(true);
            return genCallCancelConfig;
        }
        ZIMGenCallCancelConfig genCallCancelConfig = new ZIMGenCallCancelConfig(config.extendedData,
        getGenPushConfig(config.pushConfig),
        config.pushConfig != null,
        false);
        return genCallCancelConfig;
    }

    /**
     * Accepting carries only extended data, with no push config.
     */
    public static  ZIMGenCallAcceptConfig getGenCallAcceptConfig(ZIMCallAcceptConfig config){
        if (config == null) {
            ZIMGenCallAcceptConfig genCallAcceptConfig = new ZIMGenCallAcceptConfig();
            genCallAcceptConfig.setIsNullFromJava(true);
            return genCallAcceptConfig;
        }
        ZIMGenCallAcceptConfig genCallAcceptConfig = new ZIMGenCallAcceptConfig(config.extendedData,
        false);
        return genCallAcceptConfig;
    }

    /**
     * Rejecting carries only extended data, like accepting.
     */
    public static  ZIMGenCallRejectConfig getGenCallRejectConfig(ZIMCallRejectConfig config){
        if (config == null) {
            ZIMGenCallRejectConfig genCallRejectConfig = new ZIMGenCallRejectConfig();
            genCallRejectConfig.setIsNullFromJava(true);
            return genCallRejectConfig;
        }
        ZIMGenCallRejectConfig genCallRejectConfig = new ZIMGenCallRejectConfig(config.extendedData,
            false);
        return genCallRejectConfig;
    }

    /**
     * A null push config gives a null-marked empty Gen config, which callers pass alongside a
     * false push flag. Otherwise title, content, payload and resource ID map to the offline push
     * title, content, extended data and resource ID. VoIP push is enabled exactly when a VoIP
     * config is present.
     */
    public static  ZIMGenPushConfig getGenPushConfig(ZIMPushConfig pushConfig){
        if(pushConfig == null){
            ZIMGenPushConfig genPushConfig = new ZIMGenPushConfig();
            genPushConfig.setIsNullFromJava(true);
            return genPushConfig;
        }
        ZIMGenPushConfig genPushConfig = new ZIMGenPushConfig();
        genPushConfig.setIsNullFromJava(false);
        genPushConfig.setOfflinePushTitle(pushConfig.title);
        genPushConfig.setOfflinePushContent(pushConfig.content);
        genPushConfig.setOfflineExtendedData(pushConfig.payload);
        genPushConfig.setOfflinePushResourceId(pushConfig.resourcesID);
        if (pushConfig.voIPConfig == null) {
            // Without a VoIP config no Gen VoIP config is attached, so the Gen push config keeps
            // whatever its constructor set for that slot.
            genPushConfig.EnableVoIPPush = false;
        }else{
            genPushConfig.EnableVoIPPush = true;
            genPushConfig.setOfflinePushVoIPConfig(getGenVoIPConfig(pushConfig.voIPConfig));
        }
        return genPushConfig;
    }

    /**
     * Returns the same object when the list is already an ArrayList, so later changes through
     * either reference affect both. Any other List is copied into a new ArrayList.
     */
    public static <T> ArrayList<T> listToArrayList(List<T> list) {
        if (list instanceof ArrayList) {
            return (ArrayList<T>) list;
        }
        return new ArrayList<>(list);
    }

    /**
     * A null class returns without writing anything. setAccessible is needed because the target
     * fields are private. Any failure, such as a missing field name, a value of the wrong type or
     * a null target, is logged with the ZIM tag and swallowed, so conversion continues and the
     * field keeps its earlier value.
     */
    private static void setPrivateParam(Object obj, String fieldName, Object value, Class<?> cls) {
        if (cls == null) {
            return;
        }
        try {
            Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(obj, value);
        } catch (Exception e) {
            Log.e("ZIM", "[setPrivateParam] " + e.getMessage());
        }
    }

    /**
     * Empty, null and "{}" inputs return a new empty JSONObject without parsing. Comparing against
     * literals first means a null input never has a method called on it. Malformed text is logged
     * and also yields an empty object, so callers never get null: "{\"a\":1}" parses to one key,
     * and "abc" returns {}.
     */
    public static JSONObject getJsonObject(String extendedData) {
        if ("".equals(extendedData) || extendedData == null || "{}".equals(extendedData)){
            return new JSONObject();
        }
        try {
            return new JSONObject(extendedData);
        } catch (JSONException e) {
            Log.e("ZIM", "getJsonObject error" , e);
            return new JSONObject();
        }
    }
}
