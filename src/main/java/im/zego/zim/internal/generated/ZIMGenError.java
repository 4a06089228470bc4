/*
 * Holds an int error code and a message, which can be read but not set through its two getters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenError {
    int ErrorCode;
    String Message;

    public ZIMGenError() {
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getMessage() {
        return Message;
    }
}
