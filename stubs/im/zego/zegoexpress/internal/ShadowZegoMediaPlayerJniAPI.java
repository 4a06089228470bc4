/*
 * Runs the player's JNI entry points in Java under Robolectric, where the real methods call into
 * the native engine. Only RIFF files with 16-bit PCM audio or an AVI header load, and anything
 * else read is reported as a format error. Volumes are only stored and read back, with no effect
 * on any sound, and rendering progress always equals playback progress. Snapshots are blank
 * bitmaps sized from the AVI header, and video is never decoded.
 */
package im.zego.zegoexpress.internal;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoMediaPlayerMediaInfo;
import im.zego.zegoexpress.entity.ZegoMediaPlayerStatisticsInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the native media player of libZegoExpressEngine: answers the JNI calls from
// their inputs through ZegoMediaPlayerJniCallback.
// It reads RIFF files: 16-bit PCM WAV (fmt/data) and AVI headers (avih); it plays on the main
// looper's clock, TICK ms of media per tick times the speed.
@Implements(className = "im.zego.zegoexpress.internal.ZegoMediaPlayerJniAPI")
public class ShadowZegoMediaPlayerJniAPI {
    private static final int FORMAT_ERROR = 1008003, NOT_FOUND = 1008004, NO_VIDEO = 1008006, SEEK_ERROR = 1008020;
    private static final int TICK = 10;
    private static final Media NONE = new Media();
    private static final HashMap<Integer, Player> players = new HashMap<>();
    private static int nextIndex;
    private static int lastSeq;

    private static class Media {
        byte[] pcm = new byte[0];
        int channels, rate, width, height, frameUs;
        long duration;

        int offset(long ms) {
            return (int) (ms * rate / 1000) * channels * 2;
        }
    }

    private static class Player implements Runnable {
        final int idx;
        final Handler clock = new Handler(Looper.getMainLooper());
        Media media = NONE;
        int state, playVolume = 60, publishVolume = 60, levelMs, blockSize;
        long position, interval = 1000;
        float speed = 1;
        boolean repeat, audioData;

        Player(int idx) {
            this.idx = idx;
        }

        public void run() {
            long from = position, to = Math.min(media.duration, from + (long) (TICK * speed));
            position = to;
            if (media.rate > 0) {
                int a = media.offset(from), b = media.offset(to);
                if (audioData) {
                    ZegoMediaPlayerJniCallback.onMediaPlayerAudioHandlerCallback(idx, ByteBuffer.wrap(Arrays.copyOfRange(media.pcm, a, b)), b - a, media.channels, media.rate);
                }
                if (levelMs > 0 && to / levelMs > from / levelMs) {
                    ZegoMediaPlayerJniCallback.onMediaPlayerSoundLevelUpdateCallback(level(media, Math.max(0, to - levelMs), to), idx);
                }
            }
            if (interval > 0 && to / interval > from / interval) {
                ZegoMediaPlayerJniCallback.onMediaPlayerPlayingProgressCallback(idx, to);
            }
            if (to < media.duration || repeat) {
                position = to < media.duration ? to : 0;
                clock.postDelayed(this, TICK);
            } else {
                setState(this, ZegoMediaPlayerState.PLAY_ENDED.value());
            }
        }
    }

    // RMS of the PCM between two positions, 0..100
    private static float level(Media m, long from, long to) {
        ShortBuffer s = ByteBuffer.wrap(m.pcm, m.offset(from), m.offset(to) - m.offset(from)).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int n = s.remaining();
        double sum = 0;
        while (s.hasRemaining()) {
            double v = s.get();
            sum += v * v;
        }
        return (float) (Math.sqrt(sum / n) * 100 / 32768);
    }

    private static int setState(Player p, int state) {
        p.state = state;
        p.clock.removeCallbacks(p);
        if (state == ZegoMediaPlayerState.PLAYING.value()) {
            p.clock.postDelayed(p, TICK);
        }
        ZegoMediaPlayerJniCallback.onMediaPlayerStateUpdateCallback(state, 0, p.idx);
        return 0;
    }

