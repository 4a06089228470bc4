/*
 * Block hooks: one marks a block's start with its path, the other receives data and returns zero
 * by default.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoMediaPlayer;

import java.nio.ByteBuffer;

public abstract class IZegoMediaPlayerBlockDataHandler {
    public void onBlockBegin(ZegoMediaPlayer mediaPlayer, String path) {}
    public int onBlockData(ZegoMediaPlayer mediaPlayer, ByteBuffer buffer) { return 0; }
}
