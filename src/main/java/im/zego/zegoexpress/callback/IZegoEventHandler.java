/*
 * Base class for engine events in which every method is an empty default, so a subclass overrides
 * only the events it wants and the rest are ignored. The example passes one to createEngine and
 * overrides the room, publisher and player state hooks. The hooks fall into room, publisher,
 * player, mixer, sound level, device, IM, network and diagnostic dump groups, and each reports
 * through plain values, enums, lists, maps or JSON. None of the defaults touches shared state or
 * returns a value, so leaving a hook unoverridden has no side effect.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoAudioVADType;
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType;
import im.zego.zegoexpress.constants.ZegoDeviceType;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoObjectSegmentationState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamEvent;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoSuperResolutionState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoMediaSideInfo;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoPerformanceStatus;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoRoomRecvTransparentMessage;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class IZegoEventHandler {
    /**
     * Engine-wide hooks: a debug error with the function name and info, engine state, a fatal
     * error code, and experimental content as a string.
     */
    public void onDebugError(int errorCode, String funcName, String info) {}
    public void onEngineStateUpdate(ZegoEngineState state) {}
    public void onFatalError(int errorCode) {}
    public void onRecvExperimentalAPI(String content) {}
    /**
     * Room hooks come keyed by room ID. State updates give the new state, while onRoomStateChanged
     * gives the reason instead; both carry an error code and JSON extras.
     */
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {}
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {}
    /**
     * User and stream list changes use ZegoUpdateType to mark whether the list was added or
     * removed, and the token hook passes the seconds remaining.
     */
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {}
    public void onRoomOnlineUserCountUpdate(String roomID, int count) {}
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {}
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {}
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {}
    public void onRoomTokenWillExpire(String roomID, int remainTimeInSecond) {}
    /**
     * Publisher hooks give state with an error code and JSON, quality per stream ID, and CDN relay
     * info lists.
     */
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {}
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {}
    /**
     * Among the first-frame hooks, only the captured-audio one has no publish channel; the video,
     * send and render ones each name a channel.
     */
    public void onPublisherCapturedAudioFirstFrame() {}
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {}
    public void onPublisherSendAudioFirstFrame(ZegoPublishChannel channel) {}
    public void onPublisherSendVideoFirstFrame(ZegoPublishChannel channel) {}
    public void onPublisherRenderVideoFirstFrame(ZegoPublishChannel channel) {}
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {}
    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {}
    /**
     * Encoder changes report both the old and the new codec ID for the channel.
     */
    public void onPublisherVideoEncoderChanged(ZegoVideoCodecID fromCodecID, ZegoVideoCodecID toCodecID, ZegoPublishChannel channel) {}
    public void onPublisherStreamEvent(ZegoStreamEvent eventID, String streamID, String extraInfo) {}
    public void onPublisherLowFpsWarning(ZegoVideoCodecID codecID, ZegoPublishChannel channel) {}
    public void onPublisherDummyCaptureImagePathError(int errorCode, String path, ZegoPublishChannel channel) {}
    public void onVideoObjectSegmentationStateChanged(ZegoObjectSegmentationState state, ZegoPublishChannel channel, int errorCode) {}
    /**
     * Player hooks mirror the publisher ones but are keyed by stream ID: state, quality, media
     * events and first-frame events for receiving and rendering.
     */
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {}
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {}
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {}
    public void onPlayerRecvAudioFirstFrame(String streamID) {}
    public void onPlayerRecvVideoFirstFrame(String streamID) {}
    public void onPlayerSyncRecvVideoFirstFrame(String streamID) {}
    public void onPlayerRenderVideoFirstFrame(String streamID) {}
    public void onPlayerRenderCameraVideoFirstFrame(String streamID) {}
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {}
    /**
     * SEI and audio side info arrive as raw byte arrays; the sync variants take the same arguments
     * as the plain ones.
     */
    public void onPlayerRecvSEI(String streamID, byte[] data) {}
    public void onPlayerSyncRecvSEI(String streamID, byte[] data) {}
    public void onPlayerRecvMediaSideInfo(ZegoMediaSideInfo info) {}
    public void onPlayerRecvAudioSideInfo(String streamID, byte[] data) {}
    public void onPlayerLowFpsWarning(ZegoVideoCodecID codecID, String streamID) {}
    public void onPlayerStreamEvent(ZegoStreamEvent eventID, String streamID, String extraInfo) {}
    public void onPlayerVideoSuperResolutionUpdate(String streamID, ZegoSuperResolutionState state, int errorCode) {}
    /**
     * Mixer sound levels come as a map keyed by Integer, while the auto-mixer and remote maps
     * below are keyed by String.
     */
    public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {}
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {}
    public void onAutoMixerSoundLevelUpdate(HashMap<String, Float> soundLevels) {}
    /**
     * Captured sound level comes either as a bare float or as a ZegoSoundLevelInfo; the remote
     * variants map each String key to the same kinds of value.
     */
    public void onCapturedSoundLevelUpdate(float soundLevel) {}
    public void onCapturedSoundLevelInfoUpdate(ZegoSoundLevelInfo soundLevelInfo) {}
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {}
    public void onRemoteSoundLevelInfoUpdate(HashMap<String, ZegoSoundLevelInfo> soundLevelInfos) {}
    /**
     * Spectra are float arrays, one for capture and one per String key for remote audio.
     */
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {}
    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {}
    public void onAudioVADStateUpdate(ZegoAudioVADStableStateMonitorType type, ZegoAudioVADType state) {}
    /**
     * Device hooks report local exceptions with a device type and ID, remote camera, mic and
     * speaker state per stream ID, and audio route changes.
     */
    public void onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType exceptionType, ZegoDeviceType deviceType, String deviceID) {}
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {}
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {}
    public void onRemoteSpeakerStateUpdate(String streamID, ZegoRemoteDeviceState state) {}
    public void onAudioRouteChange(ZegoAudioRoute audioRoute) {}
    /**
     * IM hooks deliver broadcast and barrage messages as lists per room, a custom command with its
     * sender, and transparent messages.
     */
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {}
    public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {}
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {}
    public void onRecvRoomTransparentMessage(String roomID, ZegoRoomRecvTransparentMessage message) {}
    /**
     * Network hooks cover the network mode, speed-test errors and quality per test type, up and
     * down quality per user ID, and time synchronization.
     */
    public void onPerformanceStatusUpdate(ZegoPerformanceStatus status) {}
    public void onNetworkModeChanged(ZegoNetworkMode mode) {}
    public void onNetworkSpeedTestError(int errorCode, ZegoNetworkSpeedTestType type) {}
    public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality, ZegoNetworkSpeedTestType type) {}
    public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {}
    public void onNetworkTimeSynchronized() {}
    /**
     * Dump hooks: two requests, one of which passes a directory and a photo flag, then start, stop
     * and upload results as error codes; only stop also returns the dump directory.
     */
    public void onRequestDumpData() {}
    public void onRequestUploadDumpData(String dumpDir, boolean takePhoto) {}
    public void onStartDumpData(int errorCode) {}
    public void onStopDumpData(int errorCode, String dumpDir) {}
    public void onUploadDumpData(int errorCode) {}
}
