/*
 * Placeholder for a revoked message: the no-argument constructor fixes the type to REVOKE, and the
 * revoke details are private with getters only.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageRevokeStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRevokeType;

public class ZIMRevokeMessage extends ZIMMessage {
    private ZIMRevokeType revokeType;
    private ZIMMessageRevokeStatus revokeStatus;
    private long revokeTimestamp;
    private String operatedUserID;
    /**
     * The type the message had before it was revoked, kept apart from getType, which returns
     * REVOKE for every instance.
     */
    private ZIMMessageType originalMessageType;
    private String originalTextMessageContent;
    private String revokeExtendedData;

    /**
     * Sets no revoke field, so a newly built instance returns null or 0 from every getter declared
     * in this class.
     */
    public ZIMRevokeMessage() { super(ZIMMessageType.REVOKE); }

    public ZIMRevokeType getRevokeType() { return revokeType; }
    public ZIMMessageRevokeStatus getRevokeStatus() { return revokeStatus; }
    public long getRevokeTimestamp() { return revokeTimestamp; }
    public String getOperatedUserID() { return operatedUserID; }
    public ZIMMessageType getOriginalMessageType() { return originalMessageType; }
    public String getOriginalTextMessageContent() { return originalTextMessageContent; }
    public String getRevokeExtendedData() { return revokeExtendedData; }
}
