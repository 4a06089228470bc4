/*
 * Declares the Java half of the bridge into the engine's native library. Every method is a static
 * native stub with no Java body, so each call passes its arguments straight through JNI, and no
 * checking happens on the Java side. Enumerated choices cross the boundary as plain ints, and
 * richer settings cross as entity objects from the entity package. Many stubs take a trailing int
 * channel that is passed through unchanged. The class keeps no fields, so it neither tracks engine
 * state nor enforces any order of calls; whatever sequence the engine needs is not checked here.
 */
package im.zego.zegoexpress.internal;

import android.content.Context;
import android.graphics.SurfaceTexture;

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

/**
 * Package-private, so only classes in the internal package can call these stubs. Native code is
 * bound to each stub by its package, class, method name and parameter types. Renaming any of
 * these, or changing a parameter list without matching native changes, is not caught at compile
 * time and fails at run time with UnsatisfiedLinkError. The native library must be loaded before
 * the first call for the same reason.
 */
final class ZegoExpressEngineJniAPI {

    /**
     * Returns void, so this stub carries no status back to the caller. appID is a long here and in
     * engineInitJni, so IDs above Integer.MAX_VALUE pass without truncation.
     */
    static public native void setEngineInitConfigToJni(ZegoEngineConfig config, String appSign, long appID, int scenario, String rootPath);

