/*
 * Declares the media player API as abstract methods only; it holds no state, and its behavior
 * comes from a subclass such as the one createMediaPlayer returns in the example. A caller sets
 * handlers, loads a resource through one of the load methods, and then controls playback and reads
 * progress, volume, track and statistics. Load and seek report their outcome through callbacks
 * that carry an error code. The example calls start only from inside the load callback.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerBlockDataHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAccurateSeekConfig;
import im.zego.zegoexpress.entity.ZegoMediaPlayerMediaInfo;
import im.zego.zegoexpress.entity.ZegoMediaPlayerStatisticsInfo;
import im.zego.zegoexpress.entity.ZegoNetWorkResourceCache;

import java.nio.ByteBuffer;
import java.util.HashMap;

public abstract class ZegoMediaPlayer {
    /**
     * The example registers its state and progress hooks here before loading anything.
     */
    public abstract void setEventHandler(IZegoMediaPlayerEventHandler handler);

    /**
     * The video and block-data setters take a frame format or a block size, as the matching
     * enableVideoData and enableBlockData methods below do.
     */
    public abstract void setVideoHandler(IZegoMediaPlayerVideoHandler handler, ZegoVideoFrameFormat format);

    public abstract void setAudioHandler(IZegoMediaPlayerAudioHandler handler);

    public abstract void setBlockDataHandler(IZegoMediaPlayerBlockDataHandler handler, int blockSize);

    /**
     * The five load variants differ in their source: a path, a path with a start position, an
     * in-memory byte array, a resource ID with a position, or a config of mode, channel index, key
     * and buffer. All five take the same load callback.
     */
    public abstract int loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback);

    public abstract int loadResourceWithPosition(String path, long startPosition, IZegoMediaPlayerLoadResourceCallback callback);

    public abstract int loadResourceFromMediaData(byte[] mediaData, long startPosition, IZegoMediaPlayerLoadResourceCallback callback);

    public abstract int loadCopyrightedMusicResourceWithPosition(String resourceID, long startPosition, IZegoMediaPlayerLoadResourceCallback callback);

    /**
     * The memory buffer is passed together with a separate bufferLength.
     */
    public abstract int loadResourceWithConfig(int resourceMode, long startPosition, int channelIndex, String key, ByteBuffer memoryBuffer, int bufferLength,
                                               String resourceID, IZegoMediaPlayerLoadResourceCallback callback);

    public abstract int start();

    public abstract int stop();

    public abstract int pause();

    public abstract int resume();

    /**
     * Unlike the load methods, seekTo returns nothing, so its result arrives only through the
     * callback.
     */
    public abstract void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback);

    public abstract void enableLiveAudioEffect(boolean enable, int effect);

    public abstract int setPlayerCanvas(Object canvas, int viewMode, int channelIndex, boolean hasAlpha);

    public abstract int enableAux(boolean enable);

    public abstract int muteLocal(boolean mute);

    /**
     * There are three volume setters, but only the play and publish volumes have getters.
     */
    public abstract int setVolume(int volume);

    public abstract int setPlayVolume(int volume);

    public abstract int setPublishVolume(int volume);

    public abstract int setProgressInterval(long millisecond);

    /**
     * The example reads this inside the load callback and prints it as milliseconds.
     */
    public abstract long getTotalDuration();

    public abstract long getCurrentProgress();

    public abstract long getCurrentRenderingProgress();

    public abstract int getPlayVolume();

    public abstract int getPublishVolume();

    public abstract void setPlayMediaStreamType(int streamType);

    public abstract int enableRepeat(boolean enable);

    public abstract int enableAccurateSeek(boolean enable, ZegoAccurateSeekConfig config);

    public abstract int setPlaySpeed(float speed);

    /**
     * The snapshot comes back as a Bitmap through the callback, along with an error code.
     */
    public abstract int takeSnapshot(IZegoMediaPlayerTakeSnapshotCallback callback);

    public abstract int enableSoundLevelMonitor(boolean enable, int millisecond);

    public abstract int enableFrequencySpectrumMonitor(boolean enable, int millisecond);

    public abstract void enableLocalCache(boolean enable, String cacheDir);

    public abstract int enableVideoData(boolean enable, ZegoVideoFrameFormat format);

    public abstract int enableAudioData(boolean enable);

    public abstract int enableBlockData(boolean enable, int blockSize);

    public abstract int setActiveAudioChannel(int channel);

    public abstract int setVoiceChangerParam(float toneLevel, int channel);

    public abstract ZegoMediaPlayerState getCurrentState();

    public abstract int getAudioTrackCount();

    public abstract int setAudioTrackIndex(int audioTrackIndex);

    public abstract int setAudioTrackMode(int mode);

    /**
     * Takes a mask rather than a single index, unlike setAudioTrackIndex.
     */
    public abstract int setAudioTrackPublishIndex(int audioTrackIndexMask);

    public abstract ZegoMediaPlayerMediaInfo getMediaInfo();

    public abstract ZegoMediaPlayerStatisticsInfo getPlaybackStatistics();

    public abstract void setHttpHeader(HashMap<String, String> headers);

    public abstract int setNetWorkResourceMaxCache(int seconds, int bytes);

    public abstract ZegoNetWorkResourceCache getNetWorkResourceCache();

    public abstract int setNetWorkBufferThreshold(int threshold);

    public abstract void updatePosition(float[] position);

    public abstract int clearView();

    public abstract int getIndex();
}