    private static Media parse(byte[] b) {
        if (b.length < 12 || !"RIFF".equals(new String(b, 0, 4, StandardCharsets.US_ASCII))) {
            return NONE;
        }
        ByteBuffer f = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        Media m = new Media();
        int bits = 16, frames = 0;
        for (int at = 12; at + 8 <= b.length; ) {
            int body = at + 8, size = f.getInt(at + 4);
            switch (new String(b, at, 4, StandardCharsets.US_ASCII)) {
                case "LIST":
                    size = 4; // step into the list past its type
                    break;
                case "fmt ":
                    m.channels = f.getShort(body + 2);
                    m.rate = f.getInt(body + 4);
                    bits = f.getShort(body + 14);
                    break;
                case "data":
                    m.pcm = Arrays.copyOfRange(b, body, Math.min(body + size, b.length));
                    break;
                case "avih":
                    m.frameUs = f.getInt(body);
                    frames = f.getInt(body + 16);
                    m.width = f.getInt(body + 32);
                    m.height = f.getInt(body + 36);
                    break;
            }
            at = body + size + (size & 1);
        }
        m.duration = Math.max(m.rate > 0 ? m.pcm.length / (m.channels * 2) * 1000L / m.rate : 0, (long) frames * m.frameUs / 1000);
        return m.duration > 0 && bits == 16 ? m : NONE;
    }

