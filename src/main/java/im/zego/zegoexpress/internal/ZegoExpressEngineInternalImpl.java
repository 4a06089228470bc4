/*
 * Forwards the public engine calls to native code through ZegoExpressEngineJniAPI and keeps the
 * Java-side state those calls need. Enum arguments are turned into their int codes before each JNI
 * call, and almost every method returns the native result unchanged. Listener objects live in
 * volatile static fields that the setters write and destroyEngine clears. One-shot result
 * callbacks are parked in static maps keyed by the sequence number, channel code or stream ID of
 * the call that made them. createEngine builds the main-thread Handler shared with the media
 * player implementation and sends the stored engine config to native before initialising, while
 * media players stay in a map from createMediaPlayer until destroyMediaPlayer or destroyEngine
 * removes them.
 */
package im.zego.zegoexpress.internal;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoMediaPlayer;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoNetworkProbeResultCallback;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.callback.IZegoRoomSendTransparentMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoTestNetworkConnectivityCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioSourceMixConfig;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoColorEnhancementParams;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoNetworkProbeConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoObjectSegmentationConfig;
import im.zego.zegoexpress.entity.ZegoProxyInfo;
import im.zego.zegoexpress.entity.ZegoPublishDualStreamConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoReverbEchoParam;
import im.zego.zegoexpress.entity.ZegoRoiRect;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomStreamList;
import im.zego.zegoexpress.entity.ZegoSEIConfig;
import im.zego.zegoexpress.entity.ZegoScenePublisherConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoWatermark;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class ZegoExpressEngineInternalImpl {
    static {
        // Runs once, when the class is first initialised, so the library is loaded before any
        // static method here can run. If the library cannot be found, class initialisation fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("ZegoExpressEngine");
    }

    /**
     * Created in createEngine and set to null in destroyEngine, so it is null before the first
     * createEngine call and again after each destroy.
     */
    public static volatile Handler mUIHandler;
    /**
     * Listener passed to createEngine. It is volatile, so a thread that reads it sees the latest
     * assignment, including the null that destroyEngine writes.
     */
    public static volatile IZegoEventHandler eventHandler;
    /**
     * Set through setApiCalledEventHandler and, unlike the listener fields below it, left
     * untouched by destroyEngine.
     */
    public static volatile IZegoApiCalledEventHandler apiCalledEventHandler;
    /**
     * Holds the callback given to destroyEngine. It is written before the asynchronous uninit
     * starts and is not reset anywhere in this class.
     */
    public static volatile IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback;
    /**
     * This field and the next six listener fields each have a one-line setter below, and
     * destroyEngine resets every one of them to null.
     */
    public static volatile IZegoCustomVideoCaptureHandler mCustomVideoCaptureHandler;
    public static volatile IZegoCustomVideoProcessHandler mCustomVideoProcessHandler;
    public static volatile IZegoCustomVideoRenderHandler mCustomVideoRenderHandler;
    public static volatile IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler;
    public static volatile IZegoAudioDataHandler iZegoAudioDataHandler;
    public static volatile IZegoAudioMixingHandler iZegoAudioMixingHandler;
    public static volatile IZegoDataRecordEventHandler iZegoDataRecordEventHandler;
    public static volatile boolean isCustomVideoCapturing;

    // Pending results keyed by the seq the native call returned
    public static final HashMap<Integer, IZegoRoomLoginCallback> sRoomLoginResultHandler = new HashMap<>();
    /**
     * Shared by logoutRoomWithCallback and logoutAllRoomWithCallback, so the results of both kinds
     * of logout are looked up by seq in this one map.
     */
    public static final HashMap<Integer, IZegoRoomLogoutCallback> sRoomLogoutResultHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoRoomSetRoomExtraInfoCallback> sRoomSetExtraInfoHandler = new HashMap<>();
    /**
     * Filled by both addPublishCdnUrl and removePublishCdnUrl.
     */
    public static final HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBroadcastMessageHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarrageMessageHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoRoomSendTransparentMessageCallback> sIMSendTransparentMessageHandler = new HashMap<>();
    /**
     * Both startMixer and startAutoMixer store their callbacks here, just as stopMixer and
     * stopAutoMixer both use the map that follows.
     */
    public static final HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoTestNetworkConnectivityCallback> sTestNetworkConnectivityHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoNetworkProbeResultCallback> sNetworkProbeResultHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoUploadLogResultCallback> sUploadLogResultHandler = new HashMap<>();
    // Keyed by the publish channel's value
    public static final HashMap<Integer, IZegoPublisherTakeSnapshotCallback> sPublisherTakeSnapshotResultHandler = new HashMap<>();
    // Keyed by stream ID
    public static final HashMap<String, IZegoPlayerTakeSnapshotCallback> sPlayerTakeSnapshotResultHandler = new HashMap<>();

    /**
     * Stored by setEngineConfig and read each time createEngine runs. It stays null until it is
     * set, and it is handed to native as it stands, null included.
     */
    private static ZegoEngineConfig engineConfig;

    // Callers hold the class lock across the native call, as the callbacks that read these maps do
    private static <T> int keep(HashMap<Integer, T> handlers, int seq, T callback) {
        // A null callback is not stored, but the native call has already run. A non-null callback
        // replaces any earlier entry under the same seq.
        if (callback != null) {
            handlers.put(seq, callback);
        }
        // The seq is returned whether or not a callback was kept, so each public wrapper can hand
        // it straight back to its caller.
        return seq;
    }

    /**
     * Only records the config. It reaches native code when createEngine next runs, so for that
     * engine it must be set before createEngine is called.
     */
    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    public static int createEngine(long appID, String appSign, boolean isTestEnv, int scenario, Application application, IZegoEventHandler eventHandler) {
        // The Handler is bound to the main Looper, so work posted to it runs on the UI thread. The
        // same instance is then shared with ZegoMediaPlayerInternalImpl.
        mUIHandler = new Handler(Looper.getMainLooper());
        ZegoMediaPlayerInternalImpl.mUIHandler = mUIHandler;
        // The listener is stored before either native call below, so it is already set by the time
        // initialisation runs.
        ZegoExpressEngineInternalImpl.eventHandler = eventHandler;
        // Sends the engine config, appSign, appID, scenario and the absolute path of the app's
        // private files directory to native ahead of init. A null application throws
        // NullPointerException here, before init is reached.
        ZegoExpressEngineJniAPI.setEngineInitConfigToJni(engineConfig, appSign, appID, scenario, application.getFilesDir().getAbsolutePath());
        // The init result is returned unchanged, and the Java-side fields set above stay in place
        // whatever that result is.
        return ZegoExpressEngineJniAPI.engineInitJni(appID, appSign, isTestEnv, scenario, application);
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        iZegoDestroyCompletionCallback = callback;
        ZegoExpressEngineJniAPI.engineUninitAsyncJni();
        // The listeners are dropped right after the uninit is requested, without waiting for it to
        // finish, and each one is set to null.
        eventHandler = null;
        mCustomVideoCaptureHandler = null;
        mCustomVideoProcessHandler = null;
        mCustomVideoRenderHandler = null;
        iZegoCustomAudioProcessHandler = null;
        iZegoAudioDataHandler = null;
        iZegoAudioMixingHandler = null;
        iZegoDataRecordEventHandler = null;
        mUIHandler = null;
        ZegoMediaPlayerInternalImpl.mUIHandler = null;
        // Forgets every media player's entry without calling destroyMediaPlayerJni for any of
        // them. A later destroyMediaPlayer on such a player therefore finds nothing and makes no
        // native call.
        ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.clear();
    }

    /**
     * This setter and the ones down to setDataRecordEventHandler only store the handler reference,
     * so passing null clears it.
     */
    public static void setApiCalledEventHandler(IZegoApiCalledEventHandler handler) {
        apiCalledEventHandler = handler;
    }

    public static void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        mCustomVideoCaptureHandler = handler;
    }

    public static void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        mCustomVideoProcessHandler = handler;
    }

    public static void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        mCustomVideoRenderHandler = handler;
    }

    public static void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler) {
        iZegoCustomAudioProcessHandler = handler;
    }

    public static void setAudioDataHandler(IZegoAudioDataHandler handler) {
        iZegoAudioDataHandler = handler;
    }

    public static void setAudioMixingHandler(IZegoAudioMixingHandler handler) {
        iZegoAudioMixingHandler = handler;
    }

    public static void setDataRecordEventHandler(IZegoDataRecordEventHandler handler) {
        iZegoDataRecordEventHandler = handler;
    }

    /**
     * This method and the configuration calls down to isFeatureSupported forward their arguments
     * unchanged to the matching JNI method and keep no Java state.
     */
    public static void setLicenseTo(String license) {
        ZegoExpressEngineJniAPI.setLicenseToJni(license);
    }

    public static void setRoomScenario(int scenario) {
        ZegoExpressEngineJniAPI.setRoomScenario(scenario);
    }

    public static void setLogConfigTo(String logPath, long logFileSize, int logFileCount) {
        ZegoExpressEngineJniAPI.setLogConfigToJni(logPath, logFileSize, logFileCount);
    }

    public static void setLocalProxyConfigTo(ZegoProxyInfo[] proxyList, boolean enable) {
        ZegoExpressEngineJniAPI.setLocalProxyConfigToJni(proxyList, enable);
    }

    public static void setCloudProxyConfigTo(ZegoProxyInfo[] proxyList, String token, boolean enable) {
        ZegoExpressEngineJniAPI.setCloudProxyConfigToJni(proxyList, token, enable);
    }

    public static String getVersion() {
        return ZegoExpressEngineJniAPI.getVersionJni();
    }

    public static void enableDebugAssistant(boolean enable) {
        ZegoExpressEngineJniAPI.enableDebugAssistant(enable);
    }

    public static void setPlatformLanguage(int language) {
        ZegoExpressEngineJniAPI.setPlatformLanguageJni(language);
    }

    public static boolean isFeatureSupported(int type) {
        return ZegoExpressEngineJniAPI.isFeatureSupportedJni(type);
    }

    /**
     * synchronized takes the class lock, the same lock that takePublishStreamSnapshot takes
     * explicitly, so the native call and the map insert form one step against other synchronized
     * code here. If uploadLogJni returns 7, the callback is stored under key 7 and 7 is returned.
     */
    public static synchronized int uploadLog(IZegoUploadLogResultCallback callback) {
        return keep(sUploadLogResultHandler, ZegoExpressEngineJniAPI.uploadLogJni(), callback);
    }

    public static void logNotice(String content, String module) {
        ZegoExpressEngineJniAPI.logNoticeJni(content, module);
    }

    /**
     * Returns the object that native code builds, as it is; no copy or null check is made here.
     */
    public static ZegoNetworkTimeInfo getNetworkTimeInfo() {
        return ZegoExpressEngineJniAPI.getNetworkTimeInfo();
    }

    public static int setRoomMode(int mode) {
        return ZegoExpressEngineJniAPI.setRoomModeJni(mode);
    }

    /**
     * channel.value() turns the channel into its int code, from MAIN 0 to FOURTH 3. A null channel
     * throws NullPointerException before the native call is made.
     */
    public static int setAppOrientation(int value, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setAppOrientationJni(value, channel.value());
    }

    public static int setGeoFence(int type, int[] areaList) {
        return ZegoExpressEngineJniAPI.setGeoFenceJni(type, areaList);
    }

    public static int renewToken(String roomID, String token) {
        return ZegoExpressEngineJniAPI.renewTokenJni(roomID, token);
    }

    public static int startPerformanceMonitor(int millisecond) {
        return ZegoExpressEngineJniAPI.startPerformanceMonitorJni(millisecond);
    }

    public static int stopPerformanceMonitor() {
        return ZegoExpressEngineJniAPI.stopPerformanceMonitorJni();
    }

    /**
     * Stores the login callback under the seq that loginRoomWithCallbackJni returns, so the result
     * can later be matched back to this call.
     */
    public static synchronized int loginRoomWithCallback(ZegoUser user, String roomID, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        return keep(sRoomLoginResultHandler, ZegoExpressEngineJniAPI.loginRoomWithCallbackJni(user, roomID, config), callback);
    }

    /**
     * Unlike login and logout, switching rooms takes no callback and stores nothing.
     */
    public static int switchRoom(String fromRoomID, String toRoomID, ZegoRoomConfig config) {
        return ZegoExpressEngineJniAPI.switchRoomJni(fromRoomID, toRoomID, config);
    }

    public static ZegoRoomStreamList getRoomStreamList(String roomId, int listType) {
        return ZegoExpressEngineJniAPI.getRoomStreamListJni(roomId, listType);
    }

    public static void handleApiCalledResult(String taskId, int errorCode) {
        ZegoExpressEngineJniAPI.handleApiCalledResult(taskId, errorCode);
    }

    /**
     * Extra-info results are kept by seq in their own map, separate from the login and logout
     * maps.
     */
    public static synchronized int setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback) {
        return keep(sRoomSetExtraInfoHandler, ZegoExpressEngineJniAPI.setRoomExtraInfoJni(roomID, key, value), callback);
    }

    /**
     * Both logout variants file their callbacks in sRoomLogoutResultHandler, so
     * logoutAllRoomWithCallback below writes to the same map.
     */
    public static synchronized int logoutRoomWithCallback(String roomID, IZegoRoomLogoutCallback callback) {
        return keep(sRoomLogoutResultHandler, ZegoExpressEngineJniAPI.logoutRoomWithCallbackJni(roomID), callback);
    }

    public static int useAudioDevice(String deviceId, int type) {
        return ZegoExpressEngineJniAPI.useAudioDeviceJni(deviceId, type);
    }

    public static synchronized int logoutAllRoomWithCallback(IZegoRoomLogoutCallback callback) {
        return keep(sRoomLogoutResultHandler, ZegoExpressEngineJniAPI.logoutAllRoomWithCallbackJni(), callback);
    }

    /**
     * The codec enum is sent as its value(), from DEFAULT 0 to H264_DUAL_STREAM 4, and the int
     * result comes back exactly as native returns it.
     */
    public static int isVideoEncoderSupported(ZegoVideoCodecID videoCodec, int mode) {
        return ZegoExpressEngineJniAPI.isVideoEncoderSupportedJni(videoCodec.value(), mode);
    }

    public static int isVideoDecoderSupported(ZegoVideoCodecID videoCodec, int mode) {
        return ZegoExpressEngineJniAPI.isVideoDecoderSupportedJni(videoCodec.value(), mode);
    }

    /**
     * Every method from here through setAudioConfig sends channel.value() along with its other
     * arguments and returns the native result untouched.
     */
    public static int setVideoSource(int source, ZegoPublishChannel channel, int mode) {
        return ZegoExpressEngineJniAPI.setVideoSourceJni(source, channel.value(), mode);
    }

    public static int setAudioSource(int source, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setAudioSourceJni(source, channel.value());
    }

    public static int enableCamera(boolean enable, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableCameraJni(enable, channel.value());
    }

    public static int setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel, int mode) {
        return ZegoExpressEngineJniAPI.setVideoConfigJni(config, channel.value(), mode);
    }

    public static ZegoVideoConfig getVideoConfig(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getVideoConfigJni(channel.value());
    }

    /**
     * The Java method name starts in lower case, but the JNI method it calls is
     * ZegoVideoMirrorModeJni; the native binding depends on that JNI name as written.
     */
    public static int zegoVideoMirrorMode(int mirrorMode, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(mirrorMode, channel.value());
    }

    public static int setCameraZoomFactor(float factor, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCameraZoomFactorJni(factor, channel.value());
    }

    public static float getCameraMaxZoomFactor(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getCameraMaxZoomFactorJni(channel.value());
    }

    public static int useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.useFrontCameraJni(enable, channel.value());
    }

    public static boolean isCameraFocusSupported(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.isCameraFocusSupportedJni(channel.value());
    }

    public static int setCameraFocusMode(int focusMode, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCameraFocusModeJni(focusMode, channel.value());
    }

    public static int setCameraFocusPointInPreview(float x, float y, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCameraFocusPointInPreviewJni(x, y, channel.value());
    }

    public static int setCameraExposureMode(int exposureMode, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCameraExposureModeJni(exposureMode, channel.value());
    }

    public static int setCameraExposureCompensation(float value, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCameraExposureCompensationJni(value, channel.value());
    }

    public static int setCameraExposurePointInPreview(float x, float y, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCameraExposurePointInPreviewJni(x, y, channel.value());
    }

    public static ZegoAudioConfig getAudioConfig(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getAudioConfigJni(channel.value());
    }

    /**
     * audioConfigPreset, bitrate and codecID are passed as plain ints; only the channel goes
     * through value().
     */
    public static int setAudioConfig(int audioConfigPreset, int bitrate, ZegoPublishChannel channel, int codecID) {
        return ZegoExpressEngineJniAPI.setAudioConfigJni(audioConfigPreset, bitrate, channel.value(), codecID);
    }

    public static int setAudioDeviceMode(int mode) {
        return ZegoExpressEngineJniAPI.setAudioDeviceModeJni(mode);
    }

    /**
     * Transparent-message results are kept by seq. recvUserList and content are handed to JNI as
     * the caller's array references, with no copy made here.
     */
    public static synchronized int sendTransparentMessage(String roomID, int sendMode, int sendType, ZegoUser[] recvUserList, byte[] content, int timeOut, IZegoRoomSendTransparentMessageCallback callback) {
        return keep(sIMSendTransparentMessageHandler, ZegoExpressEngineJniAPI.sendTransparentMessageJni(roomID, sendMode, sendType, recvUserList, content, timeOut), callback);
    }

    /**
     * The mute and audio-route methods from here to getAudioRouteType take no channel and forward
     * straight to JNI.
     */
    public static int muteMicrophone(boolean mute) {
        return ZegoExpressEngineJniAPI.muteMicrophoneJni(mute);
    }

    public static boolean isMicrophoneMuted() {
        return ZegoExpressEngineJniAPI.isMicrophoneMutedJni();
    }

    public static int muteSpeaker(boolean mute) {
        return ZegoExpressEngineJniAPI.muteSpeakerJni(mute);
    }

    public static boolean isSpeakerMuted() {
        return ZegoExpressEngineJniAPI.isSpeakerMutedJni();
    }

    public static int setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        return ZegoExpressEngineJniAPI.setAudioRouteToSpeakerJni(defaultToSpeaker);
    }

    public static int getAudioRouteType() {
        return ZegoExpressEngineJniAPI.getAudioRouteTypeJni();
    }

    /**
     * view is typed Object and is passed through as given; this method does not check its type.
     */
    public static int startPreview(Object view, int viewMode, int aspectRatio, ZegoPublishChannel channel, boolean enableAlphaChannel) {
        return ZegoExpressEngineJniAPI.startPreviewJni(view, viewMode, aspectRatio, channel.value(), enableAlphaChannel);
    }

    public static int stopPreview(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.stopPreviewJni(channel.value());
    }

    /**
     * The plain and WithConfig variants differ only in the config they send, and both tie the
     * stream ID to channel.value().
     */
    public static int startPublishingStream(String streamID, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.startPublishingStreamJni(streamID, channel.value());
    }

    public static int startPublishingStreamWithConfig(String streamID, ZegoPublishChannel channel, ZegoPublisherConfig config) {
        return ZegoExpressEngineJniAPI.startPublishingStreamWithConfigJni(streamID, channel.value(), config);
    }

    public static int stopPublishingStream(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.stopPublishingStreamJni(channel.value());
    }

    /**
     * The callback is keyed by the returned seq, not by the channel, so several pending updates on
     * one channel each keep their own entry as long as their seqs differ.
     */
    public static synchronized int setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback callback) {
        return keep(sPublisherUpdateStreamExtraInfoHandler, ZegoExpressEngineJniAPI.setStreamExtraInfoJni(extraInfo, channel.value()), callback);
    }

    public static int mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.mutePublishStreamAudioJni(mute, channel.value());
    }

    public static int mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.mutePublishStreamVideoJni(mute, channel.value());
    }

    public static int setPublishDualStreamConfig(ZegoPublishDualStreamConfig[] configList, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setPublishDualStreamConfigJni(configList, channel.value());
    }

    /**
     * All twelve arguments go to JNI in the same order. Here channel is already an int, unlike the
     * enum-typed channels elsewhere, and hlsDecryptionKeyLength travels beside the key string.
     */
    public static int startPlayingStream(String streamID, Object view, int viewMode, int channel, ZegoCDNConfig cdnConfig, int hlsDecryptionKeyLength, String hlsDecryptionKey, int videoLayer, int backgroundColor, int playMode, boolean enableCrossAppPlay, int resourceMode) {
        return ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, view, viewMode, channel, cdnConfig, hlsDecryptionKeyLength, hlsDecryptionKey, videoLayer, backgroundColor, playMode, enableCrossAppPlay, resourceMode);
    }

    /**
     * Forwards a new view, view mode and background colour for streamID.
     */
    public static int updatePlayingCanvas(String streamID, Object view, int viewMode, int backgroundColor) {
        return ZegoExpressEngineJniAPI.updatePlayingCanvas(streamID, view, viewMode, backgroundColor);
    }

    /**
     * Stopping is done by streamID alone; any player snapshot callback stored for that ID stays in
     * its map.
     */
    public static int stopPlayingStream(String streamID) {
        return ZegoExpressEngineJniAPI.stopPlayingStreamJni(streamID);
    }

    public static int setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
        return ZegoExpressEngineJniAPI.setPlayStreamBufferIntervalRangeJni(streamID, minBufferInterval, maxBufferInterval);
    }

    public static int setPlayStreamFocusOn(String streamID) {
        return ZegoExpressEngineJniAPI.setPlayStreamFocusOnJni(streamID);
    }

    /**
     * Adding and removing a CDN URL share sPublisherUpdateCDNURLHandler, and each entry is keyed
     * by the seq its own call returned.
     */
    public static synchronized int addPublishCdnUrl(String targetUrl, String streamID, IZegoPublisherUpdateCdnUrlCallback callback) {
        return keep(sPublisherUpdateCDNURLHandler, ZegoExpressEngineJniAPI.addPublishCdnUrlJni(targetUrl, streamID), callback);
    }

    public static synchronized int removePublishCdnUrl(String targetUrl, String streamID, IZegoPublisherUpdateCdnUrlCallback callback) {
        return keep(sPublisherUpdateCDNURLHandler, ZegoExpressEngineJniAPI.removePublishCdnUrlJni(targetUrl, streamID), callback);
    }

    /**
     * The playback volume and mute methods down to muteAllPlayVideoStreams keep no state. The
     * per-stream ones take a streamID, while the all-stream ones take only the value.
     */
    public static int setAllPlayStreamVolume(int volume) {
        return ZegoExpressEngineJniAPI.setAllPlayStreamVolume(volume);
    }

    public static int setPlayVolume(String streamID, int volume) {
        return ZegoExpressEngineJniAPI.setPlayVolumeJni(streamID, volume);
    }

    public static int mutePlayStreamAudio(String streamID, boolean mute) {
        return ZegoExpressEngineJniAPI.mutePlayStreamAudioJni(streamID, mute);
    }

    public static int mutePlayStreamVideo(String streamID, boolean mute) {
        return ZegoExpressEngineJniAPI.mutePlayStreamVideoJni(streamID, mute);
    }

    public static int muteAllPlayStreamVideo(boolean mute) {
        return ZegoExpressEngineJniAPI.muteAllPlayStreamVideoJni(mute);
    }

    public static int muteAllPlayAudioStreams(boolean mute) {
        return ZegoExpressEngineJniAPI.muteAllPlayAudioStreamsJni(mute);
    }

    public static int muteAllPlayVideoStreams(boolean mute) {
        return ZegoExpressEngineJniAPI.muteAllPlayVideoStreamsJni(mute);
    }

    /**
     * The capture, hardware codec and audio-mixing switches from here on forward their flag or
     * level directly.
     */
    public static int enableAudioCaptureDevice(boolean enable) {
        return ZegoExpressEngineJniAPI.enableAudioCaptureDeviceJni(enable);
    }

    public static int setCaptureVolume(int volume) {
        return ZegoExpressEngineJniAPI.setCaptureVolumeJni(volume);
    }

    public static int setAppOrientationMode(int mode) {
        return ZegoExpressEngineJniAPI.setAppOrientationModeJni(mode);
    }

    public static int enableHardwareEncoder(boolean enable) {
        return ZegoExpressEngineJniAPI.enableHardwareEncoderJni(enable);
    }

    public static int enableHardwareDecoder(boolean enable) {
        return ZegoExpressEngineJniAPI.enableHardwareDecoderJni(enable);
    }

    public static int enableCheckPoc(boolean enable) {
        return ZegoExpressEngineJniAPI.enableCheckPocJni(enable);
    }

    public static int muteLocalAudioMixing(boolean mute) {
        return ZegoExpressEngineJniAPI.muteLocalAudioMixingJni(mute);
    }

    public static int setAudioMixingVolume(int volume) {
        return ZegoExpressEngineJniAPI.setAudioMixingVolumeJni(volume);
    }

    /**
     * Calls setAudioMixingVolumeJniWithType, whose name places Jni before WithType, unlike
     * setAudioMixingVolumeJni above.
     */
    public static int setAudioMixingVolumeWithType(int volume, int type) {
        return ZegoExpressEngineJniAPI.setAudioMixingVolumeJniWithType(volume, type);
    }

    public static int enableAudioMixing(boolean enable) {
        return ZegoExpressEngineJniAPI.enableAudioMixingJni(enable);
    }

    /**
     * appId and appSign are passed for this one streamID; nothing is stored on the Java side.
     */
    public static int setPlayStreamCrossAppInfo(String streamID, long appId, String appSign) {
        return ZegoExpressEngineJniAPI.setPlayStreamCrossAppInfoJni(streamID, appId, appSign);
    }

    /**
     * The publish key is tied to channel.value(), while the play-side key below is tied to a
     * stream ID.
     */
    public static int setPublishStreamEncryptionKey(String key, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setPublishStreamEncryptionKeyJni(key, channel.value());
    }

    public static int setPlayStreamDecryptionKey(String streamID, String key) {
        return ZegoExpressEngineJniAPI.setPlayStreamDecryptionKeyJni(streamID, key);
    }

    /**
     * The audio processing switches and modes from AGC through the headphone monitor are one-line
     * forwards with no checks here.
     */
    public static int enableAGC(boolean enable) {
        return ZegoExpressEngineJniAPI.enableAGCJni(enable);
    }

    public static int enableANS(boolean enable) {
        return ZegoExpressEngineJniAPI.enableANSJni(enable);
    }

    public static int enableTransientANS(boolean enable) {
        return ZegoExpressEngineJniAPI.enableTransientANSJni(enable);
    }

    public static int enableAEC(boolean enable) {
        return ZegoExpressEngineJniAPI.enableAECJni(enable);
    }

    public static int setAECMode(int mode) {
        return ZegoExpressEngineJniAPI.setAECModeJni(mode);
    }

    public static int enableHeadphoneAEC(boolean enable) {
        return ZegoExpressEngineJniAPI.enableHeadphoneAECJni(enable);
    }

    public static int setANSMode(int mode) {
        return ZegoExpressEngineJniAPI.setANSModeJni(mode);
    }

    public static int setAudioEqualizerGain(int bandIndex, float bandGain) {
        return ZegoExpressEngineJniAPI.setAudioEqualizerGainJni(bandIndex, bandGain);
    }

    public static int setReverbPreset(int preset) {
        return ZegoExpressEngineJniAPI.setReverbPresetJni(preset);
    }

    public static int enableHeadphoneMonitor(boolean enable) {
        return ZegoExpressEngineJniAPI.enableHeadphoneMonitorJni(enable);
    }

    public static int setHeadphoneMonitorVolume(int volume) {
        return ZegoExpressEngineJniAPI.setHeadphoneMonitorVolumeJni(volume);
    }

    /**
     * sampleRate and channel are converted with value(), so a ZEGO_AUDIO_SAMPLE_RATE_16K request
     * sends 16000, and params passes through as an int.
     */
    public static int startAudioDataObserver(ZegoAudioSampleRate sampleRate, ZegoAudioChannel channel, int params) {
        return ZegoExpressEngineJniAPI.startAudioDataObserver(sampleRate.value(), channel.value(), params);
    }

    public static int stopAudioDataObserver() {
        return ZegoExpressEngineJniAPI.stopAudioDataObserver();
    }

    /**
     * millisecond goes to native unchanged; no range check is made here.
     */
    public static int startSoundLevelMonitor(int millisecond, boolean enable) {
        return ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(millisecond, enable);
    }

    public static int stopSoundLevelMonitor() {
        return ZegoExpressEngineJniAPI.stopSoundLevelMonitorJni();
    }

    /**
     * Stopping also takes the monitor type, so each type is addressed by its own code: CAPTURED 0
     * or CUSTOM_PROCESSED 1.
     */
    public static int startAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType type, int millisecond) {
        return ZegoExpressEngineJniAPI.startAudioVADStableStateMonitorJni(type.value(), millisecond);
    }

    public static int stopAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType type) {
        return ZegoExpressEngineJniAPI.stopAudioVADStableStateMonitorJni(type.value());
    }

    /**
     * startEffectsEnv and stopEffectsEnv take no arguments. The beauty calls after them pass their
     * flag or parameter object as it is.
     */
    public static int startEffectsEnv() {
        return ZegoExpressEngineJniAPI.startEffectsEnvJni();
    }

    public static int stopEffectsEnv() {
        return ZegoExpressEngineJniAPI.stopEffectsEnvJni();
    }

    public static int enableEffectsBeauty(boolean enable) {
        return ZegoExpressEngineJniAPI.enableEffectsBeautyJni(enable);
    }

    /**
     * The param object is sent whole, so each intensity the caller left alone is still at its
     * default of 50.
     */
    public static int setEffectsBeautyParam(ZegoEffectsBeautyParam param) {
        return ZegoExpressEngineJniAPI.setEffectsBeautyParamJni(param);
    }

    public static int setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setBeautifyOptionJni(option, channel.value());
    }

    /**
     * The traffic control methods through setStreamAlignmentProperty each add channel.value() as
     * their last argument.
     */
    public static int enableTrafficControl(boolean enable, int property, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableTrafficControlJni(enable, property, channel.value());
    }

    public static int setMinVideoBitrateForTrafficControl(int bitrate, int mode, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setMinVideoBitrateForTrafficControlJni(bitrate, mode, channel.value());
    }

    public static int setMinVideoFpsForTrafficControl(int fps, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setMinVideoFpsForTrafficControlJni(fps, channel.value());
    }

    public static int setMinVideoResolutionForTrafficControl(int width, int height, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setMinVideoResolutionForTrafficControlJni(width, height, channel.value());
    }

    public static int setTrafficControlFocusOn(int modeOn, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setTrafficControlFocusOnJni(modeOn, channel.value());
    }

    public static int setStreamAlignmentProperty(int modeOn, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setStreamAlignmentPropertyJni(modeOn, channel.value());
    }

    public static int setSEIConfig(ZegoSEIConfig config) {
        return ZegoExpressEngineJniAPI.setSEIConfigJni(config);
    }

    /**
     * data is sent as the caller's array for the given channel, whereas setSEIConfig above takes
     * no channel.
     */
    public static int sendSEI(byte[] data, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.sendSEIJni(data, channel.value());
    }

    /**
     * Barrage and broadcast sends keep their callbacks in two different seq maps.
     */
    public static synchronized int sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        return keep(sIMSendBarrageMessageHandler, ZegoExpressEngineJniAPI.sendBarrageMessageJni(roomID, message), callback);
    }

    public static synchronized int sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        return keep(sIMSendBroadcastMessageHandler, ZegoExpressEngineJniAPI.sendBroadcastMessageJni(roomID, message), callback);
    }

    public static int enableCameraAdaptiveFPS(boolean enable, int minimumFPS, int captureWidth, int captureHeight) {
        return ZegoExpressEngineJniAPI.enableCameraAdaptiveFPSJni(enable, minimumFPS, captureWidth, captureHeight);
    }

    /**
     * Custom command results go to sIMSendCustomCommandHandler, and receiverList is passed through
     * without checks.
     */
    public static synchronized int sendCustomerMessage(String roomID, ZegoUser[] receiverList, String message, IZegoIMSendCustomCommandCallback callback) {
        return keep(sIMSendCustomCommandHandler, ZegoExpressEngineJniAPI.sendCustomerMessageJni(roomID, receiverList, message), callback);
    }

    /**
     * Returns void, unlike most forwards here, so no result code from native reaches the caller.
     */
    public static void setDummyCaptureImagePath(String filePath, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setDummyCaptureImagePathJni(filePath, channel.value());
    }

    public static int setLowlightEnhancement(int option, int mode) {
        return ZegoExpressEngineJniAPI.setLowlightEnhancementJni(option, mode);
    }

    /**
     * Also returns void; params is sent together with channel.value().
     */
    public static void enableColorEnhancement(boolean enable, ZegoColorEnhancementParams params, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableColorEnhancementJni(enable, params, channel.value());
    }

    /**
     * param and the returned string pass directly between the caller and native code.
     */
    public static String callExperimentalAPI(String param) {
        return ZegoExpressEngineJniAPI.callExperimentalAPIJni(param);
    }

    /**
     * There are two forms, one taking a bare int type and one taking a
     * ZegoObjectSegmentationConfig; both add channel.value().
     */
    public static int enableVideoObjectSegmentation(boolean enable, int type, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableVideoObjectSegmentationJni(enable, type, channel.value());
    }

    public static int enableVideoObjectSegmentationWithConfig(boolean enable, ZegoObjectSegmentationConfig config, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableVideoObjectSegmentationWithConfigJni(enable, config, channel.value());
    }

    public static int enableSpeechEnhance(boolean enable, int level) {
        return ZegoExpressEngineJniAPI.enableSpeechEnhanceJni(enable, level);
    }

    /**
     * The custom capture setup and frame-sending methods from here to
     * sendCustomVideoCaptureEncodedData convert their format enums and the channel with value().
     */
    public static int enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableCustomVideoCaptureJni(enable, config, channel.value());
    }

    /**
     * format.value() turns NV21, for example, into 3. buffer, length, strides, size, timestamp and
     * rotation are forwarded unchanged.
     */
    public static int sendCustomVideoCaptureRawData(ByteBuffer buffer, int length, ZegoVideoFrameFormat format, int[] strides, int width, int height, long timeStamp, int rotation, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.sendCustomVideoCaptureRawDataJni(buffer, length, format.value(), strides, width, height, timeStamp, rotation, channel.value());
    }

    /**
     * codecType.value() maps ANNEXB to 1. seiData and seiLength travel separately from the frame
     * buffer and its length.
     */
    public static int sendCustomVideoCaptureEncodedData(ByteBuffer buffer, int length, ZegoVideoEncodedFrameFormat codecType, boolean isKeyFrame, int width, int height, ByteBuffer seiData, int seiLength, int rotation, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.sendCustomVideoCaptureEncodedDataJni(buffer, length, codecType.value(), isKeyFrame, width, height, seiData, seiLength, rotation, referenceTimeMillisecond, channel.value());
    }

    /**
     * sourceType is already an int; only the channel is converted.
     */
    public static int enableCustomAudioIO(boolean enable, int sourceType, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableCustomAudioIOJni(enable, sourceType, channel.value());
    }

    /**
     * The capture, playback and remote processing switches all send sampleRate.value() and
     * channelCount.value(), so ZEGO_AUDIO_SAMPLE_RATE_48K becomes 48000. A null enum throws
     * NullPointerException.
     */
    public static int enableCustomAudioCaptureProcessing(boolean enable, ZegoAudioSampleRate sampleRate, ZegoAudioChannel channelCount, int bitDepth) {
        return ZegoExpressEngineJniAPI.enableCustomAudioCaptureProcessingJni(enable, sampleRate.value(), channelCount.value(), bitDepth);
    }

    public static int enableCustomAudioPlaybackProcessing(boolean enable, ZegoAudioSampleRate sampleRate, ZegoAudioChannel channelCount, int bitDepth) {
        return ZegoExpressEngineJniAPI.enableCustomAudioPlaybackProcessingJni(enable, sampleRate.value(), channelCount.value(), bitDepth);
    }

    /**
     * PCM send and fetch both pass the caller's ByteBuffer, with length forwarded as given.
     */
    public static int sendCustomAudioCapturePCMData(ByteBuffer buffer, int length, int timestamp, int bitDepth, int bytesPerSample) {
        return ZegoExpressEngineJniAPI.sendCustomAudioCapturePCMDataJni(buffer, length, timestamp, bitDepth, bytesPerSample);
    }

    public static int fetchCustomAudioRenderPCMData(ByteBuffer buffer, int length, int timestamp, int bitDepth) {
        return ZegoExpressEngineJniAPI.fetchCustomAudioRenderPCMDataJni(buffer, length, timestamp, bitDepth);
    }

    /**
     * canvas is an untyped Object and cdnConfig is passed as it is; scene and resourceMode are
     * plain ints.
     */
    public static int startPlayingStreamInScene(String streamID, Object canvas, int viewMode, int aspectRatio, boolean isCustomAnswer, int scene, int resourceMode, ZegoCDNConfig cdnConfig) {
        return ZegoExpressEngineJniAPI.startPlayingStreamInSceneJni(streamID, canvas, viewMode, aspectRatio, isCustomAnswer, scene, resourceMode, cdnConfig);
    }

    /**
     * The config's channel is MAIN unless the caller set another one.
     */
    public static int startPublishingStreamInScene(String streamID, int scene, ZegoScenePublisherConfig config) {
        return ZegoExpressEngineJniAPI.startPublishingStreamInScene(streamID, scene, config);
    }

    /**
     * featureBitmask is sent unchanged as an int, together with channel.value().
     */
    public static int enableBeautify(int featureBitmask, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableBeautifyJni(featureBitmask, channel.value());
    }

    /**
     * All eight AAC parameters are forwarded in order with no conversion.
     */
    public static int sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, int timeStampUnit, int samples, int sampleRateIndex, int channels) {
        return ZegoExpressEngineJniAPI.sendCustomAudioCaptureAACDataJni(data, dataLength, configLength, referenceTimeMillisecond, timeStampUnit, samples, sampleRateIndex, channels);
    }

    public static int muteAllPlayStreamAudio(boolean mute) {
        return ZegoExpressEngineJniAPI.muteAllPlayStreamAudioJni(mute);
    }

    /**
     * Stopping a recording needs only the channel, while startRecordingCapturedData below also
     * sends recordType.value().
     */
    public static int stopRecordingCapturedData(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.stopRecordingCapturedDataJni(channel.value());
    }

    public static int enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableCustomVideoProcessingJni(enable, config, channel.value());
    }

    /**
     * The ten reverb values go to JNI in the same order, and the JNI method name has no Jni
     * suffix.
     */
    public static int setReverbAdvancedParam(float roomSize, float reverberance, float damping, boolean wetOnly, float wetGain, float dryGain, float toneLow, float toneHigh, float preDelay, float stereoWidth) {
        return ZegoExpressEngineJniAPI.setReverbAdvancedParam(roomSize, reverberance, damping, wetOnly, wetGain, dryGain, toneLow, toneHigh, preDelay, stereoWidth);
    }

    public static int setPlayStreamVideoType(String streamID, int streamType) {
        return ZegoExpressEngineJniAPI.setPlayStreamVideoTypeJni(streamID, streamType);
    }

    /**
     * Returns the SurfaceTexture that native code provides for width by height on the given
     * channel; nothing is cached here.
     */
    public static SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width, int height, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getCustomVideoProcessOutputSurfaceTextureJni(width, height, channel.value());
    }

    /**
     * Mixer start and stop callbacks go into separate maps, each keyed by the seq its own call
     * returned.
     */
    public static synchronized int startMixer(ZegoMixerTask task, IZegoMixerStartCallback callback) {
        return keep(sMixerStartResultHandler, ZegoExpressEngineJniAPI.startMixerJni(task), callback);
    }

    public static synchronized int stopMixer(ZegoMixerTask task, IZegoMixerStopCallback callback) {
        return keep(sMixerStopResultHandler, ZegoExpressEngineJniAPI.stopMixerJni(task), callback);
    }

    /**
     * The dump-data methods take no channel and keep no state.
     */
    public static int uploadDumpData() {
        return ZegoExpressEngineJniAPI.uploadDumpDataJni();
    }

    public static int removeDumpData() {
        return ZegoExpressEngineJniAPI.removeDumpDataJni();
    }

    public static int startDumpData(int type) {
        return ZegoExpressEngineJniAPI.startDumpDataJni(type);
    }

    public static int stopDumpData() {
        return ZegoExpressEngineJniAPI.stopDumpDataJni();
    }

    /**
     * Only the probe start stores a callback. stopNetworkProbe and the speed test calls just
     * return the native result.
     */
    public static synchronized int startNetworkProbe(ZegoNetworkProbeConfig config, IZegoNetworkProbeResultCallback callback) {
        return keep(sNetworkProbeResultHandler, ZegoExpressEngineJniAPI.startNetworkProbeJni(config), callback);
    }

    public static int startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int interval) {
        return ZegoExpressEngineJniAPI.startNetworkSpeedTest(config, interval);
    }

    public static int stopNetworkProbe() {
        return ZegoExpressEngineJniAPI.stopNetworkProbeJni();
    }

    public static int stopNetworkSpeedTest() {
        return ZegoExpressEngineJniAPI.stopNetworkSpeedTest();
    }

    public static int setElectronicEffects(boolean enable, int mode, int level) {
        return ZegoExpressEngineJniAPI.setElectronicEffectsJni(enable, mode, level);
    }

    /**
     * Connectivity test results are matched by seq through sTestNetworkConnectivityHandler.
     */
    public static synchronized int testNetworkConnectivity(IZegoTestNetworkConnectivityCallback callback) {
        return keep(sTestNetworkConnectivityHandler, ZegoExpressEngineJniAPI.testNetworkConnectivityJni(), callback);
    }

    public static int setVoiceChangerParam(float param) {
        return ZegoExpressEngineJniAPI.setVoiceChangerParamJni(param);
    }

    public static int setReverbEchoParam(ZegoReverbEchoParam param) {
        return ZegoExpressEngineJniAPI.setReverbEchoParamJni(param);
    }

    /**
     * watermark is sent with isPreviewVisible and channel.value(); its Rect is not inspected here.
     */
    public static int setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
    }

    public static int setVoiceChangerPreset(int preset) {
        return ZegoExpressEngineJniAPI.setVoiceChangerPresetJni(preset);
    }

    public static int setAudioCaptureStereoMode(int mode) {
        return ZegoExpressEngineJniAPI.setAudioCaptureStereoModeJni(mode);
    }

    public static int enablePlayStreamVirtualStereo(boolean enable, int angle, String streamID) {
        return ZegoExpressEngineJniAPI.enablePlayStreamVirtualStereoJni(enable, angle, streamID);
    }

    /**
     * timestamp is a double here, whereas sendCustomVideoProcessedTextureData below takes a long
     * referenceTimeMillisecond.
     */
    public static int sendCustomVideoCaptureTextureData(int texture, int width, int height, double timestamp, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.sendCustomVideoCaptureTextureDataJni(texture, width, height, timestamp, channel.value());
    }

    public static int startFrequencySpectrumMonitor(int millisecond) {
        return ZegoExpressEngineJniAPI.startFrequencySpectrumMonitorJni(millisecond);
    }

    public static int stopFrequencySpectrumMonitor() {
        return ZegoExpressEngineJniAPI.stopFrequencySpectrumMonitorJni();
    }

    /**
     * recordType.value() maps AUDIO_AND_VIDEO to 3, for example, and filePath is passed as given.
     */
    public static int startRecordingCapturedData(String filePath, ZegoDataRecordType recordType, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.startRecordingCapturedDataJni(filePath, recordType.value(), channel.value());
    }

    public static int enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enablePublishDirectToCDNJni(enable, config, channel.value());
    }

    /**
     * The config's two index arrays are sent as the object holds them, null included.
     */
    public static int setAudioSourceWithConfig(int audioSource, ZegoAudioSourceMixConfig audioSourceMixConfig) {
        return ZegoExpressEngineJniAPI.setAudioSourceWithConfigJni(audioSource, audioSourceMixConfig);
    }

    public static int enableCustomAudioRemoteProcessing(boolean enable, ZegoAudioSampleRate sampleRate, ZegoAudioChannel channelCount, int bitDepth) {
        return ZegoExpressEngineJniAPI.enableCustomAudioRemoteProcessingJni(enable, sampleRate.value(), channelCount.value(), bitDepth);
    }

    public static int setPlayStreamsAlignmentProperty(int property) {
        return ZegoExpressEngineJniAPI.setPlayStreamsAlignmentPropertyJni(property);
    }

    public static int enableVirtualStereo(boolean enable, int angle) {
        return ZegoExpressEngineJniAPI.enableVirtualStereoJni(enable, angle);
    }

    public static int sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.sendCustomVideoProcessedTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());
    }

    public static int enableCustomAudioCaptureProcessingAfterHeadphoneMonitor(boolean enable, ZegoAudioSampleRate sampleRate, ZegoAudioChannel channelCount, int bitDepth) {
        return ZegoExpressEngineJniAPI.enableCustomAudioCaptureProcessingAfterHeadphoneMonitorJni(enable, sampleRate.value(), channelCount.value(), bitDepth);
    }

    /**
     * Auto mixer start and stop reuse the regular mixer maps and a single JNI method,
     * distinguished by its boolean: true starts and false stops.
     */
    public static synchronized int startAutoMixer(ZegoAutoMixerTask task, IZegoMixerStartCallback callback) {
        return keep(sMixerStartResultHandler, ZegoExpressEngineJniAPI.startOrStopAutoMixerJni(task, true), callback);
    }

    public static synchronized int stopAutoMixer(ZegoAutoMixerTask task, IZegoMixerStopCallback callback) {
        return keep(sMixerStopResultHandler, ZegoExpressEngineJniAPI.startOrStopAutoMixerJni(task, false), callback);
    }

    /**
     * Takes the class lock explicitly, which is the same lock the synchronized methods use, and
     * calls native before it stores the callback. Because callbacks are keyed by channel code, a
     * second request on one channel replaces the first callback.
     */
    public static int takePublishStreamSnapshot(ZegoPublishChannel channel, IZegoPublisherTakeSnapshotCallback callback) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            int error = ZegoExpressEngineJniAPI.takePublishStreamSnapshotJni(channel.value());
            if (callback != null) {
                // The key is the channel code, so AUX is stored under 1. A null callback leaves
                // any earlier entry for that channel in place.
                sPublisherTakeSnapshotResultHandler.put(channel.value(), callback);
            }
            return error;
        }
    }

    /**
     * Follows the same pattern but is keyed by the streamID string, so each stream holds at most
     * one pending snapshot callback.
     */
    public static int takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback callback) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            int error = ZegoExpressEngineJniAPI.takePlayStreamSnapshotJni(streamID);
            if (callback != null) {
                sPlayerTakeSnapshotResultHandler.put(streamID, callback);
            }
            return error;
        }
    }

    /**
     * The remaining engine calls through sendSEISyncWithCustomVideo forward their arguments,
     * converting any enum they take with value().
     */
    public static int enableMixEnginePlayout(boolean enable) {
        return ZegoExpressEngineJniAPI.enableMixEnginePlayoutJni(enable);
    }

    public static int enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config) {
        return ZegoExpressEngineJniAPI.enableCustomVideoRenderJni(enable, config);
    }

    /**
     * Super resolution has separate init, enable-by-key and uninit calls, and each is forwarded as
     * it is.
     */
    public static int initVideoSuperResolution() {
        return ZegoExpressEngineJniAPI.initVideoSuperResolutionJni();
    }

    public static int enableVideoSuperResolution(String key, boolean enable) {
        return ZegoExpressEngineJniAPI.enableVideoSuperResolutionJni(key, enable);
    }

    public static int uninitVideoSuperResolution() {
        return ZegoExpressEngineJniAPI.uninitVideoSuperResolutionJni();
    }

    public static int setCustomVideoCaptureFillMode(int value, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCustomVideoCaptureFillModeJni(value, channel.value());
    }

    /**
     * flipMode.value() sends NONE as 0, up to XY as 3.
     */
    public static int setCustomVideoCaptureFlipMode(ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCustomVideoCaptureFlipModeJni(flipMode.value(), channel.value());
    }

    public static int setCapturePipelineScaleMode(int scaleMode) {
        return ZegoExpressEngineJniAPI.setCapturePipelineScaleModeJni(scaleMode);
    }

    public static int setCustomVideoCaptureTransformMatrix(float[] matrix, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCustomVideoCaptureTransformMatrixJni(matrix, channel.value());
    }

    public static int setCustomVideoCaptureRegionOfInterest(ZegoRoiRect[] rect, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCustomVideoCaptureRegionOfInterestJni(rect, channel.value());
    }

    public static int resetCustomVideoCaptureTextureContext(int textureId) {
        return ZegoExpressEngineJniAPI.resetCustomVideoCaptureTextureContextJni(textureId);
    }

    /**
     * state.value() sends MUTE as 9, for example, together with isMute and the channel code.
     */
    public static int setCustomVideoCaptureDeviceState(boolean isMute, ZegoRemoteDeviceState state, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCustomVideoCaptureDeviceStateJni(isMute, state.value(), channel.value());
    }

    public static int setCustomVideoCaptureRotation(int rotation, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setCustomVideoCaptureRotationJni(rotation, channel.value());
    }

    public static SurfaceTexture getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(channel.value());
    }

    public static int enableAlphaChannelVideoEncoder(boolean enable, int layout, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.enableAlphaChannelVideoEncoderJni(enable, layout, channel.value());
    }

    public static int enableH265EncodeFallback(boolean enable) {
        return ZegoExpressEngineJniAPI.enableH265EncodeFallbackJni(enable);
    }

    /**
     * This method and the next one both send sampleRate.value() and the value() of an audio
     * channel enum, not a publish channel.
     */
    public static int enableAlignedAudioAuxData(boolean enable, ZegoAudioSampleRate sampleRate, ZegoAudioChannel channel) {
        return ZegoExpressEngineJniAPI.enableAlignedAudioAuxData(enable, sampleRate.value(), channel.value());
    }

    public static int enableBeforeAudioPrepAudioData(boolean enable, ZegoAudioSampleRate sampleRate, ZegoAudioChannel channel) {
        return ZegoExpressEngineJniAPI.enableBeforeAudioPrepAudioData(enable, sampleRate.value(), channel.value());
    }

    public static int sendAudioSideInfo(byte[] data, double timestamp, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.sendAudioSideInfoJni(data, timestamp, channel.value());
    }

    /**
     * pts is a long here, while sendAudioSideInfo above takes a double timestamp.
     */
    public static int sendSEISyncWithCustomVideo(byte[] data, long pts, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.sendSEISyncWithCustomVideoJni(data, pts, channel.value());
    }

    /**
     * The native player is created first, and it is wrapped only when the returned index is zero
     * or more.
     */
    public static ZegoMediaPlayer createMediaPlayer() {
        int idx = ZegoMediaPlayerJniAPI.createMediaPlayerJni();
        // A negative index is treated as failure: null is returned and nothing is registered.
        if (idx < 0) {
            return null;
        }
        // The index is kept in the player object and also in an IdxAndHandler entry keyed by that
        // player; destroyMediaPlayer reads the entry.
        ZegoMediaPlayerInternalImpl player = new ZegoMediaPlayerInternalImpl(idx);
        ZegoMediaPlayerInternalImpl.IdxAndHandler idxAndHandler = new ZegoMediaPlayerInternalImpl.IdxAndHandler();
        idxAndHandler.kMediaPlayerIdx = idx;
        // The map is static on ZegoMediaPlayerInternalImpl, and destroyEngine clears it.
        ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.put(player, idxAndHandler);
        return player;
    }

    public static void destroyMediaPlayer(ZegoMediaPlayer player) {
        // remove hands back the entry only once, so a second call, or a call after destroyEngine
        // has cleared the map, makes no native call.
        ZegoMediaPlayerInternalImpl.IdxAndHandler idxAndHandler = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.remove(player);
        if (idxAndHandler != null) {
            // The native player is destroyed using the index stored at creation, not one read from
            // the player object.
            ZegoMediaPlayerJniAPI.destroyMediaPlayerJni(idxAndHandler.kMediaPlayerIdx);
        }
    }
}
