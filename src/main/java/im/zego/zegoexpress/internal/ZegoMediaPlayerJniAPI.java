/*
 * Declares the native bridge for media players, where every method is a static native stub. Every
 * method except createMediaPlayerJni takes an int playerInstanceID that tells native code which
 * player the call is for. The Java side keeps no player table, so the caller has to hold on to the
 * ID and pass the same one to every later call through destroyMediaPlayerJni; nothing here checks
 * that an ID is still live.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.entity.ZegoAccurateSeekConfig;
import im.zego.zegoexpress.entity.ZegoMediaPlayerMediaInfo;
import im.zego.zegoexpress.entity.ZegoMediaPlayerStatisticsInfo;
import im.zego.zegoexpress.entity.ZegoNetWorkResourceCache;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Public, so code outside the internal package can reach these stubs. The same run-time binding by
 * name and signature applies, so renaming a method breaks the native link without a compile error.
 */
public class ZegoMediaPlayerJniAPI {

    /**
     * Takes no arguments and returns the int produced by native code.
     */
    static public native int createMediaPlayerJni();

    static public native int destroyMediaPlayerJni(int playerInstanceID);

    static public native int loadResourceJni(int playerInstanceID, String path);

    static public native int loadResourceWithPositionJni(int playerInstanceID, String path, long startPosition);

    static public native int loadResourceFromMediaDataJni(int playerInstanceID, byte[] mediaData, long startPosition);

    static public native int loadCopyrightedMusicResourceWithPositionJni(int playerInstanceID, String resourceID, long startPosition);

    /**
     * Eight positional arguments mix a path key, a resource ID and a memory buffer. bufferLength
     * travels separately, so the caller must keep it matching the data in memoryBuffer.
     */
    static public native int loadResourceWithConfigJni(int playerInstanceID, int resourceMode, long startPosition, int channelIndex, String key,
                                                       ByteBuffer memoryBuffer, int bufferLength, String resourceID);

    static public native int startJni(int playerInstanceID);

    static public native int stopJni(int playerInstanceID);

    static public native int pauseJni(int playerInstanceID);

    static public native int resumeJni(int playerInstanceID);

    static public native int seekToJni(int playerInstanceID, long millisecond);

    /**
     * Here playerInstanceID is the middle argument, next to another int, so swapping it with
     * effect compiles without error.
     */
    static public native void enableLiveAudioEffectJni(boolean enable, int playerInstanceID, int effect);

    static public native int setPlayerCanvasJni(int playerInstanceID, Object canvas, int viewMode, int channelIndex, boolean hasAlpha);

    static public native int enableAuxJni(int playerInstanceID, boolean enable);

    static public native int muteLocalJni(int playerInstanceID, boolean mute);

    static public native int setVolumeJni(int playerInstanceID, int volume);

    static public native int setPlayVolumeJni(int playerInstanceID, int volume);

    static public native int setPublishVolumeJni(int playerInstanceID, int volume);

    static public native int setProgressIntervalJni(int playerInstanceID, long millisecond);

    static public native long getTotalDurationJni(int playerInstanceID);

    static public native long getCurrentProgressJni(int playerInstanceID);

    static public native long getCurrentRenderingProgressJni(int playerInstanceID);

    static public native int getPlayVolumeJni(int playerInstanceID);

    static public native int getPublishVolumeJni(int playerInstanceID);

    static public native void setPlayMediaStreamTypeJni(int playerInstanceID, int streamType);

    static public native int enableRepeatJni(int playerInstanceID, boolean enable);

    static public native int enableAccurateSeek(int playerInstanceID, boolean enable, ZegoAccurateSeekConfig config);

    static public native int setPlaySpeedJni(int playerInstanceID, float speed);

    static public native int takeSnapshotJni(int playerInstanceID);

    static public native int enableSoundLevelMonitor(int playerInstanceID, boolean enable, int millisecond);

    static public native int enableFrequencySpectrumMonitor(int playerInstanceID, boolean enable, int millisecond);

    /**
     * playerInstanceID comes last here, after the cache directory.
     */
    static public native void enableLocalCacheJni(boolean enable, String cacheDir, int playerInstanceID);

    static public native int enableVideoDataJni(int playerInstanceID, boolean enable, int videoFrameFormat);

    static public native int enableAudioDataJni(boolean enable, int playerInstanceID);

    /**
     * playerInstanceID sits between enable and blockSize, both neighbours of which could be mixed
     * up; ID and blockSize are both int.
     */
    static public native int enableBlockDataJni(boolean enable, int playerInstanceID, int blockSize);

    static public native int setActiveAudioChannelJni(int playerInstanceID, int channel);

    static public native int setVoiceChangerParam(int playerInstanceID, float toneLevel, int channel);

    static public native int getCurrentStateJni(int playerInstanceID);

    static public native int getAudioTrackCount(int playerInstanceID);

    static public native int setAudioTrackIndex(int playerInstanceID, int audioTrackIndex);

    static public native int setAudioTrackMode(int playerInstanceID, int mode);

    static public native int setAudioTrackPublishIndex(int playerInstanceID, int audioTrackIndexMask);

    /**
     * Takes a caller-created entity and returns an int, as do getPlaybackStatisticsJni and
     * getNetWorkResourceCache. Getters such as getTotalDurationJni instead return their value
     * directly.
     */
    static public native int getMediaInfoJni(int playerInstanceID, ZegoMediaPlayerMediaInfo zegoMediaEntity);

    static public native int getPlaybackStatisticsJni(int playerInstanceID, ZegoMediaPlayerStatisticsInfo statisticsInfo);

    /**
     * Declared with HashMap rather than Map, so a caller holding another Map type must copy it
     * into a HashMap first.
     */
    static public native void setHttpHeader(HashMap<String, String> headers, int playerInstanceID);

    /**
     * Three ints in a row with the player ID last, so a misordered call still compiles.
     */
    static public native int setNetWorkResourceMaxCache(int seconds, int bytes, int playerInstanceID);

    static public native int getNetWorkResourceCache(int playerInstanceID, ZegoNetWorkResourceCache netWorkResourceCache);

    static public native int setNetWorkBufferThreshold(int playerInstanceID, int threshold);

    /**
     * Position goes as a raw float array with the player ID after it, and its length is not
     * checked on the Java side.
     */
    static public native void updatePosition(float[] position, int playerInstanceID);

    static public native int clearViewJni(int playerInstanceID);

}
