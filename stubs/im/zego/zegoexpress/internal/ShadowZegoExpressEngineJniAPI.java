/*
 * Replaces the engine's JNI entry points under Robolectric with in-memory Java. Each call updates
 * static maps and sets of rooms, streams, players, mixers, configs and capture state, then answers
 * at once through ZegoExpressEngineJniCallback. Results therefore arrive before the call returns,
 * whereas the native engine reports them later. Every field is static and shared across calls and
 * tests until reset clears it; engineUninitAsyncJni calls reset and also resets the media player
 * shadow.
 */
package im.zego.zegoexpress.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoAudioVADType;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoMediaSideInfo;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoRoomStreamList;
import im.zego.zegoexpress.entity.ZegoScenePublisherConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoNetworkProbeConfig;
import im.zego.zegoexpress.entity.ZegoNetworkProbeResult;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPerformanceStatus;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoTestNetworkConnectivityResult;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import com.sun.management.OperatingSystemMXBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the native Zego Express engine (libZegoExpressEngine and its cloud): answers
// the JNI calls from their inputs through ZegoExpressEngineJniCallback.
@Implements(className = "im.zego.zegoexpress.internal.ZegoExpressEngineJniAPI")
public class ShadowZegoExpressEngineJniAPI {

    // engine life, rooms, publishing, playing, room IM, mixing
    static final String VERSION = "3.0.0-standin";
    static final int NO_ENGINE = 1000001, LICENCE_REFUSED = 1000016, NO_ROOM = 1002002, NOT_FOUND = 1003002;
    static boolean engineStarted;
    static int seq;
    static long messageID;
    static final LinkedHashMap<String, ZegoUser> rooms = new LinkedHashMap<>();
    static final HashMap<Integer, ZegoStream> published = new HashMap<>();
    static final HashMap<Integer, String> publishRooms = new HashMap<>();
    static final HashMap<Integer, String> streamExtraInfos = new HashMap<>();
    static final HashSet<String> playing = new HashSet<>();
    static final HashSet<String> cdnUrls = new HashSet<>();
    static final HashSet<String> mixers = new HashSet<>();
    static final HashMap<Integer, ZegoVideoConfig> videoConfigs = new HashMap<>();
    static final HashMap<Integer, ZegoAudioConfig> audioConfigs = new HashMap<>();

    // roomID null: the engine alone is needed
    static int check(String roomID) {
        return !engineStarted ? NO_ENGINE : roomID != null && !rooms.containsKey(roomID) ? NO_ROOM : 0;
    }

    static int found(boolean exists) {
        return !engineStarted ? NO_ENGINE : exists ? 0 : NOT_FOUND;
    }

    static String firstRoom() {
        return rooms.isEmpty() ? "" : rooms.keySet().iterator().next();
    }

