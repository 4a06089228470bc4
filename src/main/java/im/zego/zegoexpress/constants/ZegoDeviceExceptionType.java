/*
 * Numbers device exception kinds from UNKNOWN 0 to SOUND_LEVEL_TOO_LOW 10. Conversion goes one way
 * here, from constant to int through value().
 */
package im.zego.zegoexpress.constants;

public enum ZegoDeviceExceptionType {
    UNKNOWN(0), GENERIC(1), INVALID_ID(2), PERMISSION_NOT_GRANTED(3), ZERO_CAPTURE_FPS(4), DEVICE_OCCUPIED(5), DEVICE_UNPLUGGED(6), REBOOT_REQUIRED(7), MEDIA_SERVICES_WERE_LOST(8), SIRI_IS_RECORDING(9), SOUND_LEVEL_TOO_LOW(10);
    private int value;
    private ZegoDeviceExceptionType(int value) { this.value = value; }
    public int value() { return this.value; }
}
