/*
 * Tests the engine's device controls, custom video and audio I/O, monitors, network tests,
 * recording and dump paths by calling the internal implementation's static methods under
 * Robolectric. Every listener appends a short string to the shared got list. Each test compares
 * that list, usually after draining it with take, against the exact expected sequence, so it
 * checks both which events fire and their order. Each test gets a freshly created engine that is
 * destroyed afterwards. The static capture flag and, where a test touches them, the static
 * seq-handler maps are reset so state does not carry from one test into the next. Audio tests
 * build 16-bit little-endian PCM with pcm and read it back with shorts.
 */
package im.zego.zegoexpress.internal;

import static im.zego.zegoexpress.constants.ZegoPublishChannel.AUX;
import static im.zego.zegoexpress.constants.ZegoPublishChannel.MAIN;
import static im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl.*;
import static im.zego.zegoexpress.internal.ZegoExpressEngineTest.take;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoAudioVADType;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoNetworkProbeConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoPerformanceStatus;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZegoExpressEngineDevicesTest {
    /**
     * Event log shared by every listener in a test; assertions compare it as an ordered list, so
     * one extra or misordered callback fails the test.
     */
    private final List<String> got = new ArrayList<>();
    /**
     * Engine-wide listener passed to createEngine; each event becomes one string whose format the
     * expected lists below must match exactly.
     */
    private final IZegoEventHandler handler = new IZegoEventHandler() {
        @Override public void onAudioRouteChange(ZegoAudioRoute route) { got.add("route " + route); }
        @Override public void onCapturedSoundLevelUpdate(float level) { got.add("level " + level); }
        @Override public void onCapturedSoundLevelInfoUpdate(ZegoSoundLevelInfo info) { got.add("levelInfo " + info.soundLevel + " " + info.vad); }
        // Records the bin count and the first two bins rounded, which is enough to tell silence (0
        // 0) from a constant signal that shows up only in bin 0.
        @Override public void onCapturedAudioSpectrumUpdate(float[] spectrum) { got.add("spectrum " + spectrum.length + " " + Math.round(spectrum[0]) + " " + Math.round(spectrum[1])); }
        @Override public void onAudioVADStateUpdate(ZegoAudioVADStableStateMonitorType type, ZegoAudioVADType state) { got.add("vad " + type + " " + state); }
        // Logs only whether app memory use is positive, so the assertion does not depend on the
        // exact figure.
        @Override public void onPerformanceStatusUpdate(ZegoPerformanceStatus status) { got.add("performance " + (status.memoryUsedApp > 0)); }
        @Override public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality, ZegoNetworkSpeedTestType type) { got.add("speed " + type + " " + quality.quality); }
        @Override public void onStartDumpData(int errorCode) { got.add("startDump " + errorCode); }
        // Logs whether the reported dump path is an existing directory rather than the path
        // itself, so the check does not depend on where the dump lives.
        @Override public void onStopDumpData(int errorCode, String dumpDir) { got.add("stopDump " + errorCode + " " + new File(dumpDir).isDirectory()); }
        @Override public void onUploadDumpData(int errorCode) { got.add("uploadDump " + errorCode); }
    };
    /**
     * Shared by the tests that need capture start and stop events, which it tags with the
     * channel's enum name.
     */
    private final IZegoCustomVideoCaptureHandler captureHandler = new IZegoCustomVideoCaptureHandler() {
        @Override public void onStart(ZegoPublishChannel channel) { got.add("captureStart " + channel); }
        @Override public void onStop(ZegoPublishChannel channel) { got.add("captureStop " + channel); }
    };

    @Before
    public void setUp() {
        // Passes Robolectric's application context and the logging handler; a non-zero return
        // fails the test during setup.
        assertEquals(0, createEngine(1L, "sign", true, 0, RuntimeEnvironment.getApplication(), handler));
        // isCustomVideoCapturing is static, so it is cleared here to keep capture state from an
        // earlier test from leaking in.
        isCustomVideoCapturing = false;
    }

    @After
    public void tearDown() {
        // Destroys the engine and then runs any pending main-looper tasks, so no queued work fires
        // during the next test.
        destroyEngine(null);
        ShadowLooper.idleMainLooper();
    }

    // 16-bit little-endian PCM
    private static ByteBuffer pcm(int... samples) {
        // Allocates a direct buffer of two bytes per sample; for example, pcm(1, 2) holds bytes 01
        // 00 02 00. The puts leave the position at the end, so callers always pass the byte length
        // explicitly and readers use absolute offsets.
        ByteBuffer b = ByteBuffer.allocateDirect(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int s : samples) {
            // The cast keeps only the low 16 bits, so values outside -32768..32767 would wrap;
            // every sample used here stays inside that range.
            b.putShort((short) s);
        }
        return b;
    }

    private static String shorts(ByteBuffer b, int length) {
        // Reads through a duplicate so the caller's buffer keeps its own byte order and position;
        // absolute getShort ignores the position anyway.
        ByteBuffer le = b.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        StringBuilder sb = new StringBuilder();
        // Reads one sample per two bytes and drops a trailing odd byte: length 6 reads offsets 0,
        // 2 and 4, and length 10 reads five samples.
        for (int i = 0; i + 1 < length; i += 2) {
            sb.append(le.getShort(i)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void deviceControlsRoundTrip() {
        // Each mute flag reads back the value last set for it.
        muteMicrophone(true);
        muteSpeaker(true);
        assertTrue(isMicrophoneMuted());
        assertTrue(isSpeakerMuted());
        muteMicrophone(false);
        assertFalse(isMicrophoneMuted());

        // Setting the same route twice still gives a single RECEIVER event in the expected list,
        // so only a change of route is reported.
        setAudioRouteToSpeaker(false);
        assertEquals(ZegoAudioRoute.RECEIVER.value(), getAudioRouteType());
        setAudioRouteToSpeaker(false);
        setAudioRouteToSpeaker(true);
        assertEquals(ZegoAudioRoute.SPEAKER.value(), getAudioRouteType());
        assertEquals(Arrays.asList("route RECEIVER", "route SPEAKER"), take(got));

        // Zoom is capped at the reported maximum: exactly max is accepted, while max + 1 and 0.5
        // are both rejected with a non-zero code.
        float max = getCameraMaxZoomFactor(MAIN);
        assertTrue(max > 1);
        assertEquals(0, setCameraZoomFactor(max, MAIN));
        assertNotEquals(0, setCameraZoomFactor(max + 1, MAIN));
        assertNotEquals(0, setCameraZoomFactor(0.5f, MAIN));
    }

    @Test
    public void customVideoCaptureProcessAndRender() {
        setCustomVideoCaptureHandler(captureHandler);
        setCustomVideoProcessHandler(new IZegoCustomVideoProcessHandler() {
            @Override public void onStart(ZegoPublishChannel channel) { got.add("processStart " + channel); }
            @Override public void onStop(ZegoPublishChannel channel) { got.add("processStop " + channel); }
            @Override public void onCapturedUnprocessedRawData(ByteBuffer data, int[] dataLength, ZegoVideoFrameParam param, long time, ZegoPublishChannel channel) {
                got.add("process " + data.get(0) + " " + dataLength[0] + " " + param.format + " " + param.width + "x" + param.height + " " + param.rotation + " " + time + " " + channel);
            }
        });
        setCustomVideoRenderHandler(new IZegoCustomVideoRenderHandler() {
            @Override public void onCapturedVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
                got.add("render " + data[0].get(0) + " " + dataLength[0] + " " + Arrays.toString(param.strides) + " " + param.format + " " + param.width + "x" + param.height + " " + flipMode + " " + channel);
            }
        });
        // A 2x2 I420 frame is 6 bytes (4 luma, 1 U, 1 V), matching strides 2, 1, 1; byte 0 is set
        // to 7 so the callbacks can show the same bytes arrived.
        ByteBuffer frame = ByteBuffer.allocateDirect(6).put(0, (byte) 7);
        int[] strides = {2, 1, 1};

        enableCustomVideoCapture(true, new ZegoCustomVideoCaptureConfig(), MAIN);
        // Enabling custom capture alone is not enough: frames are refused until capture has
        // actually started.
        assertNotEquals(0, sendCustomVideoCaptureRawData(frame, 6, ZegoVideoFrameFormat.I420, strides, 2, 2, 5L, 0, MAIN));
        enableCustomVideoProcessing(true, new ZegoCustomVideoProcessConfig(), MAIN);
        enableCustomVideoRender(true, new ZegoCustomVideoRenderConfig());
        setCustomVideoCaptureFlipMode(ZegoVideoFlipMode.X, MAIN);
        // Starting preview starts capture, and the expected list shows processing is started
        // before capture on the same channel.
        startPreview(null, 0, 0, MAIN, false);
        assertEquals(Arrays.asList("processStart MAIN", "captureStart MAIN"), take(got));
        assertTrue(isCustomVideoCapturing);

        // With rotation 90 the frame goes through the process handler and then the render handler.
        // The render handler sees the strides padded to four entries, [2, 1, 1, 0], and flip mode
        // X from the earlier call.
        assertEquals(0, sendCustomVideoCaptureRawData(frame, 6, ZegoVideoFrameFormat.I420, strides, 2, 2, 5L, 90, MAIN));
        assertEquals(Arrays.asList("process 7 6 I420 2x2 90 5 MAIN", "render 7 6 [2, 1, 1, 0] I420 2x2 X MAIN"), take(got));

        // Publishing keeps capture alive, so stopping preview below emits no stop event and the
        // next assertion sees only processStop.
        loginRoomWithCallback(new ZegoUser("u1"), "r1", new ZegoRoomConfig(), null);
        startPublishingStream("s1", MAIN);
        stopPreview(MAIN);
        enableCustomVideoProcessing(false, null, MAIN);
        assertEquals(Arrays.asList("processStop MAIN"), take(got));
        // Capture stops only when the published stream, its last user, is gone, and the static
        // capturing flag goes false with it.
        stopPublishingStream(MAIN);
        assertEquals(Arrays.asList("captureStop MAIN"), take(got));
        assertFalse(isCustomVideoCapturing);
    }

    @Test
    public void customAudioIOProcessesCapturedPcmAndLoopsItBackToRender() {
        List<ZegoAudioFrameParam> params = new ArrayList<>();
        setCustomAudioProcessHandler(new IZegoCustomAudioProcessHandler() {
            @Override public void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, double timestamp) {
                got.add("process " + shorts(data, dataLength) + " " + timestamp);
                params.add(param);
                // Overwrites the first sample in place with 9; the render check below shows that
                // the modified data is what gets looped back.
                data.order(ByteOrder.LITTLE_ENDIAN).putShort(0, (short) 9);
            }
        });
        // Sending fails while custom audio I/O is not enabled.
        assertNotEquals(0, sendCustomAudioCapturePCMData(pcm(1, 2), 4, 10, 16, 2));
        enableCustomAudioIO(true, 0, MAIN);
        // The frame is accepted but not processed, because capture processing is still off;
        // samples 1 and 2 still enter the render queue.
        assertEquals(0, sendCustomAudioCapturePCMData(pcm(1, 2), 4, 10, 16, 2));
        // The process handler's param carries the format set here, not anything from the send
        // call.
        enableCustomAudioCaptureProcessing(true, ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_48K, ZegoAudioChannel.STEREO, 16);
        assertEquals(0, sendCustomAudioCapturePCMData(pcm(3, 4), 4, 20, 16, 2));
        assertEquals(Arrays.asList("process 3 4 20.0"), got);
        assertEquals(ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_48K, params.get(0).sampleRate);
        assertEquals(ZegoAudioChannel.STEREO, params.get(0).channel);

        // Five samples of -1 act as markers that show exactly which bytes a fetch writes.
        ByteBuffer render = pcm(-1, -1, -1, -1, -1);
        // Fetching 6 bytes takes three samples in capture order: 1 and 2 from the first send, then
        // 9, the processed form of 3; the fourth and fifth samples stay -1.
        assertEquals(0, fetchCustomAudioRenderPCMData(render, 6, 0, 16));
        assertEquals("1 2 9 -1 -1", shorts(render, 10));
        // Fetching 4 bytes takes the remaining sample 4, then finds the queue empty and writes 0;
        // bytes past the requested length keep the 9 from the previous fetch.
        assertEquals(0, fetchCustomAudioRenderPCMData(render, 4, 0, 16));
        assertEquals("4 0 9 -1 -1", shorts(render, 10));
    }

    @Test
    public void audioDataObserverGetsCapturedPcmWithItsFormat() {
        setAudioDataHandler(new IZegoAudioDataHandler() {
            @Override public void onCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                got.add(shorts(data, dataLength) + " " + param.sampleRate + " " + param.channel);
            }
        });
        enableCustomAudioIO(true, 0, MAIN);
        // Started with option 1, the observer receives captured PCM tagged with the observer's own
        // rate and channel.
        startAudioDataObserver(ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_16K, ZegoAudioChannel.MONO, 1);
        sendCustomAudioCapturePCMData(pcm(5, -5), 4, 0, 16, 2);
        // Nothing is delivered after the stop, and restarting with option 2 delivers no captured
        // frames either, so only the first send shows up.
        stopAudioDataObserver();
        sendCustomAudioCapturePCMData(pcm(6), 2, 0, 16, 2);
        startAudioDataObserver(ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_16K, ZegoAudioChannel.MONO, 2);
        sendCustomAudioCapturePCMData(pcm(7), 2, 0, 16, 2);
        assertEquals(Arrays.asList("5 -5 ZEGO_AUDIO_SAMPLE_RATE_16K MONO"), got);
    }

    @Test
    public void audioMixingCopiesTheAppsDataIntoEachCapturedFrame() {
        setAudioMixingHandler(new IZegoAudioMixingHandler() {
            // Called once per captured frame with that frame's byte length; it always returns two
            // samples (4 bytes), which is shorter than the 6-byte frame.
            @Override public ZegoAudioMixingData onAudioMixingCopyData(int expectedDataLength) {
                got.add("copy " + expectedDataLength);
                ZegoAudioMixingData data = new ZegoAudioMixingData();
                data.audioData = pcm(100, 32767);
                data.audioDataLength = 4;
                return data;
            }
        });
        enableCustomAudioIO(true, 0, MAIN);
        // Mixing is still off, so this frame passes through unchanged and the handler is not asked
        // for data.
        sendCustomAudioCapturePCMData(pcm(1, 1, 1), 6, 0, 16, 2);
        enableAudioMixing(true);
        sendCustomAudioCapturePCMData(pcm(1, 1, 1), 6, 0, 16, 2);
        assertEquals(Arrays.asList("copy 6"), got);

        ByteBuffer render = ByteBuffer.allocateDirect(12);
        // Reads both frames. In the mixed second frame, 1 + 100 = 101, 1 + 32767 = 32768 is
        // clamped to 32767, and the third sample has no mixing data left, so it stays 1.
        fetchCustomAudioRenderPCMData(render, 12, 0, 16);
        assertEquals("1 1 1 101 32767 1", shorts(render, 12));
    }

    @Test
    public void monitorsReportLevelsOfTheLastCapturedPcm() {
        enableCustomAudioIO(true, 0, MAIN);
        startSoundLevelMonitor(100, true);
        startFrequencySpectrumMonitor(100);
        startAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType.CAPTURED, 100);
        // Each monitor reports once at start, before any audio: level 0, VAD 0, 64 spectrum bins
        // of zero, NOISE, and positive memory use.
        startPerformanceMonitor(1000);
        assertEquals(Arrays.asList("level 0.0", "levelInfo 0.0 0", "spectrum 64 0 0", "vad CAPTURED NOISE", "performance true"), take(got));

        // Four samples at 16384, half of full scale 32768, give level 50.0 and VAD 1. The constant
        // signal puts 16384 in bin 0 and 0 in bin 1, and VAD turns to SPEECH. The performance
        // monitor does not report per frame.
        sendCustomAudioCapturePCMData(pcm(16384, 16384, 16384, 16384), 8, 0, 16, 2);
        assertEquals(Arrays.asList("level 50.0", "levelInfo 50.0 1", "spectrum 64 16384 0", "vad CAPTURED SPEECH"), take(got));

        // Capture volume 50 halves the samples to 8192, giving level 25.0, and the alternating
        // sign does not lower it; the stopped spectrum and VAD monitors stay silent.
        setCaptureVolume(50);
        stopFrequencySpectrumMonitor();
        stopAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType.CAPTURED);
        sendCustomAudioCapturePCMData(pcm(16384, -16384), 4, 0, 16, 2);
        // While the microphone is muted, the level monitor reports 0.0 and VAD 0.
        muteMicrophone(true);
        sendCustomAudioCapturePCMData(pcm(16384, -16384), 4, 0, 16, 2);
        // Once the level monitor is stopped, further frames produce no events at all.
        stopSoundLevelMonitor();
        sendCustomAudioCapturePCMData(pcm(16384), 2, 0, 16, 2);
        assertEquals(Arrays.asList("level 25.0", "levelInfo 25.0 1", "level 0.0", "levelInfo 0.0 0"), take(got));
    }

    @Test
    public void networkTestsAnswerThroughTheirCallbacksAndEvents() {
        // The returned seq keys the pending handler in the static map until its result arrives.
        int seq = testNetworkConnectivity((errorCode, result) -> got.add("connectivity " + errorCode + " " + result.connectCost));
        assertTrue(sTestNetworkConnectivityHandler.containsKey(seq));
        startNetworkProbe(new ZegoNetworkProbeConfig(), (errorCode, result) -> got.add("probe " + errorCode + " " + (result != null)));
        ZegoNetworkSpeedTestConfig config = new ZegoNetworkSpeedTestConfig();
        config.expectedUplinkBitrate = 1000;
        // With an expected uplink bitrate of 1000, the speed test reports one UPLINK quality
        // event.
        startNetworkSpeedTest(config, 1000);
        // The test expects all three results in got already, with no looper idling in between.
        assertEquals(Arrays.asList("connectivity 0 0", "probe 0 true", "speed UPLINK EXCELLENT"), take(got));
        // Answering the connectivity request removes its entry, so the map ends up empty.
        assertTrue(sTestNetworkConnectivityHandler.isEmpty());

        long time = getNetworkTimeInfo().timestamp;
        // Robolectric's SystemClock.sleep advances the clock without waiting, and the network
        // timestamp must move by the same 1500 ms.
        SystemClock.sleep(1500);
        assertEquals(time + 1500, getNetworkTimeInfo().timestamp);
    }

    @Test
    public void dataRecordingReportsRecordingThenSuccess() {
        setDataRecordEventHandler(new IZegoDataRecordEventHandler() {
            @Override public void onCapturedDataRecordStateUpdate(ZegoDataRecordState state, int errorCode, ZegoDataRecordConfig config, ZegoPublishChannel channel) {
                got.add(state + " " + errorCode + " " + config.filePath + " " + config.recordType + " " + channel);
            }
        });
        startRecordingCapturedData("/sdcard/a.mp4", ZegoDataRecordType.ONLY_AUDIO, AUX);
        // Stopping a channel that is not recording emits nothing; only stopping AUX yields SUCCESS
        // with the same path, type and channel.
        stopRecordingCapturedData(MAIN);
        stopRecordingCapturedData(AUX);
        assertEquals(Arrays.asList("RECORDING 0 /sdcard/a.mp4 ONLY_AUDIO AUX", "SUCCESS 0 /sdcard/a.mp4 ONLY_AUDIO AUX"), take(got));
    }

    @Test
    public void dumpDataStartStopAndUploadReportThroughEvents() {
        // Upload fails with 1011003 before any dump exists and again after removeDumpData, but
        // succeeds between stopDumpData and the removal; stop reports a dump directory that
        // exists.
        uploadDumpData();
        startDumpData(0);
        stopDumpData();
        uploadDumpData();
        removeDumpData();
        uploadDumpData();
        assertEquals(Arrays.asList("uploadDump 1011003", "startDump 0", "stopDump 0 true", "uploadDump 0", "uploadDump 1011003"), take(got));
    }

    @Test
    public void callbacksWithoutAHandlerDoNothing() {
        // No capture handler is set, so the start callback must not mark capture as running; the
        // log is drained without being checked.
        ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStart(0);
        take(got);
        assertFalse(isCustomVideoCapturing);
        // Without a mixing handler, the copy callback returns null instead of data.
        assertNull(ZegoExpressEngineJniCallback.onAudioMixingCopyData(4));

        enableCustomAudioIO(true, 0, MAIN);
        enableAudioMixing(true);
        enableCustomAudioCaptureProcessing(true, ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_16K, ZegoAudioChannel.MONO, 16);
        startAudioDataObserver(ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_16K, ZegoAudioChannel.MONO, 1);
        // Processing, mixing and observing are all enabled but no handlers are set, so the sample
        // passes through untouched and comes back as 8 on render.
        assertEquals(0, sendCustomAudioCapturePCMData(pcm(8), 2, 0, 16, 2));
        ByteBuffer render = ByteBuffer.allocateDirect(2);
        fetchCustomAudioRenderPCMData(render, 2, 0, 16);
        assertEquals("8", shorts(render, 2));
    }

    @Test
    public void customCaptureStopsOnlyAfterAStart() {
        setCustomVideoCaptureHandler(captureHandler);
        // A stop with no start before it emits nothing.
        ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStop(1);
        assertTrue(take(got).isEmpty());
        // Channel index 1 arrives as AUX, and the second stop is ignored because capture has
        // already stopped.
        ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStart(1);
        ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStop(1);
        ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStop(1);
        assertEquals(Arrays.asList("captureStart AUX", "captureStop AUX"), take(got));
    }

    @Test
    public void remoteFrameStridesAndFormatCarryIntoTheParam() {
        setCustomVideoRenderHandler(new IZegoCustomVideoRenderHandler() {
            @Override public void onCustomVideoRenderRemoteFrameData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
                got.add(Arrays.toString(param.strides) + " " + param.format + " " + param.width + "x" + param.height + " " + streamID);
            }
        });
        ByteBuffer[] planes = {ByteBuffer.allocate(8), ByteBuffer.allocate(4)};
        // Only one stride is passed, and the param pads it to four entries. The stride 16 fits a
        // 4-pixel-wide RGBA32 row at 4 bytes per pixel.
        ZegoExpressEngineJniCallback.onCustomVideoRenderRemoteFrameData(planes, new int[]{8, 4}, new int[]{16}, 4, 1, 5, "s1");
        assertEquals(Arrays.asList("[16, 0, 0, 0] RGBA32 4x1 s1"), got);
    }

    @Test
    public void resultsForAnUnknownSeqAreDropped() {
        int seq = testNetworkConnectivity(null);
        // Handlers are planted under seq + 1 while the results below arrive for seq + 2, which no
        // entry matches.
        sTestNetworkConnectivityHandler.put(seq + 1, (errorCode, result) -> got.add("connectivity"));
        sNetworkProbeResultHandler.put(seq + 1, (errorCode, result) -> got.add("probe"));
        ZegoExpressEngineJniCallback.onTestNetworkConnectivityCallback(seq + 2, 0, null);
        ZegoExpressEngineJniCallback.onNetworkProbeResultCallback(seq + 2, 0, null);
        assertTrue(take(got).isEmpty());
        // Each map still holds only the planted entry: the unmatched results removed and called
        // nothing, and the null-handler request left no entry of its own.
        assertEquals(1, sTestNetworkConnectivityHandler.size());
        assertEquals(1, sNetworkProbeResultHandler.size());
        // The maps are static, so they are cleared here to keep the planted entries out of later
        // tests.
        sTestNetworkConnectivityHandler.clear();
        sNetworkProbeResultHandler.clear();
    }
}
