/*
 * Carries one message in a single flat record: shared fields such as IDs, conversation, direction
 * and status, followed by text, command, file, image, video-frame and revoke fields. Every field
 * is package-private. Apart from Reactions and IsNull, each has a getter and a setter that read or
 * write it directly, with no validation or copying. A new instance starts with every number at 0,
 * every flag false and every reference null, and several of those zero defaults match real enum
 * constants.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenMessage {
    /**
     * Starts at 0; passed to ZIMMessageType.getZIMMessageType, that value gives UNKNOWN, while an
     * unmatched code such as 3 gives null.
     */
    int Type;
    /**
     * Two separate long identifiers, this one and LocalMessageId, each 0 until set; the setters
     * accept any value, including duplicates, because nothing here checks them.
     */
    long MessageID;
    long LocalMessageId;
    String SenderUserId;
    String ConversationID;
    int ConversationType;
    /**
     * Starts at 0, which ZIMMessageDirection.getZIMMessageDirection maps to SEND, not UNKNOWN, so
     * an unset direction cannot be told apart from that constant's code.
     */
    int Direction;
    /**
     * Also starts at 0, which ZIMMessageSentStatus.getZIMMessageSentStatus maps to SENDING rather
     * than UNKNOWN, whose code is -1.
     */
    int SentStatus;
    /**
     * This and the next two longs are independent; their setters store values as given, with no
     * check that they rise or agree with one another.
     */
    long Timestamp;
    long ConversationSeq;
    long OrderKey;
    boolean IsUserInsert;
    /**
     * Starts at 0, which ZIMMessageReceiptStatus.getZIMMessageReceiptStatus maps to NONE.
     */
    int ReceiptStatus;
    String ExtendedData;
    String LocalExtendedData;
    boolean IsBroadcastMessage;
    /**
     * Has a getter but no setter, so outside the package this list can change only through the
     * reference that getReactions returns.
     */
    ArrayList<ZIMGenMessageReaction> Reactions;
    String Message;
    /**
     * Raw bytes, null on a new instance; unlike the other payload fields, this one is an array
     * that both accessors share with callers.
     */
    byte[] CommandMessage;
    int SubType;
    String SearchedContent;
    String FileLocalPath;
    String FileUrl;
    String FileUid;
    String FileName;
    long FileSize;
    long MediaDuration;
    String ThumbnailDownloadUrl;
    String ThumbnailLocalPath;
    String LargeImageDownloadUrl;
    String LargeImageLocalPath;
    /**
     * This and the following width and height ints all start at 0 and are stored as given, so a 0
     * cannot be told apart from a value never set.
     */
    int OriginalImageWidth;
    int OriginalImageHeight;
    int LargeImageWidth;
    int LargeImageHeight;
    int ThumbnailWidth;
    int ThumbnailHeight;
    String VideoFirstFrameDownloadUrl;
    String VideoFirstFrameLocalPath;
    int VideoFirstFrameWidth;
    int VideoFirstFrameHeight;
    /**
     * Starts at 0, which ZIMRevokeType.getZIMRevokeType maps to TWO_WAY rather than UNKNOWN.
     */
    int RevokeType;
    /**
     * Starts at 0, which ZIMMessageRevokeStatus.getZIMMessageRevokeStatus maps to SELF_REVOKE, so
     * a message never revoked still carries that constant's code.
     */
    int RevokeStatus;
    long RevokeTimestamp;
    String OperatedUserId;
    int OriginalMessageType;
    String OriginalTextMessage;
    String RevokeExtendedData;
    /**
     * Has a setter but no getter here and starts false.
     */
    boolean IsNull;

    public ZIMGenMessage() {
    }

    public int getType() {
        return Type;
    }

    /**
     * Stores any int without checking it against ZIMMessageType, so a code such as 3, which maps
     * to no constant, is kept as it is.
     */
    public void setType(int type) {
        this.Type = type;
    }

    public long getMessageID() {
        return MessageID;
    }

    /**
     * Overwrites the ID without comparing it with LocalMessageId or any other message.
     */
    public void setMessageID(long messageID) {
        this.MessageID = messageID;
    }

    public long getLocalMessageId() {
        return LocalMessageId;
    }

    public void setLocalMessageId(long localMessageId) {
        this.LocalMessageId = localMessageId;
    }

    public String getSenderUserId() {
        return SenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.SenderUserId = senderUserId;
    }

    public String getConversationID() {
        return ConversationID;
    }

    public void setConversationID(String conversationID) {
        this.ConversationID = conversationID;
    }

    public int getConversationType() {
        return ConversationType;
    }

    public void setConversationType(int conversationType) {
        this.ConversationType = conversationType;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        this.Direction = direction;
    }

    public int getSentStatus() {
        return SentStatus;
    }

    public void setSentStatus(int sentStatus) {
        this.SentStatus = sentStatus;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.Timestamp = timestamp;
    }

    public long getConversationSeq() {
        return ConversationSeq;
    }

    public void setConversationSeq(long conversationSeq) {
        this.ConversationSeq = conversationSeq;
    }

    public long getOrderKey() {
        return OrderKey;
    }

    public void setOrderKey(long orderKey) {
        this.OrderKey = orderKey;
    }

    public boolean getIsUserInsert() {
        return IsUserInsert;
    }

    public void setIsUserInsert(boolean isUserInsert) {
        this.IsUserInsert = isUserInsert;
    }

    public int getReceiptStatus() {
        return ReceiptStatus;
    }

    public void setReceiptStatus(int receiptStatus) {
        this.ReceiptStatus = receiptStatus;
    }

    public String getExtendedData() {
        return ExtendedData;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public String getLocalExtendedData() {
        return LocalExtendedData;
    }

    public void setLocalExtendedData(String localExtendedData) {
        this.LocalExtendedData = localExtendedData;
    }

    public boolean getIsBroadcastMessage() {
        return IsBroadcastMessage;
    }

    public void setIsBroadcastMessage(boolean isBroadcastMessage) {
        this.IsBroadcastMessage = isBroadcastMessage;
    }

    /**
     * Returns the stored list itself, which is null on a new instance, so callers must check for
     * null before iterating, and any change they make alters this message.
     */
    public ArrayList<ZIMGenMessageReaction> getReactions() {
        return Reactions;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    /**
     * Hands back the stored array, not a copy, so writes into it change this message's bytes.
     */
    public byte[] getCommandMessage() {
        return CommandMessage;
    }

    /**
     * Keeps the caller's array reference; later writes by the caller into that array show through
     * here.
     */
    public void setCommandMessage(byte[] commandMessage) {
        this.CommandMessage = commandMessage;
    }

    public int getSubType() {
        return SubType;
    }

    public void setSubType(int subType) {
        this.SubType = subType;
    }

    public String getSearchedContent() {
        return SearchedContent;
    }

    public void setSearchedContent(String searchedContent) {
        this.SearchedContent = searchedContent;
    }

    public String getFileLocalPath() {
        return FileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.FileLocalPath = fileLocalPath;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.FileUrl = fileUrl;
    }

    public String getFileUid() {
        return FileUid;
    }

    public void setFileUid(String fileUid) {
        this.FileUid = fileUid;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public long getFileSize() {
        return FileSize;
    }

    /**
     * Accepts any long, including 0 or negative values, without checking it against the file.
     */
    public void setFileSize(long fileSize) {
        this.FileSize = fileSize;
    }

    public long getMediaDuration() {
        return MediaDuration;
    }

    public void setMediaDuration(long mediaDuration) {
        this.MediaDuration = mediaDuration;
    }

    public String getThumbnailDownloadUrl() {
        return ThumbnailDownloadUrl;
    }

    public void setThumbnailDownloadUrl(String thumbnailDownloadUrl) {
        this.ThumbnailDownloadUrl = thumbnailDownloadUrl;
    }

    public String getThumbnailLocalPath() {
        return ThumbnailLocalPath;
    }

    public void setThumbnailLocalPath(String thumbnailLocalPath) {
        this.ThumbnailLocalPath = thumbnailLocalPath;
    }

    public String getLargeImageDownloadUrl() {
        return LargeImageDownloadUrl;
    }

    public void setLargeImageDownloadUrl(String largeImageDownloadUrl) {
        this.LargeImageDownloadUrl = largeImageDownloadUrl;
    }

    public String getLargeImageLocalPath() {
        return LargeImageLocalPath;
    }

    public void setLargeImageLocalPath(String largeImageLocalPath) {
        this.LargeImageLocalPath = largeImageLocalPath;
    }

    public int getOriginalImageWidth() {
        return OriginalImageWidth;
    }

    public void setOriginalImageWidth(int originalImageWidth) {
        this.OriginalImageWidth = originalImageWidth;
    }

    public int getOriginalImageHeight() {
        return OriginalImageHeight;
    }

    public void setOriginalImageHeight(int originalImageHeight) {
        this.OriginalImageHeight = originalImageHeight;
    }

    public int getLargeImageWidth() {
        return LargeImageWidth;
    }

    public void setLargeImageWidth(int largeImageWidth) {
        this.LargeImageWidth = largeImageWidth;
    }

    public int getLargeImageHeight() {
        return LargeImageHeight;
    }

    public void setLargeImageHeight(int largeImageHeight) {
        this.LargeImageHeight = largeImageHeight;
    }

    public int getThumbnailWidth() {
        return ThumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.ThumbnailWidth = thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return ThumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.ThumbnailHeight = thumbnailHeight;
    }

    public String getVideoFirstFrameDownloadUrl() {
        return VideoFirstFrameDownloadUrl;
    }

    public void setVideoFirstFrameDownloadUrl(String videoFirstFrameDownloadUrl) {
        this.VideoFirstFrameDownloadUrl = videoFirstFrameDownloadUrl;
    }

    public String getVideoFirstFrameLocalPath() {
        return VideoFirstFrameLocalPath;
    }

    public void setVideoFirstFrameLocalPath(String videoFirstFrameLocalPath) {
        this.VideoFirstFrameLocalPath = videoFirstFrameLocalPath;
    }

    public int getVideoFirstFrameWidth() {
        return VideoFirstFrameWidth;
    }

    public void setVideoFirstFrameWidth(int videoFirstFrameWidth) {
        this.VideoFirstFrameWidth = videoFirstFrameWidth;
    }

    public int getVideoFirstFrameHeight() {
        return VideoFirstFrameHeight;
    }

    public void setVideoFirstFrameHeight(int videoFirstFrameHeight) {
        this.VideoFirstFrameHeight = videoFirstFrameHeight;
    }

    public int getRevokeType() {
        return RevokeType;
    }

    /**
     * Stores the int as given; a value of 2 has no ZIMRevokeType constant, and its lookup returns
     * null.
     */
    public void setRevokeType(int revokeType) {
        this.RevokeType = revokeType;
    }

    public int getRevokeStatus() {
        return RevokeStatus;
    }

    /**
     * Accepts codes beyond 4, for which ZIMMessageRevokeStatus.getZIMMessageRevokeStatus returns
     * null.
     */
    public void setRevokeStatus(int revokeStatus) {
        this.RevokeStatus = revokeStatus;
    }

    public long getRevokeTimestamp() {
        return RevokeTimestamp;
    }

    public void setRevokeTimestamp(long revokeTimestamp) {
        this.RevokeTimestamp = revokeTimestamp;
    }

    public String getOperatedUserId() {
        return OperatedUserId;
    }

    public void setOperatedUserId(String operatedUserId) {
        this.OperatedUserId = operatedUserId;
    }

    public int getOriginalMessageType() {
        return OriginalMessageType;
    }

    public void setOriginalMessageType(int originalMessageType) {
        this.OriginalMessageType = originalMessageType;
    }

    public String getOriginalTextMessage() {
        return OriginalTextMessage;
    }

    public void setOriginalTextMessage(String originalTextMessage) {
        this.OriginalTextMessage = originalTextMessage;
    }

    public String getRevokeExtendedData() {
        return RevokeExtendedData;
    }

    public void setRevokeExtendedData(String revokeExtendedData) {
        this.RevokeExtendedData = revokeExtendedData;
    }

    /**
     * The only way to change IsNull from outside the package; no matching getter exists in this
     * class.
     */
    public void setIsNull(boolean isNull) {
        this.IsNull = isNull;
    }
}