    @Implementation
    public static int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Context applicationContext) {
        engineStarted = true;
        return 0;
    }

    @Implementation
    public static int engineUninitAsyncJni() {
        int err = check(null);
        reset();
        ShadowZegoMediaPlayerJniAPI.reset(); // the engine's media players go with it
        new Handler(Looper.getMainLooper()).post(ZegoExpressEngineJniCallback::onEngineUninitUpdate);
        return err;
    }

    @Implementation
    public static void setLicenseToJni(String license) {
        // Ignores the licence it is given and always reports LICENCE_REFUSED through both the
        // API-result and debug-error callbacks, whereas the real engine checks the licence.
        ZegoExpressEngineJniCallback.onApiCalledResult(LICENCE_REFUSED, "setLicense", "licence server unreachable");
        ZegoExpressEngineJniCallback.onDebugError(LICENCE_REFUSED, "setLicense", "licence server unreachable");
    }

    @Implementation
    public static String getVersionJni() {
        // Returns a fixed string, not the build version of the real SDK.
        return VERSION;
    }

    @Implementation
    public static void handleApiCalledResult(String taskId, int errorCode) {
        ZegoExpressEngineJniCallback.onApiCalledResult(errorCode, taskId, "");
    }

    @Implementation
    public static int uploadLogJni() {
        ZegoExpressEngineJniCallback.onUploadLogResultCallback(++seq, check(null));
        return seq;
    }

    static void roomState(String roomID, int state, int reason) {
        ZegoExpressEngineJniCallback.onRoomStateUpdate(roomID, state, 0, "{}");
        ZegoExpressEngineJniCallback.onRoomStateChanged(roomID, reason, 0, "{}");
    }

    static void login(ZegoUser user, String roomID) {
        rooms.put(roomID, user);
        roomState(roomID, ZegoRoomState.CONNECTING.value(), ZegoRoomStateChangedReason.LOGINING.value());
        roomState(roomID, ZegoRoomState.CONNECTED.value(), ZegoRoomStateChangedReason.LOGINED.value());
    }

    static void logout(String roomID) {
        for (Integer channel : new ArrayList<>(publishRooms.keySet())) {
            if (roomID.equals(publishRooms.get(channel))) {
                stopPublishingStreamJni(channel);
            }
        }
        rooms.remove(roomID);
        roomState(roomID, ZegoRoomState.DISCONNECTED.value(), ZegoRoomStateChangedReason.LOGOUT.value());
    }

    @Implementation
    public static int loginRoomWithCallbackJni(ZegoUser user, String roomID, ZegoRoomConfig config) {
        int err = check(null);
        if (err == 0) {
            login(user, roomID);
        }
        ZegoExpressEngineJniCallback.onRoomLoginResult(++seq, err, "{}");
        return seq;
    }

    @Implementation
    public static int switchRoomJni(String fromRoomID, String toRoomID, ZegoRoomConfig config) {
        int err = check(fromRoomID);
        if (err == 0) {
            ZegoUser user = rooms.get(fromRoomID);
            logout(fromRoomID);
            login(user, toRoomID);
        }
        return err;
    }

    @Implementation
    public static int logoutRoomWithCallbackJni(String roomID) {
        int err = check(roomID);
        if (err == 0) {
            logout(roomID);
        }
        ZegoExpressEngineJniCallback.onRoomLogoutResult(++seq, err, "{}");
        return seq;
    }

    @Implementation
    public static int logoutAllRoomWithCallbackJni() {
        for (String roomID : new ArrayList<>(rooms.keySet())) {
            logout(roomID);
        }
        ZegoExpressEngineJniCallback.onRoomLogoutResult(++seq, check(null), "{}");
        return seq;
    }

    @Implementation
    public static int renewTokenJni(String roomID, String token) {
        return check(roomID);
    }

    // listType 0 = play list: other users' streams, which one engine alone never sees
    @Implementation
    public static ZegoRoomStreamList getRoomStreamListJni(String roomId, int listType) {
        ZegoRoomStreamList list = new ZegoRoomStreamList();
        for (Integer channel : publishRooms.keySet()) {
            if (listType != 0 && roomId.equals(publishRooms.get(channel))) {
                list.publishStreamList.add(published.get(channel));
            }
        }
        return list;
    }

    @Implementation
    public static int setRoomExtraInfoJni(String roomID, String key, String value) {
        int err = check(roomID);
        ZegoExpressEngineJniCallback.onRoomSetRoomExtraInfoResult(roomID, key, err, ++seq);
        if (err == 0) {
            ZegoRoomExtraInfo info = new ZegoRoomExtraInfo();
            info.key = key;
            info.value = value;
            info.updateUser = rooms.get(roomID);
            info.updateTime = System.currentTimeMillis();
            ZegoExpressEngineJniCallback.onRoomExtraInfoUpdate(roomID, new ZegoRoomExtraInfo[]{info});
        }
        return seq;
    }

    // roomID null: a scene stream, outside rooms
    static int publish(String streamID, int channel, String roomID) {
        int err = check(roomID);
        if (err == 0) {
            ZegoStream stream = new ZegoStream();
            stream.user = rooms.get(roomID);
            stream.streamID = streamID;
            stream.extraInfo = streamExtraInfos.getOrDefault(channel, "");
            published.put(channel, stream);
            publishRooms.put(channel, roomID);
            customCaptureChanged(channel);
            ZegoExpressEngineJniCallback.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING.value(), 0, "{}");
            if (roomID != null) {
                ZegoExpressEngineJniCallback.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD.value(), new ZegoStream[]{stream}, "{}");
            }
        }
        ZegoExpressEngineJniCallback.onPublisherStateUpdate(streamID, err == 0 ? ZegoPublisherState.PUBLISHING.value() : ZegoPublisherState.NO_PUBLISH.value(), err, "{}");
        return err;
    }

    @Implementation
    public static int startPublishingStreamJni(String streamID, int channel) {
        return publish(streamID, channel, firstRoom());
    }

    @Implementation
    public static int startPublishingStreamWithConfigJni(String streamID, int channel, ZegoPublisherConfig config) {
        return publish(streamID, channel, config.roomID == null || config.roomID.isEmpty() ? firstRoom() : config.roomID);
    }

    @Implementation
    public static int startPublishingStreamInScene(String streamID, int scene, ZegoScenePublisherConfig config) {
        return publish(streamID, config.channel.value(), null);
    }

    @Implementation
    public static int stopPublishingStreamJni(int channel) {
        ZegoStream stream = published.remove(channel);
        String roomID = publishRooms.remove(channel);
        customCaptureChanged(channel);
        if (stream != null) {
            ZegoExpressEngineJniCallback.onPublisherStateUpdate(stream.streamID, ZegoPublisherState.NO_PUBLISH.value(), 0, "{}");
            if (roomID != null) {
                ZegoExpressEngineJniCallback.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE.value(), new ZegoStream[]{stream}, "{}");
            }
        }
        return check(null);
    }

    @Implementation
    public static int setStreamExtraInfoJni(String extraInfo, int channel) {
        int err = check(null);
        if (err == 0) {
            streamExtraInfos.put(channel, extraInfo);
            ZegoStream stream = published.get(channel);
            String roomID = publishRooms.get(channel);
            if (stream != null && roomID != null) {
                stream.extraInfo = extraInfo;
                ZegoExpressEngineJniCallback.onRoomStreamExtraInfoUpdate(roomID, new ZegoStream[]{stream});
            }
        }
        ZegoExpressEngineJniCallback.onPublisherUpdateStreamExtraInfoResult(err, ++seq);
        return seq;
    }

    @Implementation
    public static int addPublishCdnUrlJni(String targetUrl, String streamID) {
        int err = check(null);
        if (err == 0) {
            cdnUrls.add(streamID + " " + targetUrl);
        }
        ZegoExpressEngineJniCallback.onPublisherUpdateCdnUrlResult(streamID, err, ++seq);
        return seq;
    }

    @Implementation
    public static int removePublishCdnUrlJni(String targetUrl, String streamID) {
        int err = found(cdnUrls.remove(streamID + " " + targetUrl));
        ZegoExpressEngineJniCallback.onPublisherUpdateCdnUrlResult(streamID, err, ++seq);
        return seq;
    }

    // roomID null: a scene stream, outside rooms
    static int play(String streamID, String roomID) {
        int err = check(roomID);
        if (err == 0) {
            playing.add(streamID);
            ZegoExpressEngineJniCallback.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING.value(), 0, "{}");
        }
        ZegoExpressEngineJniCallback.onPlayerStateUpdate(streamID, err == 0 ? ZegoPlayerState.PLAYING.value() : ZegoPlayerState.NO_PLAY.value(), err, "{}");
        return err;
    }

    @Implementation
    public static int startPlayingStreamJni(String streamID, Object view, int viewMode, int channel, ZegoCDNConfig cdnConfig,
                                            int hlsDecryptionKeyLength, String hlsDecryptionKey, int videoLayer, int backgroundColor,
                                            int playMode, boolean enableCrossAppPlay, int resourceMode) {
        return play(streamID, firstRoom());
    }

    @Implementation
    public static int startPlayingStreamInSceneJni(String streamID, Object canvas, int viewMode, int aspectRatio, boolean isCustomAnswer,
                                                   int scene, int resourceMode, ZegoCDNConfig cdnConfig) {
        return play(streamID, null);
    }

    @Implementation
    public static int stopPlayingStreamJni(String streamID) {
        if (playing.remove(streamID)) {
            ZegoExpressEngineJniCallback.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY.value(), 0, "{}");
        }
        return check(null);
    }

    // what a publishing channel sends reaches this engine's player of that stream, bytes unchanged
    static int sideInfo(byte[] data, int channel, boolean sei) {
        ZegoStream stream = published.get(channel);
        int err = found(stream != null);
        if (err == 0 && playing.contains(stream.streamID)) {
            if (sei) {
                ZegoMediaSideInfo info = new ZegoMediaSideInfo();
                info.streamID = stream.streamID;
                info.SEIData = ByteBuffer.wrap(data.clone());
                ZegoExpressEngineJniCallback.onPlayerRecvMediaSideInfo(info);
            } else {
                ZegoExpressEngineJniCallback.onPlayerRecvAudioSideInfo(stream.streamID, data.clone(), data.length);
            }
        }
        return err;
    }

    @Implementation
    public static int sendSEIJni(byte[] data, int channel) {
        return sideInfo(data, channel, true);
    }

    @Implementation
    public static int sendSEISyncWithCustomVideoJni(byte[] data, long pts, int channel) {
        return sideInfo(data, channel, true);
    }

    @Implementation
    public static int sendAudioSideInfoJni(byte[] data, double timestamp, int channel) {
        return sideInfo(data, channel, false);
    }

    @Implementation
    public static int sendBroadcastMessageJni(String roomID, String message) {
        int err = check(roomID);
        ZegoExpressEngineJniCallback.onIMSendBroadcastMessageResult(roomID, err, ++seq, err == 0 ? ++messageID : 0);
        return seq;
    }

    @Implementation
    public static int sendBarrageMessageJni(String roomID, String message) {
        int err = check(roomID);
        ZegoExpressEngineJniCallback.onIMSendBarrageMessageResult(++seq, err, err == 0 ? String.valueOf(++messageID) : "");
        return seq;
    }

    @Implementation
    public static int sendCustomerMessageJni(String roomID, ZegoUser[] receiverList, String message) {
        ZegoExpressEngineJniCallback.onIMSendCustomCommandResult(roomID, check(roomID), ++seq);
        return seq;
    }

    @Implementation
    public static int sendTransparentMessageJni(String roomID, int sendMode, int sendType, ZegoUser[] recvUserList, byte[] content, int timeOut) {
        ZegoExpressEngineJniCallback.onRoomSendTransparentMessageResult(roomID, check(roomID), ++seq);
        return seq;
    }

    static int mix(String taskID, boolean start) {
        if (start) {
            int err = check(null);
            if (err == 0) {
                mixers.add(taskID);
            }
            ZegoExpressEngineJniCallback.onMixerStartResult(++seq, err, "{}");
        } else {
            ZegoExpressEngineJniCallback.onMixerStopResult(++seq, mixers.remove(taskID) ? 0 : NOT_FOUND);
        }
        return seq;
    }

    @Implementation
    public static int startMixerJni(ZegoMixerTask task) {
        return mix(task.taskID, true);
    }

    @Implementation
    public static int stopMixerJni(ZegoMixerTask task) {
        return mix(task.taskID, false);
    }

    @Implementation
    public static int startOrStopAutoMixerJni(ZegoAutoMixerTask task, boolean startMixToRoom) {
        return mix(task.taskID, startMixToRoom);
    }

    static Bitmap snapshot(int channel) {
        ZegoVideoConfig config = getVideoConfigJni(channel);
        // Returns a blank ARGB bitmap of the channel's encode size, not an image of the captured
        // or played video.
        return Bitmap.createBitmap(config.encodeWidth, config.encodeHeight, Bitmap.Config.ARGB_8888);
    }

    @Implementation
    public static int takePublishStreamSnapshotJni(int channel) {
        int err = found(published.containsKey(channel));
        ZegoExpressEngineJniCallback.onPublisherTakeSnapshotResult(channel, err, err == 0 ? snapshot(channel) : null);
        return err;
    }

    // a stream this engine publishes has its channel's size; others the default config's
    @Implementation
    public static int takePlayStreamSnapshotJni(String streamID) {
        int err = found(playing.contains(streamID));
        int channel = -1;
        for (Integer c : published.keySet()) {
            if (published.get(c).streamID.equals(streamID)) {
                channel = c;
            }
        }
        ZegoExpressEngineJniCallback.onPlayerTakeSnapshotResult(streamID, err, err == 0 ? snapshot(channel) : null);
        return err;
    }

    @Implementation
    public static int setVideoConfigJni(ZegoVideoConfig config, int channel, int mode) {
        if (engineStarted) {
            videoConfigs.put(channel, copy(config));
        }
        return check(null);
    }

    @Implementation
    public static ZegoVideoConfig getVideoConfigJni(int channel) {
        return copy(videoConfigs.getOrDefault(channel, new ZegoVideoConfig()));
    }

    static ZegoVideoConfig copy(ZegoVideoConfig c) {
        ZegoVideoConfig r = new ZegoVideoConfig();
        r.captureWidth = c.captureWidth;
        r.captureHeight = c.captureHeight;
        r.encodeWidth = c.encodeWidth;
        r.encodeHeight = c.encodeHeight;
        r.fps = c.fps;
        r.bitrate = c.bitrate;
        r.codecID = c.codecID;
        return r;
    }

    // presets 2 and 4 are the stereo ones (standard and high quality)
    @Implementation
    public static int setAudioConfigJni(int audioConfigPreset, int bitrate, int channel, int codecID) {
        if (engineStarted) {
            ZegoAudioConfig config = new ZegoAudioConfig();
            config.bitrate = bitrate;
            config.channel = audioConfigPreset == 2 || audioConfigPreset == 4 ? ZegoAudioChannel.STEREO : ZegoAudioChannel.MONO;
            config.codecID = codecID;
            audioConfigs.put(channel, config);
        }
        return check(null);
    }

    @Implementation
    public static ZegoAudioConfig getAudioConfigJni(int channel) {
        ZegoAudioConfig stored = audioConfigs.getOrDefault(channel, new ZegoAudioConfig());
        ZegoAudioConfig r = new ZegoAudioConfig();
        r.bitrate = stored.bitrate;
        r.channel = stored.channel;
        r.codecID = stored.codecID;
        return r;
    }

    // devices, custom video/audio, monitors, network tests, recording, dump data
    static final int OUT_OF_RANGE = 1000015, NOT_STARTED = 1011003;
    static final float MAX_ZOOM = 4f; // the stand-in camera's
    static boolean micMuted, speakerMuted, customRender, audioMixing, soundLevelMonitor, soundVad, spectrumMonitor;
    static int audioRoute, captureVolume = 100, dumpType = -1;
    static int[] captureProcessing, audioObserver;
    static byte[] lastPcm = new byte[0], loopback = new byte[0];
    static String dumpDir;
    static final HashSet<Integer> customCapture = new HashSet<>(), capturing = new HashSet<>(), customProcess = new HashSet<>();
    static final HashSet<Integer> customAudioIO = new HashSet<>(), vadTypes = new HashSet<>(), previewing = new HashSet<>();
    static final HashMap<Integer, Integer> flipModes = new HashMap<>();
    static final HashMap<Integer, ZegoDataRecordConfig> recordings = new HashMap<>();

    @Implementation
    public static int muteMicrophoneJni(boolean mute) {
        micMuted = mute;
        return 0;
    }

    @Implementation
    public static boolean isMicrophoneMutedJni() {
        return micMuted;
    }

    @Implementation
    public static int muteSpeakerJni(boolean mute) {
        speakerMuted = mute;
        return 0;
    }

    @Implementation
    public static boolean isSpeakerMutedJni() {
        return speakerMuted;
    }

    // no headset on the stand-in: off the speaker is the receiver
    @Implementation
    public static int setAudioRouteToSpeakerJni(boolean defaultToSpeaker) {
        int route = defaultToSpeaker ? ZegoAudioRoute.SPEAKER.value() : ZegoAudioRoute.RECEIVER.value();
        if (route != audioRoute) {
            audioRoute = route;
            ZegoExpressEngineJniCallback.onAudioRouteChange(route);
        }
        return 0;
    }

    @Implementation
    public static int getAudioRouteTypeJni() {
        return audioRoute;
    }

    @Implementation
    public static float getCameraMaxZoomFactorJni(int channel) {
        return MAX_ZOOM;
    }

    @Implementation
    public static int setCameraZoomFactorJni(float factor, int channel) {
        return factor < 1 || factor > getCameraMaxZoomFactorJni(channel) ? OUT_OF_RANGE : 0;
    }

    @Implementation
    public static int setCaptureVolumeJni(int volume) {
        captureVolume = volume;
        return 0;
    }

    @Implementation
    public static int startPreviewJni(Object view, int viewMode, int aspectRatio, int channel, boolean enableAlphaChannel) {
        int err = check(null);
        if (err == 0) {
            previewing.add(channel);
            customCaptureChanged(channel);
        }
        return err;
    }

    @Implementation
    public static int stopPreviewJni(int channel) {
        previewing.remove(channel);
        customCaptureChanged(channel);
        return check(null);
    }

    // called when custom capture, preview or publishing changes on a channel
    static void customCaptureChanged(int channel) {
        boolean on = customCapture.contains(channel) && (previewing.contains(channel) || published.containsKey(channel));
        if (on && capturing.add(channel)) {
            ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStart(channel);
        } else if (!on && capturing.remove(channel)) {
            ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStop(channel);
        }
    }

    static void toggle(HashSet<Integer> set, boolean enable, int channel) {
        if (enable) {
            set.add(channel);
        } else {
            set.remove(channel);
        }
    }

    @Implementation
    public static int enableCustomVideoCaptureJni(boolean enable, ZegoCustomVideoCaptureConfig config, int channel) {
        toggle(customCapture, enable, channel);
        customCaptureChanged(channel);
        return 0;
    }

    @Implementation
    public static int setCustomVideoCaptureFlipModeJni(int flipMode, int channel) {
        flipModes.put(channel, flipMode);
        return 0;
    }

    @Implementation
    public static int enableCustomVideoProcessingJni(boolean enable, ZegoCustomVideoProcessConfig config, int channel) {
        if (enable && customProcess.add(channel)) {
            ZegoExpressEngineJniCallback.onCustomVideoProcessStart(channel);
        } else if (!enable && customProcess.remove(channel)) {
            ZegoExpressEngineJniCallback.onCustomVideoProcessStop(channel);
        }
        return 0;
    }

    @Implementation
    public static int enableCustomVideoRenderJni(boolean enable, ZegoCustomVideoRenderConfig config) {
        customRender = enable;
        return 0;
    }

    @Implementation
    public static int sendCustomVideoCaptureRawDataJni(ByteBuffer buffer, int length, int format, int[] strides, int width, int height,
                                                       long timeStamp, int rotation, int channel) {
        if (!capturing.contains(channel)) {
            return NOT_STARTED;
        }
        if (customProcess.contains(channel)) {
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            param.format = ZegoVideoFrameFormat.values()[format];
            System.arraycopy(strides, 0, param.strides, 0, strides.length);
            param.width = width;
            param.height = height;
            param.rotation = rotation;
            ZegoExpressEngineJniCallback.onCapturedUnprocessedRawData(buffer, new int[]{length}, param, timeStamp, channel);
        }
        if (customRender) {
            ZegoExpressEngineJniCallback.onCustomVideoRenderCapturedFrameData(new ByteBuffer[]{buffer}, new int[]{length}, strides, width, height,
                    format, flipModes.getOrDefault(channel, ZegoVideoFlipMode.NONE.value()), channel);
        }
        return 0;
    }

    @Implementation
    public static int sendCustomVideoCaptureTextureDataJni(int texture, int width, int height, double timestamp, int channel) {
        if (!capturing.contains(channel)) {
            return NOT_STARTED;
        }
        if (customProcess.contains(channel)) {
            ZegoExpressEngineJniCallback.onCapturedUnprocessedTextureData(texture, width, height, (long) timestamp, channel);
        }
        return 0;
    }

    @Implementation
    public static int enableCustomAudioIOJni(boolean enable, int sourceType, int channel) {
        toggle(customAudioIO, enable, channel);
        return 0;
    }

    @Implementation
    public static int enableCustomAudioCaptureProcessingJni(boolean enable, int sampleRate, int channelCount, int bitDepth) {
        captureProcessing = enable ? new int[]{sampleRate, channelCount} : null;
        return 0;
    }

    @Implementation
    public static int enableAudioMixingJni(boolean enable) {
        audioMixing = enable;
        return 0;
    }

    @Implementation
    public static int startAudioDataObserver(int sampleRate, int channel, int params) {
        audioObserver = new int[]{sampleRate, channel, params};
        return 0;
    }

    @Implementation
    public static int stopAudioDataObserver() {
        audioObserver = null;
        return 0;
    }

    // 16-bit little-endian PCM into the main channel: processing, mixing, then observers, monitors and the render loopback
    @Implementation
    public static int sendCustomAudioCapturePCMDataJni(ByteBuffer buffer, int length, int timestamp, int bitDepth, int bytesPerSample) {
        if (!customAudioIO.contains(0)) {
            return NOT_STARTED;
        }
        if (captureProcessing != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(captureProcessing[0]);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(captureProcessing[1]);
            ZegoExpressEngineJniCallback.onProcessCapturedAudioData(buffer, length, param, timestamp);
        }
        byte[] pcm = new byte[length];
        for (int i = 0; i < length; i++) {
            pcm[i] = buffer.get(i);
        }
        ZegoAudioMixingData mixing = audioMixing ? ZegoExpressEngineJniCallback.onAudioMixingCopyData(length) : null;
        if (mixing != null && mixing.audioData != null) {
            ByteBuffer in = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN), add = mixing.audioData.duplicate().order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i + 1 < Math.min(length, mixing.audioDataLength); i += 2) {
                in.putShort(i, (short) Math.max(-32768, Math.min(32767, in.getShort(i) + add.getShort(i))));
            }
        }
        lastPcm = pcm;
        loopback = Arrays.copyOf(loopback, loopback.length + length);
        System.arraycopy(pcm, 0, loopback, loopback.length - length, length);
        // observer bit 1: captured data
        if (audioObserver != null && (audioObserver[2] & 1) != 0) {
            ZegoExpressEngineJniCallback.onCapturedAudioData(ByteBuffer.wrap(pcm), length, audioObserver[0], audioObserver[1]);
        }
        report(soundLevelMonitor, spectrumMonitor, vadTypes);
        return 0;
    }

    @Implementation
    public static int fetchCustomAudioRenderPCMDataJni(ByteBuffer buffer, int length, int timestamp, int bitDepth) {
        int n = Math.min(length, loopback.length);
        for (int i = 0; i < length; i++) {
            buffer.put(i, i < n ? loopback[i] : 0);
        }
        loopback = Arrays.copyOfRange(loopback, n, loopback.length);
        return 0;
    }

    // the last captured frame as the microphone hears it: muted, or scaled by the capture volume
    static double[] samples() {
        ByteBuffer pcm = ByteBuffer.wrap(lastPcm).order(ByteOrder.LITTLE_ENDIAN);
        double[] s = new double[micMuted ? 0 : lastPcm.length / 2];
        for (int i = 0; i < s.length; i++) {
            s[i] = pcm.getShort(2 * i) * captureVolume / 100.0;
        }
        return s;
    }

    // RMS level 0..100 and a 64-bin DFT magnitude spectrum
    static void report(boolean soundLevel, boolean spectrum, Iterable<Integer> vads) {
        double[] s = samples();
        double sum = 0;
        for (double v : s) {
            sum += v * v;
        }
        float level = s.length == 0 ? 0 : (float) Math.min(100, Math.sqrt(sum / s.length) / 327.68);
        if (soundLevel) {
            ZegoSoundLevelInfo info = new ZegoSoundLevelInfo();
            info.soundLevel = level;
            info.vad = soundVad && level > 1 ? 1 : 0;
            ZegoExpressEngineJniCallback.onCapturedSoundLevelUpdate(level);
            ZegoExpressEngineJniCallback.onCapturedSoundLevelInfoUpdate(info);
        }
        if (spectrum) {
            float[] bins = new float[64];
            for (int k = 0; k < bins.length && s.length > 0; k++) {
                double re = 0, im = 0;
                for (int i = 0; i < s.length; i++) {
                    re += s[i] * Math.cos(2 * Math.PI * k * i / s.length);
                    im -= s[i] * Math.sin(2 * Math.PI * k * i / s.length);
                }
                bins[k] = (float) (Math.hypot(re, im) / s.length);
            }
            ZegoExpressEngineJniCallback.onCapturedFrequencySpectrumUpdate(bins);
        }
        for (int type : vads) {
            ZegoExpressEngineJniCallback.onAudioVADStateUpdate(type, level > 1 ? ZegoAudioVADType.SPEECH.value() : ZegoAudioVADType.NOISE.value());
        }
    }

    @Implementation
    public static int startSoundLevelMonitorJni(int millisecond, boolean enable) {
        soundLevelMonitor = true;
        soundVad = enable;
        report(true, false, Collections.<Integer>emptySet());
        return 0;
    }

    @Implementation
    public static int stopSoundLevelMonitorJni() {
        soundLevelMonitor = false;
        return 0;
    }

    @Implementation
    public static int startFrequencySpectrumMonitorJni(int millisecond) {
        spectrumMonitor = true;
        report(false, true, Collections.<Integer>emptySet());
        return 0;
    }

    @Implementation
    public static int stopFrequencySpectrumMonitorJni() {
        spectrumMonitor = false;
        return 0;
    }

    @Implementation
    public static int startAudioVADStableStateMonitorJni(int type, int millisecond) {
        vadTypes.add(type);
        report(false, false, Collections.singleton(type));
        return 0;
    }

    @Implementation
    public static int stopAudioVADStableStateMonitorJni(int type) {
        vadTypes.remove(type);
        return 0;
    }

    // one report from the host process per start
    @Implementation
    public static int startPerformanceMonitorJni(int millisecond) {
        OperatingSystemMXBean os = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        Runtime runtime = Runtime.getRuntime();
        ZegoPerformanceStatus status = new ZegoPerformanceStatus();
        status.cpuUsageApp = os.getProcessCpuLoad();
        status.cpuUsageSystem = os.getCpuLoad();
        status.memoryUsedApp = (runtime.totalMemory() - runtime.freeMemory()) / 1048576.0;
        status.memoryUsageApp = status.memoryUsedApp * 1048576 / os.getTotalMemorySize();
        status.memoryUsageSystem = 1 - (double) os.getFreeMemorySize() / os.getTotalMemorySize();
        ZegoExpressEngineJniCallback.onPerformanceStatusUpdate(status);
        return 0;
    }

    // the stand-in's cloud is in-process: nothing to connect, nothing lost
    @Implementation
    public static int testNetworkConnectivityJni() {
        ZegoExpressEngineJniCallback.onTestNetworkConnectivityCallback(++seq, check(null), new ZegoTestNetworkConnectivityResult());
        return seq;
    }

    @Implementation
    public static int startNetworkProbeJni(ZegoNetworkProbeConfig config) {
        ZegoExpressEngineJniCallback.onNetworkProbeResultCallback(++seq, check(null), new ZegoNetworkProbeResult());
        return seq;
    }

    // each direction with an expected bitrate is tested
    @Implementation
    public static int startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int interval) {
        int[] expected = {config.expectedUplinkBitrate, config.expectedDownlinkBitrate};
        for (int type = 0; type < expected.length; type++) {
            if (expected[type] > 0) {
                ZegoNetworkSpeedTestQuality quality = new ZegoNetworkSpeedTestQuality();
                // Nothing is measured: each tested direction gets one EXCELLENT update and the
                // interval is ignored, unlike the real engine, which measures the link and reports
                // repeatedly.
                quality.quality = ZegoStreamQualityLevel.EXCELLENT;
                ZegoExpressEngineJniCallback.onNetworkSpeedTestQualityUpdate(quality, type);
            }
        }
        return check(null);
    }

    @Implementation
    public static ZegoNetworkTimeInfo getNetworkTimeInfo() {
        ZegoNetworkTimeInfo info = new ZegoNetworkTimeInfo();
        // Uses the local device clock, not the network-synchronised time the real engine returns.
        info.timestamp = System.currentTimeMillis();
        return info;
    }

    @Implementation
    public static int startRecordingCapturedDataJni(String filePath, int recordType, int channel) {
        ZegoDataRecordConfig config = new ZegoDataRecordConfig();
        config.filePath = filePath;
        config.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);
        recordings.put(channel, config);
        ZegoExpressEngineJniCallback.onCapturedDataRecordStateUpdate(ZegoDataRecordState.RECORDING.value(), 0, filePath, recordType, channel);
        return 0;
    }

    @Implementation
    public static int stopRecordingCapturedDataJni(int channel) {
        ZegoDataRecordConfig config = recordings.remove(channel);
        if (config != null) {
            ZegoExpressEngineJniCallback.onCapturedDataRecordStateUpdate(ZegoDataRecordState.SUCCESS.value(), 0, config.filePath, config.recordType.value(), channel);
        }
        return 0;
    }

    @Implementation
    public static int startDumpDataJni(int type) {
        dumpType = type;
        ZegoExpressEngineJniCallback.onStartDumpData(0);
        return 0;
    }

    @Implementation
    public static int stopDumpDataJni() {
        if (dumpType >= 0) {
            File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ZegoDump/" + dumpType);
            // Only an empty directory is made; no dump data is written into it.
            dir.mkdirs();
            dumpDir = dir.getPath();
        }
        ZegoExpressEngineJniCallback.onStopDumpData(dumpType < 0 ? NOT_STARTED : 0, dumpType < 0 ? "" : dumpDir);
        dumpType = -1;
        return 0;
    }

    @Implementation
    public static int uploadDumpDataJni() {
        ZegoExpressEngineJniCallback.onUploadDumpData(dumpDir == null ? NOT_STARTED : 0);
        return 0;
    }

    @Implementation
    public static int removeDumpDataJni() {
        dumpDir = null;
        return 0;
    }

    static void reset() {
        engineStarted = false;
        seq = 0;
        messageID = 0;
        rooms.clear();
        published.clear();
        publishRooms.clear();
        streamExtraInfos.clear();
        playing.clear();
        cdnUrls.clear();
        mixers.clear();
        videoConfigs.clear();
        audioConfigs.clear();
        micMuted = speakerMuted = customRender = audioMixing = soundLevelMonitor = soundVad = spectrumMonitor = false;
        audioRoute = ZegoAudioRoute.SPEAKER.value();
        captureVolume = 100;
        dumpType = -1;
        captureProcessing = audioObserver = null;
        lastPcm = loopback = new byte[0];
        dumpDir = null;
        customCapture.clear();
        previewing.clear();
        capturing.clear();
        customProcess.clear();
        customAudioIO.clear();
        vadTypes.clear();
        flipModes.clear();
        recordings.clear();
    }
}
