/*
 * Bundles an audio ByteBuffer, its length and a frame parameter object that is created non-null.
 */
package im.zego.zegoexpress.entity;

import java.nio.ByteBuffer;

public class ZegoAudioMixingData {
    public ByteBuffer audioData;
    public int audioDataLength;
    public ZegoAudioFrameParam param = new ZegoAudioFrameParam();
}
