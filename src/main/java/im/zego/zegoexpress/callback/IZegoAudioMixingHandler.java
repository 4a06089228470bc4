/*
 * Single hook asked for mixing data of an expected length; it returns null by default.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioMixingData;

public abstract class IZegoAudioMixingHandler {
    public ZegoAudioMixingData onAudioMixingCopyData(int expectedDataLength) { return null; }
}