    // Each block goes through the block-data handler, which returns how much of it to keep (-1: none)
    private static byte[] blocks(Player p, String path, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int at = 0; at < data.length; at += p.blockSize) {
            ZegoMediaPlayerJniCallback.onMediaPlayerBlockBeginCallback(path, p.idx);
            ByteBuffer block = ByteBuffer.wrap(Arrays.copyOfRange(data, at, Math.min(at + p.blockSize, data.length)));
            int n = ZegoMediaPlayerJniCallback.onMediaPlayerBlockDataCallback(block, p.idx);
            if (n < 0) {
                return new byte[0];
            }
            out.write(block.array(), 0, n);
        }
        return out.toByteArray();
    }

    private static int load(int idx, String path, byte[] data, long start) {
        Player p = players.get(idx);
        p.clock.removeCallbacks(p);
        p.state = ZegoMediaPlayerState.NO_PLAY.value();
        p.media = data == null ? NONE : parse(p.blockSize > 0 ? blocks(p, path, data) : data);
        p.position = Math.min(start, p.media.duration);
        ZegoMediaPlayerJniCallback.onLoadResourceCallback(idx, p.media != NONE ? 0 : data == null ? NOT_FOUND : FORMAT_ERROR);
        return 0;
    }

    private static byte[] read(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    public static int createMediaPlayerJni() {
        players.put(nextIndex, new Player(nextIndex));
        return nextIndex++;
    }

    @Implementation
    public static int destroyMediaPlayerJni(int playerInstanceID) {
        Player p = players.remove(playerInstanceID);
        p.clock.removeCallbacks(p);
        return 0;
    }

    @Implementation
    public static int loadResourceJni(int playerInstanceID, String path) {
        return load(playerInstanceID, path, read(path), 0);
    }

    @Implementation
    public static int loadResourceWithPositionJni(int playerInstanceID, String path, long startPosition) {
        return load(playerInstanceID, path, read(path), startPosition);
    }

    @Implementation
    public static int loadResourceFromMediaDataJni(int playerInstanceID, byte[] mediaData, long startPosition) {
        return load(playerInstanceID, "", mediaData, startPosition);
    }

    // There is no copyrighted-music service to fetch a resource from
    @Implementation
    public static int loadCopyrightedMusicResourceWithPositionJni(int playerInstanceID, String resourceID, long startPosition) {
        return load(playerInstanceID, resourceID, null, startPosition);
    }

    // resourceMode: 0 file at key, 1 memory, 2 copyrighted music
    @Implementation
    public static int loadResourceWithConfigJni(int playerInstanceID, int resourceMode, long startPosition, int channelIndex, String key,
                                                ByteBuffer memoryBuffer, int bufferLength, String resourceID) {
        byte[] memory = new byte[bufferLength];
        if (resourceMode == 1) {
            memoryBuffer.duplicate().get(memory);
        }
        return load(playerInstanceID, key, resourceMode == 0 ? read(key) : resourceMode == 1 ? memory : null, startPosition);
    }

    @Implementation
    public static int startJni(int playerInstanceID) {
        return setState(players.get(playerInstanceID), ZegoMediaPlayerState.PLAYING.value());
    }

    @Implementation
    public static int stopJni(int playerInstanceID) {
        Player p = players.get(playerInstanceID);
        p.position = 0;
        return setState(p, ZegoMediaPlayerState.NO_PLAY.value());
    }

    @Implementation
    public static int pauseJni(int playerInstanceID) {
        return setState(players.get(playerInstanceID), ZegoMediaPlayerState.PAUSING.value());
    }

    @Implementation
    public static int resumeJni(int playerInstanceID) {
        return setState(players.get(playerInstanceID), ZegoMediaPlayerState.PLAYING.value());
    }

    @Implementation
    public static int seekToJni(int playerInstanceID, long millisecond) {
        Player p = players.get(playerInstanceID);
        int seq = ++lastSeq;
        int error = millisecond <= p.media.duration ? 0 : SEEK_ERROR;
        if (error == 0) {
            p.position = millisecond;
            ZegoMediaPlayerJniCallback.onMediaPlayerPlayingProgressCallback(playerInstanceID, millisecond);
        }
        // Answered once seekTo has stored its callback under the seq
        new Handler(Looper.getMainLooper()).post(() -> ZegoMediaPlayerJniCallback.onSeekToTimeCallback(seq, playerInstanceID, error));
        return seq;
    }

    @Implementation
    public static int setVolumeJni(int playerInstanceID, int volume) {
        setPublishVolumeJni(playerInstanceID, volume);
        return setPlayVolumeJni(playerInstanceID, volume);
    }

    @Implementation
    public static int setPlayVolumeJni(int playerInstanceID, int volume) {
        players.get(playerInstanceID).playVolume = volume;
        return 0;
    }

    @Implementation
    public static int setPublishVolumeJni(int playerInstanceID, int volume) {
        players.get(playerInstanceID).publishVolume = volume;
        return 0;
    }

    @Implementation
    public static int setProgressIntervalJni(int playerInstanceID, long millisecond) {
        players.get(playerInstanceID).interval = millisecond;
        return 0;
    }

    @Implementation
    public static long getTotalDurationJni(int playerInstanceID) {
        return players.get(playerInstanceID).media.duration;
    }

    @Implementation
    public static long getCurrentProgressJni(int playerInstanceID) {
        return players.get(playerInstanceID).position;
    }

    @Implementation
    public static long getCurrentRenderingProgressJni(int playerInstanceID) {
        return players.get(playerInstanceID).position;
    }

    @Implementation
    public static int getPlayVolumeJni(int playerInstanceID) {
        return players.get(playerInstanceID).playVolume;
    }

    @Implementation
    public static int getPublishVolumeJni(int playerInstanceID) {
        return players.get(playerInstanceID).publishVolume;
    }

    @Implementation
    public static int enableRepeatJni(int playerInstanceID, boolean enable) {
        players.get(playerInstanceID).repeat = enable;
        return 0;
    }

    @Implementation
    public static int setPlaySpeedJni(int playerInstanceID, float speed) {
        players.get(playerInstanceID).speed = speed;
        return 0;
    }

    @Implementation
    public static int takeSnapshotJni(int playerInstanceID) {
        Media m = players.get(playerInstanceID).media;
        Bitmap image = m.width > 0 ? Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888) : null;
        ZegoMediaPlayerJniCallback.onTakeSnapshotResult(playerInstanceID, image != null ? 0 : NO_VIDEO, image);
        return 0;
    }

    @Implementation
    public static int enableSoundLevelMonitor(int playerInstanceID, boolean enable, int millisecond) {
        players.get(playerInstanceID).levelMs = enable ? millisecond : 0;
        return 0;
    }

    @Implementation
    public static int enableAudioDataJni(boolean enable, int playerInstanceID) {
        players.get(playerInstanceID).audioData = enable;
        return 0;
    }

    @Implementation
    public static int enableBlockDataJni(boolean enable, int playerInstanceID, int blockSize) {
        players.get(playerInstanceID).blockSize = enable ? blockSize : 0;
        return 0;
    }

    @Implementation
    public static int getCurrentStateJni(int playerInstanceID) {
        return players.get(playerInstanceID).state;
    }

    @Implementation
    public static int getAudioTrackCount(int playerInstanceID) {
        return players.get(playerInstanceID).media.rate > 0 ? 1 : 0;
    }

    @Implementation
    public static int getMediaInfoJni(int playerInstanceID, ZegoMediaPlayerMediaInfo zegoMediaEntity) {
        Media m = players.get(playerInstanceID).media;
        zegoMediaEntity.width = m.width;
        zegoMediaEntity.height = m.height;
        zegoMediaEntity.frameRate = m.frameUs > 0 ? 1000000 / m.frameUs : 0;
        return 0;
    }

    // Audio is decoded in frames of TICK ms
    @Implementation
    public static int getPlaybackStatisticsJni(int playerInstanceID, ZegoMediaPlayerStatisticsInfo statisticsInfo) {
        Media m = players.get(playerInstanceID).media;
        statisticsInfo.videoSourceFps = statisticsInfo.videoDecodeFps = statisticsInfo.videoRenderFps = m.frameUs > 0 ? 1e6 / m.frameUs : 0;
        statisticsInfo.audioSourceFps = statisticsInfo.audioDecodeFps = statisticsInfo.audioRenderFps = m.rate > 0 ? 1000 / TICK : 0;
        return 0;
    }

    static void reset() {
        for (Player p : players.values()) {
            p.clock.removeCallbacks(p);
        }
        players.clear();
        nextIndex = 0;
        lastSeq = 0;
    }
}
