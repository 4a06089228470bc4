/*
 * Numbers remote device states from OPEN 0 to NOT_SUPPORT 14 in declaration order. Each code is
 * stored in a field rather than taken from the ordinal, so reordering the constants keeps their
 * codes.
 */
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0), GENERIC_ERROR(1), NO_AUTHORIZATION(2), ZERO_FPS(3), IN_USE_BY_OTHER(4), UNPLUGGED(5), REBOOT_REQUIRED(6), SYSTEM_MEDIA_SERVICES_LOST(7), DISABLE(8), MUTE(9), INTERRUPTION(10), IN_BACKGROUND(11), MULTI_FOREGROUND_APP(12), BY_SYSTEM_PRESSURE(13), NOT_SUPPORT(14);
    private int value;
    private ZegoRemoteDeviceState(int value) { this.value = value; }
    public int value() { return this.value; }
}