    /**
     * The Context goes over as an ordinary object reference, so native code gets exactly the
     * reference the caller passes. The int result is whatever native code returns; nothing on the
     * Java side interprets it.
     */
    static public native int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Context applicationContext);

    /**
     * Takes no arguments. Since this class holds no fields, whatever is torn down lives entirely
     * on the native side.
     */
    static public native int engineUninitAsyncJni();

    static public native void setLicenseToJni(String license);

    static public native void setRoomScenario(int scenario);

    static public native void setLogConfigToJni(String logPath, long logFileSize, int logFileCount);

    static public native void setLocalProxyConfigToJni(ZegoProxyInfo[] proxyList, boolean enable);

    /**
     * Same shape as setLocalProxyConfigToJni plus a token string, so the two are separate native
     * entry points and not interchangeable.
     */
    static public native void setCloudProxyConfigToJni(ZegoProxyInfo[] proxyList, String token, boolean enable);

    static public native String getVersionJni();

    static public native void enableDebugAssistant(boolean enable);

    static public native void setPlatformLanguageJni(int language);

    /**
     * Returns a boolean directly, unlike most stubs here, which return int.
     */
    static public native boolean isFeatureSupportedJni(int type);

    static public native int uploadLogJni();

    static public native void logNoticeJni(String content, String module);

    /**
     * Returns an entity built in native code. The signature does not rule out null, so callers
     * should not assume a non-null result.
     */
    static public native ZegoNetworkTimeInfo getNetworkTimeInfo();

    static public native int setRoomModeJni(int mode);

    static public native int setAppOrientationJni(int value, int channel);

    /**
     * Areas go over as an int array; JNI can read an array's length itself, which is why no
     * separate count parameter exists.
     */
    static public native int setGeoFenceJni(int type, int[] areaList);

    static public native int renewTokenJni(String roomID, String token);

    static public native int startPerformanceMonitorJni(int millisecond);

    static public native int stopPerformanceMonitorJni();

    static public native int loginRoomWithCallbackJni(ZegoUser user, String roomID, ZegoRoomConfig config);

    static public native int switchRoomJni(String fromRoomID, String toRoomID, ZegoRoomConfig config);

    /**
     * listType is an int form of the list kind, and the result comes back as a ZegoRoomStreamList
     * created in native code rather than one filled in by the caller.
     */
    static public native ZegoRoomStreamList getRoomStreamListJni(String roomId, int listType);

    /**
     * Unlike the request stubs around it, this passes a taskId and errorCode pair into native code
     * and returns nothing.
     */
    static public native void handleApiCalledResult(String taskId, int errorCode);

    static public native int setRoomExtraInfoJni(String roomID, String key, String value);

    static public native int logoutRoomWithCallbackJni(String roomID);

    static public native int useAudioDeviceJni(String deviceId, int type);

    static public native int logoutAllRoomWithCallbackJni();

    /**
     * Despite the is prefix, this and isVideoDecoderSupportedJni return int rather than boolean,
     * so callers must read the value as native code encodes it, not as true or false.
     */
    static public native int isVideoEncoderSupportedJni(int videoCodec, int mode);

    static public native int isVideoDecoderSupportedJni(int videoCodec, int mode);

    static public native int setVideoSourceJni(int source, int channel, int mode);

    static public native int setAudioSourceJni(int source, int channel);

    static public native int enableCameraJni(boolean enable, int channel);

    static public native int setVideoConfigJni(ZegoVideoConfig config, int channel, int mode);

    static public native ZegoVideoConfig getVideoConfigJni(int channel);

    static public native int ZegoVideoMirrorModeJni(int mirrorMode, int channel);

    static public native int setCameraZoomFactorJni(float factor, int channel);

    /**
     * Returns a float, unlike the int results of the other camera stubs.
     */
    static public native float getCameraMaxZoomFactorJni(int channel);

    static public native int useFrontCameraJni(boolean enable, int channel);

    static public native boolean isCameraFocusSupportedJni(int channel);

    static public native int setCameraFocusModeJni(int focusMode, int channel);

    static public native int setCameraFocusPointInPreviewJni(float x, float y, int channel);

    static public native int setCameraExposureModeJni(int exposureMode, int channel);

    static public native int setCameraExposureCompensationJni(float value, int channel);

    static public native int setCameraExposurePointInPreviewJni(float x, float y, int channel);

    static public native ZegoAudioConfig getAudioConfigJni(int channel);

    /**
     * Takes the audio settings as separate ints, while getAudioConfigJni returns a whole
     * ZegoAudioConfig entity, so the set and get paths use different shapes.
     */
    static public native int setAudioConfigJni(int audioConfigPreset, int bitrate, int channel, int codecID);

    static public native int setAudioDeviceModeJni(int mode);

    /**
     * Message content goes as raw bytes together with an int send mode, send type, receiver array
     * and timeout. The receiver list is an array of entities that native code reads as given.
     */
    static public native int sendTransparentMessageJni(String roomID, int sendMode, int sendType, ZegoUser[] recvUserList, byte[] content, int timeOut);

    static public native int muteMicrophoneJni(boolean mute);

    static public native boolean isMicrophoneMutedJni();

    static public native int muteSpeakerJni(boolean mute);

    static public native boolean isSpeakerMutedJni();

    static public native int setAudioRouteToSpeakerJni(boolean defaultToSpeaker);

    static public native int getAudioRouteTypeJni();

    /**
     * view is typed Object, so the compiler accepts any reference here. Which view types actually
     * work is decided in native code, not by this signature.
     */
    static public native int startPreviewJni(Object view, int viewMode, int aspectRatio, int channel, boolean enableAlphaChannel);

    static public native int stopPreviewJni(int channel);

    static public native int startPublishingStreamJni(String streamID, int channel);

    static public native int startPublishingStreamWithConfigJni(String streamID, int channel, ZegoPublisherConfig config);

    static public native int stopPublishingStreamJni(int channel);

    static public native int setStreamExtraInfoJni(String extraInfo, int channel);

    static public native int mutePublishStreamAudioJni(boolean mute, int channel);

    static public native int mutePublishStreamVideoJni(boolean mute, int channel);

    static public native int setPublishDualStreamConfigJni(ZegoPublishDualStreamConfig[] configList, int channel);

    /**
     * Twelve positional arguments cross JNI in exactly this order, so any change must be matched
     * argument for argument in native code. Several neighbouring ints (viewMode, channel,
     * videoLayer, backgroundColor, playMode, resourceMode) can be swapped without a compile error.
     * The HLS key travels with a separate length that the caller has to keep consistent with the
     * key.
     */
    static public native int startPlayingStreamJni(
            String streamID,
            Object view,
            int viewMode,
            int channel,
            ZegoCDNConfig cdnConfig,
            int hlsDecryptionKeyLength,
            String hlsDecryptionKey,
            int videoLayer,
            int backgroundColor,
            int playMode,
            boolean enableCrossAppPlay,
            int resourceMode);

    /**
     * Shares the Object-typed view of startPlayingStreamJni but is keyed by streamID, not channel.
     */
    static public native int updatePlayingCanvas(String streamID, Object view, int viewMode, int backgroundColor);

    static public native int stopPlayingStreamJni(String streamID);

    static public native int setPlayStreamBufferIntervalRangeJni(String streamID, int minBufferInterval, int maxBufferInterval);

    static public native int setPlayStreamFocusOnJni(String streamID);

    static public native int addPublishCdnUrlJni(String targetUrl, String streamID);

    static public native int removePublishCdnUrlJni(String targetUrl, String streamID);

    static public native int setAllPlayStreamVolume(int volume);

    static public native int setPlayVolumeJni(String streamID, int volume);

    static public native int mutePlayStreamAudioJni(String streamID, boolean mute);

    static public native int mutePlayStreamVideoJni(String streamID, boolean mute);

    /**
     * Four mute-all stubs with near-identical names exist: this one, muteAllPlayAudioStreamsJni,
     * muteAllPlayVideoStreamsJni and muteAllPlayStreamAudioJni. Each binds to its own native
     * function, so swapping one for another changes which native code runs.
     */
    static public native int muteAllPlayStreamVideoJni(boolean mute);

    static public native int muteAllPlayAudioStreamsJni(boolean mute);

    static public native int muteAllPlayVideoStreamsJni(boolean mute);

    static public native int enableAudioCaptureDeviceJni(boolean enable);

    static public native int setCaptureVolumeJni(int volume);

    static public native int setAppOrientationModeJni(int mode);

    static public native int enableHardwareEncoderJni(boolean enable);

    static public native int enableHardwareDecoderJni(boolean enable);

    static public native int enableCheckPocJni(boolean enable);

    static public native int muteLocalAudioMixingJni(boolean mute);

    static public native int setAudioMixingVolumeJni(int volume);

    static public native int setAudioMixingVolumeJniWithType(int volume, int type);

    static public native int enableAudioMixingJni(boolean enable);

    /**
     * appId is a long, matching the engine init stubs, so large IDs are not truncated on the way
     * down.
     */
    static public native int setPlayStreamCrossAppInfoJni(String streamID, long appId, String appSign);

    static public native int setPublishStreamEncryptionKeyJni(String key, int channel);

    static public native int setPlayStreamDecryptionKeyJni(String streamID, String key);

    static public native int enableAGCJni(boolean enable);

    static public native int enableANSJni(boolean enable);

    static public native int enableTransientANSJni(boolean enable);

    static public native int enableAECJni(boolean enable);

    static public native int setAECModeJni(int mode);

    static public native int enableHeadphoneAECJni(boolean enable);

    static public native int setANSModeJni(int mode);

    /**
     * bandIndex selects the band and bandGain is a float, so fractional gains pass unchanged.
     */
    static public native int setAudioEqualizerGainJni(int bandIndex, float bandGain);

    static public native int setReverbPresetJni(int preset);

    static public native int enableHeadphoneMonitorJni(boolean enable);

    static public native int setHeadphoneMonitorVolumeJni(int volume);

    static public native int startAudioDataObserver(int sampleRate, int channel, int params);

    static public native int stopAudioDataObserver();

    /**
     * Takes the interval and an enable flag in one call, while stopSoundLevelMonitorJni takes
     * nothing.
     */
    static public native int startSoundLevelMonitorJni(int millisecond, boolean enable);

    static public native int stopSoundLevelMonitorJni();

    static public native int startAudioVADStableStateMonitorJni(int type, int millisecond);

    static public native int stopAudioVADStableStateMonitorJni(int type);

    static public native int startEffectsEnvJni();

    static public native int stopEffectsEnvJni();

    static public native int enableEffectsBeautyJni(boolean enable);

    static public native int setEffectsBeautyParamJni(ZegoEffectsBeautyParam param);

    static public native int setBeautifyOptionJni(ZegoBeautifyOption option, int channel);

    /**
     * Traffic-control stubs from here down to setStreamAlignmentPropertyJni all put channel last,
     * after their own ints. This lets a value and the channel be swapped silently, because both
     * are int.
     */
    static public native int enableTrafficControlJni(boolean enable, int property, int channel);

    static public native int setMinVideoBitrateForTrafficControlJni(int bitrate, int mode, int channel);

    static public native int setMinVideoFpsForTrafficControlJni(int fps, int channel);

    static public native int setMinVideoResolutionForTrafficControlJni(int width, int height, int channel);

    static public native int setTrafficControlFocusOnJni(int modeOn, int channel);

    static public native int setStreamAlignmentPropertyJni(int modeOn, int channel);

    static public native int setSEIConfigJni(ZegoSEIConfig config);

    /**
     * SEI payload goes as a byte array, whose length JNI reads from the array itself.
     */
    static public native int sendSEIJni(byte[] data, int channel);

    static public native int sendBarrageMessageJni(String roomID, String message);

    static public native int sendBroadcastMessageJni(String roomID, String message);

    /**
     * Unlike the other camera stubs, this takes no channel argument.
     */
    static public native int enableCameraAdaptiveFPSJni(boolean enable, int minimumFPS, int captureWidth, int captureHeight);

    static public native int sendCustomerMessageJni(String roomID, ZegoUser[] receiverList, String message);

    /**
     * Returns void, so a bad path cannot be reported back through this call.
     */
    static public native void setDummyCaptureImagePathJni(String filePath, int channel);

    static public native int setLowlightEnhancementJni(int option, int mode);

    static public native void enableColorEnhancementJni(boolean enable, ZegoColorEnhancementParams params, int channel);

    /**
     * Takes and returns a String, so the request and reply format is entirely defined by native
     * code; nothing here inspects the content.
     */
    static public native String callExperimentalAPIJni(String param);

    static public native int enableVideoObjectSegmentationJni(boolean enable, int type, int channel);

    static public native int enableVideoObjectSegmentationWithConfigJni(boolean enable, ZegoObjectSegmentationConfig config, int channel);

    static public native int enableSpeechEnhanceJni(boolean enable, int level);

    static public native int enableCustomVideoCaptureJni(boolean enable, ZegoCustomVideoCaptureConfig config, int channel);

    /**
     * Frame bytes arrive in a ByteBuffer with an explicit length, format, per-plane strides, size,
     * a long timestamp, rotation and channel. The length is passed separately from the buffer, so
     * the caller must keep it in step with the data actually in the buffer.
     */
    static public native int sendCustomVideoCaptureRawDataJni(ByteBuffer buffer, int length, int format, int[] strides, int width, int height,
                                                              long timeStamp, int rotation, int channel);

    /**
     * Carries two independent buffer-and-length pairs, one for the frame and one for SEI data, and
     * each length must match its own buffer. referenceTimeMillisecond is a long, so millisecond
     * times do not overflow an int.
     */
    static public native int sendCustomVideoCaptureEncodedDataJni(ByteBuffer buffer, int length, int codecType, boolean isKeyFrame, int width,
                                                                  int height, ByteBuffer seiData, int seiLength, int rotation,
                                                                  long referenceTimeMillisecond, int channel);

    static public native int enableCustomAudioIOJni(boolean enable, int sourceType, int channel);

    static public native int enableCustomAudioCaptureProcessingJni(boolean enable, int sampleRate, int channelCount, int bitDepth);

    static public native int enableCustomAudioPlaybackProcessingJni(boolean enable, int sampleRate, int channelCount, int bitDepth);

    /**
     * timestamp is an int in both PCM stubs, while the video capture stubs take long or double
     * timestamps.
     */
    static public native int sendCustomAudioCapturePCMDataJni(ByteBuffer buffer, int length, int timestamp, int bitDepth, int bytesPerSample);

    static public native int fetchCustomAudioRenderPCMDataJni(ByteBuffer buffer, int length, int timestamp, int bitDepth);

    static public native int startPlayingStreamInSceneJni(String streamID, Object canvas, int viewMode, int aspectRatio,
                                                           boolean isCustomAnswer, int scene, int resourceMode,
                                                           ZegoCDNConfig cdnConfig);

    static public native int startPublishingStreamInScene(String streamID, int scene, ZegoScenePublisherConfig config);

    static public native int enableBeautifyJni(int featureBitmask, int channel);

    /**
     * Eight positional arguments, seven of them int or long, so misordering is not caught by the
     * compiler. dataLength and configLength both describe the same data buffer.
     */
    static public native int sendCustomAudioCaptureAACDataJni(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, int timeStampUnit, int samples, int sampleRateIndex, int channels);

    static public native int muteAllPlayStreamAudioJni(boolean mute);

    static public native int stopRecordingCapturedDataJni(int channel);

    static public native int enableCustomVideoProcessingJni(boolean enable, ZegoCustomVideoProcessConfig config, int channel);

    /**
     * Nine floats and one boolean in fixed order. Because most share the type float, two swapped
     * arguments still compile and reach native code in the wrong slots.
     */
    static public native int setReverbAdvancedParam(float roomSize, float reverberance, float damping, boolean wetOnly, float wetGain,
                                                    float dryGain, float toneLow, float toneHigh, float preDelay, float stereoWidth);

    static public native int setPlayStreamVideoTypeJni(String streamID, int streamType);

    /**
     * Returns a SurfaceTexture object created on the native side for the given size and channel.
     */
    static public native SurfaceTexture getCustomVideoProcessOutputSurfaceTextureJni(int width, int height, int channel);

    /**
     * Start and stop both take the whole ZegoMixerTask entity rather than an ID.
     */
    static public native int startMixerJni(ZegoMixerTask task);

    static public native int stopMixerJni(ZegoMixerTask task);

    static public native int uploadDumpDataJni();

    static public native int removeDumpDataJni();

    static public native int startDumpDataJni(int type);

    static public native int stopDumpDataJni();

    static public native int startNetworkProbeJni(ZegoNetworkProbeConfig config);

    static public native int startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int interval);

    static public native int stopNetworkProbeJni();

    static public native int stopNetworkSpeedTest();

    static public native int setElectronicEffectsJni(boolean enable, int mode, int level);

    static public native int testNetworkConnectivityJni();

    static public native int setVoiceChangerParamJni(float param);

    static public native int setReverbEchoParamJni(ZegoReverbEchoParam param);

    static public native int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible, int channel);

    static public native int setVoiceChangerPresetJni(int preset);

    static public native int setAudioCaptureStereoModeJni(int mode);

    static public native int enablePlayStreamVirtualStereoJni(boolean enable, int angle, String streamID);

    /**
     * timestamp is a double here, unlike the long timestamps of the other custom video stubs, and
     * the texture goes over as a plain int handle.
     */
    static public native int sendCustomVideoCaptureTextureDataJni(int texture, int width, int height, double timestamp, int channel);

    static public native int startFrequencySpectrumMonitorJni(int millisecond);

    static public native int stopFrequencySpectrumMonitorJni();

    static public native int startRecordingCapturedDataJni(String filePath, int recordType, int channel);

    static public native int enablePublishDirectToCDNJni(boolean enable, ZegoCDNConfig config, int channel);

    static public native int setAudioSourceWithConfigJni(int audioSource, ZegoAudioSourceMixConfig audioSourceMixConfig);

    static public native int enableCustomAudioRemoteProcessingJni(boolean enable, int sampleRate, int channelCount, int bitDepth);

    static public native int setPlayStreamsAlignmentPropertyJni(int property);

    static public native int enableVirtualStereoJni(boolean enable, int angle);

    /**
     * referenceTimeMillisecond is a long, matching the encoded capture stub rather than the double
     * of the texture capture stub.
     */
    static public native int sendCustomVideoProcessedTextureDataJni(int textureID, int width, int height, long referenceTimeMillisecond, int channel);

    static public native int enableCustomAudioCaptureProcessingAfterHeadphoneMonitorJni(boolean enable, int sampleRate, int channelCount, int bitDepth);

    static public native int startOrStopAutoMixerJni(ZegoAutoMixerTask task, boolean startMixToRoom);

    static public native int takePublishStreamSnapshotJni(int channel);

    static public native int takePlayStreamSnapshotJni(String streamID);

    static public native int enableMixEnginePlayoutJni(boolean enable);

    static public native int enableCustomVideoRenderJni(boolean enable, ZegoCustomVideoRenderConfig config);

    static public native int initVideoSuperResolutionJni();

    static public native int enableVideoSuperResolutionJni(String key, boolean enable);

    static public native int uninitVideoSuperResolutionJni();

    static public native int setCustomVideoCaptureFillModeJni(int value, int channel);

    static public native int setCustomVideoCaptureFlipModeJni(int flipMode, int channel);

    static public native int setCapturePipelineScaleModeJni(int scaleMode);

    /**
     * The matrix is a raw float array, and nothing on the Java side checks its length.
     */
    static public native int setCustomVideoCaptureTransformMatrixJni(float[] matrix, int channel);

    /**
     * Regions go as an entity array that native code reads element by element.
     */
    static public native int setCustomVideoCaptureRegionOfInterestJni(ZegoRoiRect[] rect, int channel);

    static public native int resetCustomVideoCaptureTextureContextJni(int textureId);

    static public native int setCustomVideoCaptureDeviceStateJni(boolean isMute, int state, int channel);

    static public native int setCustomVideoCaptureRotationJni(int rotation, int channel);

    static public native SurfaceTexture getCustomVideoCaptureSurfaceTextureJni(int channel);

    static public native int enableAlphaChannelVideoEncoderJni(boolean enable, int layout, int channel);

    static public native int enableH265EncodeFallbackJni(boolean enable);

    static public native int enableAlignedAudioAuxData(boolean enable, int sampleRate, int channel);

    static public native int enableBeforeAudioPrepAudioData(boolean enable, int sampleRate, int channel);
  
    /**
     * timestamp is a double here, while sendSEISyncWithCustomVideoJni below takes a long pts.
     */
    static public native int sendAudioSideInfoJni(byte[] data, double timestamp, int channel);
    
    static public native int sendSEISyncWithCustomVideoJni(byte[] data, long pts, int channel);


}
