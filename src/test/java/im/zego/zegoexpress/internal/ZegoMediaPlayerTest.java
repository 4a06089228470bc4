/*
 * Exercises the media player layer under Robolectric by feeding it small WAV and AVI files built
 * in memory and written to a temporary folder. Each test drives the player through its public
 * calls, then advances the main looper's simulated clock with idle so queued callbacks and timed
 * playback run. Assertions read the shared events list filled by the recorder handler, the codes
 * list filled by completion callbacks, and the player's getters. Some tests call the JNI callback
 * entry points directly to check how the Java side routes and converts native events. Every test
 * starts from a fresh engine and player made in setUp, and tearDown destroys every registered
 * player before the engine.
 */
package im.zego.zegoexpress.internal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerBlockDataHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoMediaPlayerMediaInfo;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZegoMediaPlayerTest {
    /**
     * Each test gets its own folder, so files written by file() never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Receives, in arrival order, the states, progress values and sound levels reported to the
     * player created in setUp.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Error codes from load and seek completion callbacks, in the order those callbacks ran.
     */
    private final List<Integer> codes = new ArrayList<>();
    private ZegoMediaPlayer player;

    @Before
    public void setUp() {
        // The engine must exist before createMediaPlayer, and tearDown destroys it again after
        // each test.
        ZegoExpressEngineInternalImpl.createEngine(1L, "sign", true, 0, RuntimeEnvironment.getApplication(), null);
        player = ZegoExpressEngineInternalImpl.createMediaPlayer();
        player.setEventHandler(recorder(events));
    }

    // records states, progress and sound levels into the given list
    private static IZegoMediaPlayerEventHandler recorder(List<Object> into) {
        return new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
                into.add(state);
            }

            @Override
            public void onMediaPlayerPlayingProgress(ZegoMediaPlayer mediaPlayer, long millisecond) {
                into.add(millisecond);
            }

            @Override
            public void onMediaPlayerSoundLevelUpdate(ZegoMediaPlayer mediaPlayer, float soundLevel) {
                into.add(soundLevel);
            }
        };
    }

    @After
    public void tearDown() {
        // Destroys every player still in the internal registry, including extra players a test
        // created, before the engine itself is torn down.
        for (ZegoMediaPlayer p : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.keySet()) {
            ZegoExpressEngineInternalImpl.destroyMediaPlayer(p);
        }
        ZegoExpressEngineInternalImpl.destroyEngine(null);
    }

    // 8 kHz mono 16-bit WAV, samples alternating +-16384 (sound level 50)
    private static byte[] wav(int ms) {
        // 8 samples per millisecond at 8000 Hz, so wav(1000) gives 8000 samples, 16000 data bytes
        // and a 16044-byte file with its 44-byte header.
        int n = ms * 8;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        // Writes the standard RIFF/WAVE header: the RIFF size is 36 plus the data size, then a
        // 16-byte PCM fmt chunk with 1 channel, 8000 Hz, 16000 bytes per second, 2-byte blocks and
        // 16 bits per sample, then the data chunk size.
        b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (i % 2 == 0 ? 16384 : -16384));
        }
        return b.array();
    }

    // AVI header only: 320x240, 40000 us per frame, 50 frames
    private static byte[] avi() {
        ByteBuffer b = ByteBuffer.allocate(88).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size 80 is the 88-byte buffer minus its 8-byte chunk header; 40000 us per frame
        // gives 25 fps, and 50 frames at 40 ms give the 2000 ms duration the tests expect.
        b.put("RIFF".getBytes()).putInt(80).put("AVI LIST".getBytes()).putInt(68).put("hdrlavih".getBytes()).putInt(56)
                .putInt(40000).putInt(0).putInt(0).putInt(0).putInt(50).putInt(0).putInt(1).putInt(0).putInt(320).putInt(240);
        return b.array();
    }

    private String file(byte[] bytes) throws IOException {
        File f = tmp.newFile();
        Files.write(f.toPath(), bytes);
        return f.getPath();
    }

    private static void idle(long ms) {
        // Advances the main looper's simulated clock by ms and runs every task due by then;
        // idle(0) runs only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void createAndDestroyRegisterThePlayerUnderItsNativeIndex() {
        // A second player must get a different native index and be registered and resolvable under
        // it until it is destroyed.
        ZegoMediaPlayer second = ZegoExpressEngineInternalImpl.createMediaPlayer();
        assertNotEquals(player.getIndex(), second.getIndex());
        assertEquals(second.getIndex(), ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.get(second).kMediaPlayerIdx);
        assertSame(player, ZegoMediaPlayerJniCallback.getMediaPlayerWithInstanceIndex(player.getIndex()));
        assertSame(second, ZegoMediaPlayerJniCallback.getMediaPlayerWithInstanceIndex(second.getIndex()));
        ZegoExpressEngineInternalImpl.destroyMediaPlayer(second);
        assertFalse(ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.containsKey(second));
        assertNull(ZegoMediaPlayerJniCallback.getMediaPlayerWithInstanceIndex(second.getIndex()));
    }

    @Test
    public void loadResourceAnswersItsCallbackFromTheFile() throws IOException {
        // getTotalDuration is read before any idle, so the duration is already set before the load
        // callback has been delivered.
        player.loadResource(file(wav(1000)), codes::add);
        assertEquals(1000, player.getTotalDuration());
        player.loadResource(new File(tmp.getRoot(), "missing.wav").getPath(), codes::add);
        // Loading from memory with a 200 ms start position replaces the first resource, so
        // duration and progress then come from the 500 ms clip.
        player.loadResourceFromMediaData(wav(500), 200, codes::add);
        // The three load callbacks are delivered here, in the order the loads were issued.
        idle(0);
        assertEquals(0, (int) codes.get(0));
        assertNotEquals(0, (int) codes.get(1));
        assertEquals(0, (int) codes.get(2));
        assertEquals(500, player.getTotalDuration());
        assertEquals(200, player.getCurrentProgress());
    }

    @Test
    public void playPauseResumeStopReportStatesAndProgress() throws IOException {
        player.loadResource(file(wav(1000)), null);
        // With a 100 ms interval, 250 ms of playback reports 100 and 200; the 500 ms paused
        // stretch adds nothing, and 100 ms after resume reports 300.
        player.setProgressInterval(100);
        player.start();
        idle(250);
        player.pause();
        idle(500);
        assertEquals(250, player.getCurrentProgress());
        player.resume();
        idle(100);
        assertEquals(ZegoMediaPlayerState.PLAYING, player.getCurrentState());
        player.stop();
        // stop reports NO_PLAY and resets the position to 0.
        idle(0);
        assertEquals(Arrays.asList(ZegoMediaPlayerState.PLAYING, 100L, 200L, ZegoMediaPlayerState.PAUSING, ZegoMediaPlayerState.PLAYING, 300L,
                ZegoMediaPlayerState.NO_PLAY), events);
        assertEquals(0, player.getCurrentProgress());
    }

    @Test
    public void seekAnswersItsCallbackOnceAndMovesTheProgress() throws IOException {
        player.loadResource(file(wav(1000)), null);
        player.seekTo(600, codes::add);
        // 5000 ms lies beyond the 1000 ms file, so this seek answers with a non-zero code.
        player.seekTo(5000, codes::add);
        idle(0);
        // Both seek callbacks have already been answered and removed, so the late native callback
        // below finds no entry and codes stays at two.
        assertTrue(ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.get(player).seekToTimeCallbackHashMap.isEmpty());
        ZegoMediaPlayerJniCallback.onSeekToTimeCallback(1, player.getIndex(), 0);
        idle(0);
        assertEquals(2, codes.size());
        assertEquals(0, (int) codes.get(0));
        assertNotEquals(0, (int) codes.get(1));
        // Only the successful seek produces a progress event, carrying the new position.
        assertEquals(Collections.singletonList(600L), events);
        assertEquals(600, player.getCurrentProgress());
    }

    @Test
    public void settingsAreReadBackAndShapePlayback() throws IOException {
        player.loadResource(file(wav(1000)), null);
        player.setVolume(80);
        player.setPlayVolume(30);
        // At speed 2 the 700 ms idle covers 1400 ms of media; repeat wraps that to 400, and the
        // one progress event at 1000 comes from the default reporting interval.
        player.setPlaySpeed(2);
        player.enableRepeat(true);
        player.start();
        idle(700);
        assertEquals(30, player.getPlayVolume());
        assertEquals(80, player.getPublishVolume());
        assertEquals(1, player.getAudioTrackCount());
        assertEquals(400, player.getCurrentProgress());
        assertEquals(Arrays.asList(ZegoMediaPlayerState.PLAYING, 1000L), events);
    }

    @Test
    public void mediaInfoAndStatisticsComeFromTheFile() throws IOException {
        player.loadResource(file(avi()), null);
        ZegoMediaPlayerMediaInfo info = player.getMediaInfo();
        assertEquals(320, info.width);
        assertEquals(240, info.height);
        // 25 follows from the AVI's 40000 us per frame.
        assertEquals(25, info.frameRate);
        assertEquals(2000, player.getTotalDuration());
        assertEquals(25, player.getPlaybackStatistics().videoSourceFps, 0);
        assertEquals(0, player.getPlaybackStatistics().audioSourceFps, 0);
    }

    @Test
    public void audioDataAndSoundLevelCarryTheFilesPcm() throws IOException {
        byte[] wav = wav(1000);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        ZegoAudioFrameParam[] param = new ZegoAudioFrameParam[1];
        player.setAudioHandler(new IZegoMediaPlayerAudioHandler() {
            @Override
            public void onAudioFrame(ZegoMediaPlayer mediaPlayer, ByteBuffer data, int dataLength, ZegoAudioFrameParam p) {
                byte[] b = new byte[dataLength];
                data.get(b);
                pcm.write(b, 0, dataLength);
                param[0] = p;
            }
        });
        // A 500 ms monitor interval gives two sound-level events within the 1.1 s of playback
        // before PLAY_ENDED.
        player.enableSoundLevelMonitor(true, 500);
        player.loadResource(file(wav), null);
        player.start();
        idle(1100);
        // The frames together must equal the file's PCM bytes exactly, i.e. everything after the
        // 44-byte header.
        assertArrayEquals(Arrays.copyOfRange(wav, 44, wav.length), pcm.toByteArray());
        assertEquals(ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_8K, param[0].sampleRate);
        assertEquals(ZegoAudioChannel.MONO, param[0].channel);
        assertEquals(Arrays.asList(ZegoMediaPlayerState.PLAYING, 50f, 50f, 1000L, ZegoMediaPlayerState.PLAY_ENDED), events);
    }

    @Test
    public void blockDataHandlerDecryptsTheResourceBlockByBlock() throws IOException {
        byte[] sealed = wav(1000);
        // XOR with the same byte again in onBlockData restores the original WAV, so the load only
        // succeeds if every block passes through the handler.
        for (int i = 0; i < sealed.length; i++) {
            sealed[i] ^= 0x5A;
        }
        String path = file(sealed);
        List<String> begins = new ArrayList<>();
        // With 4096-byte blocks the 16044-byte file needs four blocks, hence four onBlockBegin
        // calls with the same path.
        player.setBlockDataHandler(new IZegoMediaPlayerBlockDataHandler() {
            @Override
            public void onBlockBegin(ZegoMediaPlayer mediaPlayer, String p) {
                begins.add(p);
            }

            @Override
            public int onBlockData(ZegoMediaPlayer mediaPlayer, ByteBuffer buffer) {
                for (int i = 0; i < buffer.limit(); i++) {
                    buffer.put(i, (byte) (buffer.get(i) ^ 0x5A));
                }
                // Returning the limit reports the whole buffer as valid decrypted data.
                return buffer.limit();
            }
        }, 4096);
        player.loadResource(path, codes::add);
        idle(0);
        assertEquals(Collections.singletonList(0), codes);
        assertEquals(1000, player.getTotalDuration());
        assertEquals(Collections.nCopies(4, path), begins);
    }

    @Test
    public void takeSnapshotAnswersWithABitmapOfTheVideo() throws IOException {
        Bitmap[] image = new Bitmap[1];
        player.loadResource(file(avi()), null);
        player.takeSnapshot((errorCode, bitmap) -> image[0] = bitmap);
        idle(0);
        assertEquals(320, image[0].getWidth());
        assertEquals(240, image[0].getHeight());
        int[] error = {0};
        // The WAV has no video track, so the snapshot callback answers with an error code instead
        // of a bitmap.
        player.loadResource(file(wav(1000)), null);
        player.takeSnapshot((errorCode, bitmap) -> error[0] = errorCode);
        idle(0);
        assertEquals(1008006, error[0]);
    }

    @Test
    public void eventsReachOnlyThePlayerWhoseIndexTheyCarry() throws IOException {
        ZegoMediaPlayer second = ZegoExpressEngineInternalImpl.createMediaPlayer();
        List<ZegoMediaPlayer> reached = new ArrayList<>();
        second.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
                reached.add(mediaPlayer);
            }
        });
        String path = file(wav(1000));
        second.loadResource(path, null);
        player.loadResource(path, null);
        second.start();
        player.start();
        idle(0);
        // Both players loaded the same file, yet each state event reaches only the handler of the
        // player whose index it carries.
        assertEquals(Collections.singletonList(second), reached);
        assertEquals(Collections.singletonList(ZegoMediaPlayerState.PLAYING), events);
    }

    @Test
    public void destroyingTheEngineEndsItsPlayers() throws IOException {
        int index = player.getIndex();
        // Destroying the engine ends the setUp player, and the recreated engine hands out the same
        // index to the next player.
        ZegoExpressEngineInternalImpl.destroyEngine(null);
        ZegoExpressEngineInternalImpl.createEngine(1L, "sign", true, 0, RuntimeEnvironment.getApplication(), null);
        ZegoMediaPlayer second = ZegoExpressEngineInternalImpl.createMediaPlayer();
        assertEquals(index, second.getIndex());
        List<Object> reached = new ArrayList<>();
        second.setEventHandler(recorder(reached));
        second.loadResource(file(wav(200)), codes::add);
        second.setProgressInterval(100);
        second.start();
        // The 200 ms clip with a 100 ms interval reports 100, 200 and then PLAY_ENDED within 300
        // ms; the old player's list stays empty because its handler is no longer reached.
        idle(300);
        assertEquals(Collections.singletonList(0), codes);
        assertEquals(Arrays.asList(ZegoMediaPlayerState.PLAYING, 100L, 200L, ZegoMediaPlayerState.PLAY_ENDED), reached);
        assertTrue(events.isEmpty());
    }

    @Test
    public void blockDataWithNoHandlerReturnsMinusOneAndFailsTheLoad() throws IOException {
        // Block data is switched on without registering a block handler, so the load fails.
        player.enableBlockData(true, 64);
        player.loadResource(file(wav(100)), codes::add);
        idle(0);
        assertNotEquals(0, (int) codes.get(0));
        // Calling the native block-data callback directly shows it answers -1 when no handler is
        // set.
        assertEquals(-1, ZegoMediaPlayerJniCallback.onMediaPlayerBlockDataCallback(ByteBuffer.allocate(4), player.getIndex()));
    }

    @Test
    public void malformedExtraInfoInVideoFramesArrivesEmpty() throws Exception {
        List<JSONObject> infos = new ArrayList<>();
        ZegoVideoFrameParam[] param = new ZegoVideoFrameParam[1];
        player.setVideoHandler(new IZegoMediaPlayerVideoHandler() {
            @Override
            public void onVideoFrame(ZegoMediaPlayer mediaPlayer, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam p, JSONObject extraInfo) {
                infos.add(extraInfo);
                param[0] = p;
            }
        }, ZegoVideoFrameFormat.RGBA32);
        ByteBuffer[] planes = {ByteBuffer.allocate(16)};
        int format = ZegoVideoFrameFormat.RGBA32.value();
        // A 2x2 RGBA32 frame: 8-byte stride per row and 16 bytes in the plane; the extra info
        // string is not JSON.
        ZegoMediaPlayerJniCallback.onMediaPlayerVideoHandlerCallback(player.getIndex(), planes, new int[]{16}, new int[]{8}, format, 2, 2, 0, "not json");
        ZegoMediaPlayerJniCallback.onMediaPlayerVideoHandlerCallback(player.getIndex(), planes, new int[]{16}, new int[]{8}, format, 2, 2, 0, "{\"k\":1}");
        // Unparseable extra info arrives as an empty JSONObject instead of failing the callback,
        // while valid JSON is parsed.
        assertEquals(0, infos.get(0).length());
        assertEquals(1, infos.get(1).getInt("k"));
        assertEquals(ZegoVideoFrameFormat.RGBA32, param[0].format);
        assertEquals(8, param[0].strides[0]);
    }
}
