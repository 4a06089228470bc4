/*
 * One empty hook that hands each player audio frame's buffer, length and parameters to a subclass.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;

import java.nio.ByteBuffer;

public abstract class IZegoMediaPlayerAudioHandler {
    public void onAudioFrame(ZegoMediaPlayer mediaPlayer, ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {}
}
