/*
 * Java-side media player that sends most of its calls to the static native bridge
 * ZegoMediaPlayerJniAPI, passing along its fixed index so the bridge can tell which native player
 * is meant. Listeners and callbacks are not handed to the bridge. They are stored in a shared
 * static map keyed by the player object, inside an IdxAndHandler record that any code holding the
 * map can read. Setting a video, audio or block-data handler both stores it and switches the
 * matching data feed on or off, depending on whether the handler is null. Most methods return the
 * bridge's int result unchanged. Getters that return objects allocate an empty one and let the
 * bridge fill it in.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;

import im.zego.zegoexpress.ZegoMediaPlayer;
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
import java.util.concurrent.ConcurrentHashMap;

public class ZegoMediaPlayerInternalImpl extends ZegoMediaPlayer {
    /**
     * Shared by all players; volatile, so a Handler assigned on one thread is visible to readers
     * on other threads without locking.
     */
    public static volatile Handler mUIHandler;
    /**
     * Registry from player object to its stored listeners; as a ConcurrentHashMap it allows
     * lookups and updates from several threads without an external lock. This class never adds
     * entries, so a player must already be registered here before any method that calls handlers()
     * runs.
     */
    public static final ConcurrentHashMap<ZegoMediaPlayer, IdxAndHandler> mediaplayerToIdxAndEventhandler = new ConcurrentHashMap<>();

    /**
     * Native player index, set once in the constructor and passed to every bridge call; two
     * objects built with the same index send identical index values to the bridge.
     */
    private final int idx;

    /**
     * Package-private, so only classes in the internal package can create players.
     */
    ZegoMediaPlayerInternalImpl(int idx) {
        this.idx = idx;
    }

    /**
     * Mutable per-player record of what was registered through the setters, load calls and
     * takeSnapshot. Each listener kind has one slot, so a new registration replaces the old one
     * rather than adding to it.
     */
    public static class IdxAndHandler {
        public int kMediaPlayerIdx;
        public IZegoMediaPlayerEventHandler eventHandler;
        public IZegoMediaPlayerVideoHandler videoHandler;
        public IZegoMediaPlayerAudioHandler audioHandler;
        public IZegoMediaPlayerBlockDataHandler blockDataHandler;
        public IZegoMediaPlayerLoadResourceCallback loadResourceCallback;
        public IZegoMediaPlayerTakeSnapshotCallback mediaPlayerTakeSnapshotCallback;
        /**
         * Seek callbacks are kept per request, keyed by the sequence number that seekTo gets back
         * from the bridge, so several seeks can be pending at once. The field is final, so the map
         * itself is never swapped out.
         */
        public final ConcurrentHashMap<Integer, IZegoMediaPlayerSeekToCallback> seekToTimeCallbackHashMap = new ConcurrentHashMap<>();
    }

    /**
     * Looks up this player's record by object key; it returns null if the player was never
     * registered, and every caller below would then throw NullPointerException on the field
     * access.
     */
    private IdxAndHandler handlers() {
        return mediaplayerToIdxAndEventhandler.get(this);
    }

    @Override
    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        // Only stored; unlike the data handlers below, no bridge call is made here.
        handlers().eventHandler = handler;
    }

    @Override
    public void setVideoHandler(IZegoMediaPlayerVideoHandler handler, ZegoVideoFrameFormat format) {
        handlers().videoHandler = handler;
        // A null handler turns video data off and any other turns it on. format is still
        // dereferenced in enableVideoData, so it must be non-null even when clearing the handler.
        enableVideoData(handler != null, format);
    }

    @Override
    public void setAudioHandler(IZegoMediaPlayerAudioHandler handler) {
        handlers().audioHandler = handler;
        // Same pattern as video: null disables the audio data feed, non-null enables it.
        enableAudioData(handler != null);
    }

    @Override
    public void setBlockDataHandler(IZegoMediaPlayerBlockDataHandler handler, int blockSize) {
        handlers().blockDataHandler = handler;
        // blockSize is passed through even when the handler is null and the feed is being
        // disabled.
        enableBlockData(handler != null, blockSize);
    }

    @Override
    public int loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        // The callback is stored before the bridge call, so it is already in place when the load
        // starts. Because there is only one slot, a second load issued before the first reports
        // back replaces the first callback.
        handlers().loadResourceCallback = callback;
        return ZegoMediaPlayerJniAPI.loadResourceJni(idx, path);
    }

    @Override
    public int loadResourceWithPosition(String path, long startPosition, IZegoMediaPlayerLoadResourceCallback callback) {
        handlers().loadResourceCallback = callback;
        return ZegoMediaPlayerJniAPI.loadResourceWithPositionJni(idx, path, startPosition);
    }

    @Override
    public int loadResourceFromMediaData(byte[] mediaData, long startPosition, IZegoMediaPlayerLoadResourceCallback callback) {
        handlers().loadResourceCallback = callback;
        // Shares the same single loadResourceCallback slot with every other load method, so only
        // the most recent load's callback is kept.
        return ZegoMediaPlayerJniAPI.loadResourceFromMediaDataJni(idx, mediaData, startPosition);
    }

    @Override
    public int loadCopyrightedMusicResourceWithPosition(String resourceID, long startPosition, IZegoMediaPlayerLoadResourceCallback callback) {
        handlers().loadResourceCallback = callback;
        return ZegoMediaPlayerJniAPI.loadCopyrightedMusicResourceWithPositionJni(idx, resourceID, startPosition);
    }

    @Override
    public int loadResourceWithConfig(int resourceMode, long startPosition, int channelIndex, String key, ByteBuffer memoryBuffer, int bufferLength,
                                      String resourceID, IZegoMediaPlayerLoadResourceCallback callback) {
        handlers().loadResourceCallback = callback;
        // All eight configuration values go to the bridge unchanged and unchecked; no validation
        // happens on the Java side.
        return ZegoMediaPlayerJniAPI.loadResourceWithConfigJni(idx, resourceMode, startPosition, channelIndex, key, memoryBuffer, bufferLength, resourceID);
    }

    @Override
    public int start() {
        return ZegoMediaPlayerJniAPI.startJni(idx);
    }

    @Override
    public int stop() {
        return ZegoMediaPlayerJniAPI.stopJni(idx);
    }

    @Override
    public int pause() {
        return ZegoMediaPlayerJniAPI.pauseJni(idx);
    }

    @Override
    public int resume() {
        return ZegoMediaPlayerJniAPI.resumeJni(idx);
    }

    @Override
    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        // The bridge assigns the sequence number. The seek is issued even when callback is null,
        // and in that case nothing is stored.
        int seq = ZegoMediaPlayerJniAPI.seekToJni(idx, millisecond);
        if (callback != null) {
            // Keyed by seq so that a later result carrying this number can be matched to its
            // callback; if the bridge returned a seq already in the map, the earlier entry would
            // be replaced.
            handlers().seekToTimeCallbackHashMap.put(seq, callback);
        }
    }

    @Override
    public void enableLiveAudioEffect(boolean enable, int effect) {
        // Argument order differs from most bridge calls in this class: enable comes before the
        // index, and the index is in the middle.
        ZegoMediaPlayerJniAPI.enableLiveAudioEffectJni(enable, idx, effect);
    }

    @Override
    public int setPlayerCanvas(Object canvas, int viewMode, int channelIndex, boolean hasAlpha) {
        return ZegoMediaPlayerJniAPI.setPlayerCanvasJni(idx, canvas, viewMode, channelIndex, hasAlpha);
    }

    @Override
    public int enableAux(boolean enable) {
        return ZegoMediaPlayerJniAPI.enableAuxJni(idx, enable);
    }

    @Override
    public int muteLocal(boolean mute) {
        return ZegoMediaPlayerJniAPI.muteLocalJni(idx, mute);
    }

    @Override
    public int setVolume(int volume) {
        return ZegoMediaPlayerJniAPI.setVolumeJni(idx, volume);
    }

    @Override
    public int setPlayVolume(int volume) {
        return ZegoMediaPlayerJniAPI.setPlayVolumeJni(idx, volume);
    }

    @Override
    public int setPublishVolume(int volume) {
        return ZegoMediaPlayerJniAPI.setPublishVolumeJni(idx, volume);
    }

    @Override
    public int setProgressInterval(long millisecond) {
        return ZegoMediaPlayerJniAPI.setProgressIntervalJni(idx, millisecond);
    }

    @Override
    public long getTotalDuration() {
        return ZegoMediaPlayerJniAPI.getTotalDurationJni(idx);
    }

    @Override
    public long getCurrentProgress() {
        return ZegoMediaPlayerJniAPI.getCurrentProgressJni(idx);
    }

    @Override
    public long getCurrentRenderingProgress() {
        return ZegoMediaPlayerJniAPI.getCurrentRenderingProgressJni(idx);
    }

    @Override
    public int getPlayVolume() {
        return ZegoMediaPlayerJniAPI.getPlayVolumeJni(idx);
    }

    @Override
    public int getPublishVolume() {
        return ZegoMediaPlayerJniAPI.getPublishVolumeJni(idx);
    }

    @Override
    public void setPlayMediaStreamType(int streamType) {
        ZegoMediaPlayerJniAPI.setPlayMediaStreamTypeJni(idx, streamType);
    }

    @Override
    public int enableRepeat(boolean enable) {
        return ZegoMediaPlayerJniAPI.enableRepeatJni(idx, enable);
    }

    @Override
    public int enableAccurateSeek(boolean enable, ZegoAccurateSeekConfig config) {
        return ZegoMediaPlayerJniAPI.enableAccurateSeek(idx, enable, config);
    }

    @Override
    public int setPlaySpeed(float speed) {
        return ZegoMediaPlayerJniAPI.setPlaySpeedJni(idx, speed);
    }

    @Override
    public int takeSnapshot(IZegoMediaPlayerTakeSnapshotCallback callback) {
        // Same single-slot rule as loading: a second takeSnapshot before the first result replaces
        // the earlier callback.
        handlers().mediaPlayerTakeSnapshotCallback = callback;
        return ZegoMediaPlayerJniAPI.takeSnapshotJni(idx);
    }

    @Override
    public int enableSoundLevelMonitor(boolean enable, int millisecond) {
        return ZegoMediaPlayerJniAPI.enableSoundLevelMonitor(idx, enable, millisecond);
    }

    @Override
    public int enableFrequencySpectrumMonitor(boolean enable, int millisecond) {
        return ZegoMediaPlayerJniAPI.enableFrequencySpectrumMonitor(idx, enable, millisecond);
    }

    @Override
    public void enableLocalCache(boolean enable, String cacheDir) {
        // Here the index is the last argument, after enable and cacheDir; keep the positions in
        // line with the bridge signature.
        ZegoMediaPlayerJniAPI.enableLocalCacheJni(enable, cacheDir, idx);
    }

    @Override
    public int enableVideoData(boolean enable, ZegoVideoFrameFormat format) {
        // format.value() converts the enum to the int the bridge takes, so a null format throws
        // NullPointerException at this line.
        return ZegoMediaPlayerJniAPI.enableVideoDataJni(idx, enable, format.value());
    }

    @Override
    public int enableAudioData(boolean enable) {
        // enable comes first and the index second, the reverse of most calls here.
        return ZegoMediaPlayerJniAPI.enableAudioDataJni(enable, idx);
    }

    @Override
    public int enableBlockData(boolean enable, int blockSize) {
        // Order is enable, index, blockSize, not index first.
        return ZegoMediaPlayerJniAPI.enableBlockDataJni(enable, idx, blockSize);
    }

    @Override
    public int setActiveAudioChannel(int channel) {
        return ZegoMediaPlayerJniAPI.setActiveAudioChannelJni(idx, channel);
    }

    @Override
    public int setVoiceChangerParam(float toneLevel, int channel) {
        return ZegoMediaPlayerJniAPI.setVoiceChangerParam(idx, toneLevel, channel);
    }

    @Override
    public ZegoMediaPlayerState getCurrentState() {
        // The bridge returns an ordinal that indexes ZegoMediaPlayerState.values(). For example, a
        // return of 2 selects the third declared constant, and any value outside 0 to
        // values().length minus 1 throws ArrayIndexOutOfBoundsException. The enum's declaration
        // order must therefore line up with the bridge's numbering.
        return ZegoMediaPlayerState.values()[ZegoMediaPlayerJniAPI.getCurrentStateJni(idx)];
    }

    @Override
    public int getAudioTrackCount() {
        return ZegoMediaPlayerJniAPI.getAudioTrackCount(idx);
    }

    @Override
    public int setAudioTrackIndex(int audioTrackIndex) {
        return ZegoMediaPlayerJniAPI.setAudioTrackIndex(idx, audioTrackIndex);
    }

    @Override
    public int setAudioTrackMode(int mode) {
        return ZegoMediaPlayerJniAPI.setAudioTrackMode(idx, mode);
    }

    @Override
    public int setAudioTrackPublishIndex(int audioTrackIndexMask) {
        return ZegoMediaPlayerJniAPI.setAudioTrackPublishIndex(idx, audioTrackIndexMask);
    }

    @Override
    public ZegoMediaPlayerMediaInfo getMediaInfo() {
        ZegoMediaPlayerMediaInfo info = new ZegoMediaPlayerMediaInfo();
        // Out-parameter pattern: an empty object is created above, filled in place by the bridge,
        // then returned. Statistics and network cache below work the same way.
        ZegoMediaPlayerJniAPI.getMediaInfoJni(idx, info);
        return info;
    }

    @Override
    public ZegoMediaPlayerStatisticsInfo getPlaybackStatistics() {
        ZegoMediaPlayerStatisticsInfo info = new ZegoMediaPlayerStatisticsInfo();
        ZegoMediaPlayerJniAPI.getPlaybackStatisticsJni(idx, info);
        return info;
    }

    @Override
    public void setHttpHeader(HashMap<String, String> headers) {
        // The headers map and other arguments come before the index in this and the next bridge
        // call.
        ZegoMediaPlayerJniAPI.setHttpHeader(headers, idx);
    }

    @Override
    public int setNetWorkResourceMaxCache(int seconds, int bytes) {
        return ZegoMediaPlayerJniAPI.setNetWorkResourceMaxCache(seconds, bytes, idx);
    }

    @Override
    public ZegoNetWorkResourceCache getNetWorkResourceCache() {
        ZegoNetWorkResourceCache cache = new ZegoNetWorkResourceCache();
        ZegoMediaPlayerJniAPI.getNetWorkResourceCache(idx, cache);
        return cache;
    }

    @Override
    public int setNetWorkBufferThreshold(int threshold) {
        return ZegoMediaPlayerJniAPI.setNetWorkBufferThreshold(idx, threshold);
    }

    @Override
    public void updatePosition(float[] position) {
        // The position array is handed over as is, with no length check on the Java side, and the
        // index goes last.
        ZegoMediaPlayerJniAPI.updatePosition(position, idx);
    }

    @Override
    public int clearView() {
        return ZegoMediaPlayerJniAPI.clearViewJni(idx);
    }

    @Override
    public int getIndex() {
        // Returns the index fixed in the constructor; no bridge call is made.
        return idx;
    }
}
