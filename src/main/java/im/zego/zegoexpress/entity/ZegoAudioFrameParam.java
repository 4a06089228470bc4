/*
 * Describes an audio frame by its sample rate and channel. Both start at UNKNOWN rather than null,
 * so calling value() on a fresh instance does not throw.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;

public class ZegoAudioFrameParam {
    public ZegoAudioSampleRate sampleRate = ZegoAudioSampleRate.UNKNOWN;
    public ZegoAudioChannel channel = ZegoAudioChannel.UNKNOWN;
}
