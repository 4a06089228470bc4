/*
 * Receives engine events and data as static method calls and hands each one to the listener
 * currently stored in a static field of ZegoExpressEngineInternalImpl. Most events are first
 * turned into Java forms on the calling thread, such as int codes to enums, arrays to ArrayLists
 * and JSON strings to JSONObject, and are then posted as a Runnable to
 * ZegoExpressEngineInternalImpl.mUIHandler. Each Runnable reads the listener again when it runs,
 * so a listener set or cleared in between decides whether the event is seen. Every posting method
 * except onApiCalledResult drops the event when mUIHandler is null. Results of one-off requests
 * are matched by a sequence number, a channel or a stream ID against pending-callback maps, and
 * the entry is removed once delivered. Audio and video frame, processing and uninit callbacks call
 * their listener directly on the calling thread instead, which is also how the two value-returning
 * methods hand their result back.
 */
package im.zego.zegoexpress.internal;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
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
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoAudioVADType;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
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
import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoMediaSideInfo;
import im.zego.zegoexpress.entity.ZegoNetworkProbeResult;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoPerformanceStatus;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoRoomRecvTransparentMessage;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoTestNetworkConnectivityResult;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the class keeps no state of its own; each listener, flag and
 * pending-result map it reads lives in ZegoExpressEngineInternalImpl. Values captured as final
 * locals are fixed at the time of the call, while the fields are read again later, when the posted
 * Runnable runs.
 */
class ZegoExpressEngineJniCallback{

    /**
     * Unlike the other posting methods here, this one does not give up when mUIHandler is null: it
     * builds a Handler on the main Looper so the report still reaches apiCalledEventHandler, a
     * listener separate from eventHandler. A new Handler is built on each such call, and it only
     * wraps the main Looper.
     */
    public static void onApiCalledResult(final int errorCode, final String funcName, final String info) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;

        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read inside run rather than before the post, so a listener
                // cleared after posting receives nothing and one set after posting receives this
                // report.
                if (ZegoExpressEngineInternalImpl.apiCalledEventHandler != null) {
                    ZegoExpressEngineInternalImpl.apiCalledEventHandler.onApiCalledResult(errorCode, funcName, info);
                }
            }
        });
    }

    /**
     * Forwards a debug error report to eventHandler on mUIHandler's thread. With no UI handler the
     * report is dropped without logging, so early errors before the handler exists are not seen.
     */
    public static void onDebugError(final int errorCode, final String funcName,  final String info) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;

        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onDebugError(errorCode, funcName, info);
                }
            }
        });
    }

    /**
     * Invokes the custom capture handler's start method through ZegoCallbackHelpers on
     * mUIHandler's thread, then sets isCustomVideoCapturing. The flag is set only when a capture
     * handler was present, so a start that found no handler leaves the flag false and the matching
     * stop event suppressed.
     */
    static void onCustomVideoCaptureWillStart(final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;

        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnStartMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, ZegoPublishChannel.getZegoPublishChannel(channel));
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = true;
                }
            }
        });
    }

    /**
     * Delivers stop only when a capture handler exists and isCustomVideoCapturing is true, then
     * clears the flag, so two stop events in a row reach the handler once. Here channel is an
     * ordinal into ZegoPublishChannel.values(), so it must be a valid index or run throws
     * ArrayIndexOutOfBoundsException on the handler thread.
     */
    public static void onCustomVideoCaptureWillStop(final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;

        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null && ZegoExpressEngineInternalImpl.isCustomVideoCapturing) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnStopMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, ZegoPublishChannel.values()[channel]);
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = false;
                }
            }
        });
    }

    /**
     * Copies the stream array into a new ArrayList on the calling thread before posting, so the
     * listener gets a List instead of the raw array. streamList must be non-null, an empty array
     * yields an empty list, and the list is built even when no UI handler exists and is then
     * discarded.
     */
    public static void onRoomStreamUpdate(final String roomID, final int updateType, final ZegoStream[] streamList, final String extendedData) {
        final ArrayList<ZegoStream> streamArrayList = new ArrayList<>();
        for (int i = 0; i < streamList.length; i++) {
            streamArrayList.add(streamList[i]);
        }

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // updateType is used as an ordinal: 0 selects the first declared
                    // ZegoUpdateType constant, 1 the second, and a value outside the enum's range
                    // throws inside run. extendedData goes through getJsonObject, so text that
                    // fails to parse reaches the listener as an empty JSONObject.
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamArrayList, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * Called synchronously and returns whatever the mixing handler supplies for the requested
     * dataLength, or null when none is registered. The handler is read once into a local, so the
     * null check and the call always use the same value even if the field is cleared in between.
     */
    public static ZegoAudioMixingData onAudioMixingCopyData(int dataLength) {
        final IZegoAudioMixingHandler audioMixingHandler = ZegoExpressEngineInternalImpl.iZegoAudioMixingHandler;
        if (audioMixingHandler != null) {
            return audioMixingHandler.onAudioMixingCopyData(dataLength);
        } else {
            return null;
        }
    }

    /**
     * Converts state by ordinal into ZegoRoomState and parses extendedData with getJsonObject
     * without first replacing an empty string. An empty string fails to parse, so it reaches the
     * listener as an empty JSONObject after getJsonObject prints a stack trace.
     */
    public static void onRoomStateUpdate(final String roomID, final int state, final int errorCode, final String extendedData) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStateUpdate(roomID, ZegoRoomState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * Follows the same route as onRoomStateUpdate, except that reason indexes
     * ZegoRoomStateChangedReason.values() and an empty extendedData is substituted before parsing.
     */
    public static void onRoomStateChanged(final String roomID, final int reason, final int errorCode, final String extendedData) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // Replacing an empty string with "{}" yields an empty object without the stack
                    // trace getJsonObject prints on a parse failure; for example "" becomes "{}",
                    // while "{\"a\":1}" is parsed as given. extendedData must be non-null, since
                    // isEmpty is called on it inside run.
                    String extDataString = extendedData.isEmpty() ? "{}" : extendedData;
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.values()[reason], errorCode, getJsonObject(extDataString));
                }
            }
        });
    }

    /**
     * Completes a login request: the callback registered under seq is looked up, called with the
     * error code and parsed extra data, then removed. Lookup, call and removal run while holding
     * the ZegoExpressEngineInternalImpl class lock, so any other code that locks on that class
     * cannot interleave with these three steps.
     */
    public static void onRoomLoginResult(final int seq, final int errorCode, final String extendedData) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineInternalImpl.class) {
                    IZegoRoomLoginCallback iZegoRoomLoginCallback = ZegoExpressEngineInternalImpl.sRoomLoginResultHandler.get(seq);
                    if (iZegoRoomLoginCallback != null) {
                        // The same empty-string substitution as in onRoomStateChanged, so
                        // extendedData must be non-null here too.
                        String extDataString = extendedData.isEmpty() ? "{}" : extendedData;
                        iZegoRoomLoginCallback.onRoomLoginResult(errorCode, getJsonObject(extDataString));
                    }
                    // Removal runs whether or not a callback was found, so each seq is answered at
                    // most once and leaves no entry behind.
                    ZegoExpressEngineInternalImpl.sRoomLoginResultHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Mirrors onRoomLoginResult for logout, using sRoomLogoutResultHandler with the same class
     * lock, empty-string substitution and unconditional removal after the call.
     */
    public static void onRoomLogoutResult(final int seq, final int errorCode, final String extendedData) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineInternalImpl.class) {
                    IZegoRoomLogoutCallback iZegoRoomLogoutCallback = ZegoExpressEngineInternalImpl.sRoomLogoutResultHandler.get(seq);
                    if (iZegoRoomLogoutCallback != null) {
                        String extDataString = extendedData.isEmpty() ? "{}" : extendedData;
                        iZegoRoomLogoutCallback.onRoomLogoutResult(errorCode, getJsonObject(extDataString));
                    }
                    ZegoExpressEngineInternalImpl.sRoomLogoutResultHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Copies the extra-info array into an ArrayList on the calling thread and posts it with the
     * room ID. A null array throws here, before the UI handler is checked; an empty one is
     * delivered as an empty list.
     */
    public static void onRoomExtraInfoUpdate(final String roomID, final ZegoRoomExtraInfo[] roomExtraInfoList) {
        final ArrayList<ZegoRoomExtraInfo> roomExtraInfoArrayList = new ArrayList<>();
        for (int i = 0; i < roomExtraInfoList.length; i++) {
            roomExtraInfoArrayList.add(roomExtraInfoList[i]);
        }

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomExtraInfoUpdate(roomID, roomExtraInfoArrayList);
                }
            }
        });
    }

    /**
     * Answers the set-extra-info request registered under seq with its errorCode. Lookup, call and
     * removal happen under the class lock, and the seq is removed even when no callback was
     * registered for it.
     */
    public static void onRoomSetRoomExtraInfoResult(final String roomID, final String key, final int errorCode, final int seq) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineInternalImpl.class) {
                    IZegoRoomSetRoomExtraInfoCallback iZegoRoomSetRoomExtraInfoCallback = ZegoExpressEngineInternalImpl.sRoomSetExtraInfoHandler.get(seq);
                    if (iZegoRoomSetRoomExtraInfoCallback != null) {
                        iZegoRoomSetRoomExtraInfoCallback.onRoomSetRoomExtraInfoResult(errorCode);
                    }
                    ZegoExpressEngineInternalImpl.sRoomSetExtraInfoHandler.remove(seq);
                }
            }
        });
    }

    public static void onStreamExtraInfoUpdate(final ZegoStream[] streamList, final int streamInfoCount, final String roomID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineInternalImpl.class) {
                }
            }
        });
    }

    /**
     * Runs on the calling thread with no post, invoking the process handler's start method through
     * ZegoCallbackHelpers for the channel. Nothing happens when mCustomVideoProcessHandler is
     * null.
     */
    public static void onCustomVideoProcessStart(int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.callCustomVideoProcessOnStartMethod(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, ZegoPublishChannel.getZegoPublishChannel(channel));
        }
    }

    /**
     * Stop counterpart of onCustomVideoProcessStart, also synchronous. No flag is kept for
     * processing, so a stop is forwarded whenever a process handler is set, whether or not a start
     * came first.
     */
    public static void onCustomVideoProcessStop(final int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.callCustomVideoProcessOnStopMethod(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, ZegoPublishChannel.getZegoPublishChannel(channel));
        }
    }

    /**
     * Passes a captured frame's buffer, per-plane lengths, frame parameters and timestamp to the
     * process handler synchronously, so the handler works on the buffer during this call rather
     * than later on another thread. channel is an ordinal into ZegoPublishChannel.values() and
     * must be in range.
     */
    public static void onCapturedUnprocessedRawData(ByteBuffer data, int[] dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, final int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.onCapturedUnprocessedRawData(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, data, dataLength, param, referenceTimeMillisecond, ZegoPublishChannel.values()[channel]);
        }
    }

    /**
     * Texture form of the raw-data path: the frame is identified by textureID, width and height
     * instead of a buffer, with the same synchronous call and ordinal channel lookup.
     */
    public static void onCapturedUnprocessedTextureData(final int textureID, final int width, final int height, final long referenceTimeMillisecond, final int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.onCapturedUnprocessedTextureData(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.values()[channel]);
        }
    }

    /**
     * Asks the process handler for the SurfaceTexture that frames of the given size on the channel
     * should be drawn into, and returns it directly to the caller. Returns null when no process
     * handler is set, and the channel again must index ZegoPublishChannel.values().
     */
    public static SurfaceTexture getCustomVideoProcessInputSurfaceTexture(int width, int height, int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            return ZegoCallbackHelpers.getCustomVideoProcessInputSurfaceTexture(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, width, height, ZegoPublishChannel.values()[channel]);
        }
        return null;
    }

    /**
     * Each custom audio process method reads iZegoCustomAudioProcessHandler once into a local and,
     * when it is set, forwards the caller's buffer, its length and the frame parameters on the
     * calling thread. This variant also carries the remote stream ID and a timestamp.
     */
    public static void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID, double timestamp) {
        final IZegoCustomAudioProcessHandler audioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (audioProcessHandler != null) {
            audioProcessHandler.onProcessRemoteAudioData(data, dataLength, param, streamID, timestamp);
        }
    }

    /**
     * Forwards playback audio the same way, with a timestamp but no stream ID; the handler
     * receives the same ByteBuffer instance the caller passed.
     */
    public static void onProcessPlaybackAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, double timestamp) {
        final IZegoCustomAudioProcessHandler audioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (audioProcessHandler != null) {
            audioProcessHandler.onProcessPlaybackAudioData(data, dataLength, param, timestamp);
        }
    }

    /**
     * Forwards locally captured audio with its timestamp; nothing is copied, so changes the
     * handler makes to data are in the caller's buffer.
     */
    public static void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, double timestamp) {
        final IZegoCustomAudioProcessHandler audioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (audioProcessHandler != null) {
            audioProcessHandler.onProcessCapturedAudioData(data, dataLength, param, timestamp);
        }
    }

    /**
     * Follows the same pattern as onProcessCapturedAudioData, forwarding to the handler method of
     * the same name with buffer, length, parameters and timestamp.
     */
    public static void onProcessCapturedAudioDataAfterUsedHeadphoneMonitor(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, double timestamp) {
        final IZegoCustomAudioProcessHandler audioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (audioProcessHandler != null) {
            audioProcessHandler.onProcessCapturedAudioDataAfterUsedHeadphoneMonitor(data, dataLength, param, timestamp);
        }
    }

    /**
     * Forwards aligned aux audio with its frame parameters and no timestamp; nothing is called
     * when no process handler is set.
     */
    public static void onAlignedAudioAuxData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        final IZegoCustomAudioProcessHandler audioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (audioProcessHandler != null) {
            audioProcessHandler.onAlignedAudioAuxData(data, dataLength, param);
        }
    }

    /**
     * Receives sample rate and channel count as raw ints and builds a ZegoAudioFrameParam from
     * them before forwarding. The param object is created only when a handler is set, and only
     * sampleRate and channel are filled in; any other field keeps the value the constructor gives
     * it.
     */
    public static void onBeforeAudioPrepAudioData(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        final IZegoCustomAudioProcessHandler audioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (audioProcessHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);

            audioProcessHandler.onBeforeAudioPrepAudioData(data, dataLength, param);
        }
    }

    /**
     * Turns the user array into an ArrayList on the calling thread and posts it with the update
     * type converted by ordinal, as onRoomStreamUpdate does for streams; userList must be
     * non-null.
     */
    public static void onRoomUserUpdate(final String roomID, final int updateType, final ZegoUser[] userList) {
        final ArrayList<ZegoUser> userArrayList = new ArrayList<>();
        for (int i = 0; i < userList.length; i++) {
            userArrayList.add(userList[i]);
        }

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], userArrayList);
                }
            }
        });
    }

    /**
     * Posts the room ID and the remaining seconds unchanged to eventHandler; remainTimeInSecond is
     * captured at call time, so a late-running Runnable still reports the value as it was when
     * sent.
     */
    public static void onRoomTokenWillExpire(final String roomID, final int remainTimeInSecond) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomTokenWillExpire(roomID, remainTimeInSecond);
                }
            }
        });
    }

    /**
     * Converts state by ordinal into ZegoPublisherState and parses extendedData with
     * getJsonObject. Unlike onRoomStateChanged, an empty string is not swapped for "{}", so it
     * reaches the listener as an empty object after a printed parse failure.
     */
    public static void onPublisherStateUpdate(final String streamID, final int state, final int errorCode, final String extendedData) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * Parses extendedData into a fresh JSONObject and, whenever it returns, returns a non-null
     * object: a JSONException prints its stack trace and yields a new empty object. For example
     * "{\"x\":2}" gives an object holding key x, while "not json" gives an empty one. Each call
     * builds a new object, so listeners never share one.
     */
    private static JSONObject getJsonObject(String extendedData) {
        JSONObject json = null;
        try {
            json = new JSONObject(extendedData);
        } catch (JSONException e) {
            e.printStackTrace();
            json = new JSONObject();
        }
        return json;
    }

    /**
     * Looks up the CDN URL update callback by seq on the handler thread, calls it with errorCode
     * and only then removes it; a seq with no callback leaves the map untouched. No class lock is
     * taken here, unlike the room login and logout results.
     */
    public static void onPublisherUpdateCdnUrlResult(final String streamID, final int errorCode, final int seq) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoPublisherUpdateCdnUrlCallback iZegoPublisherUpdateCdnUrlCallback = ZegoExpressEngineInternalImpl.sPublisherUpdateCDNURLHandler.get(seq);
                if (iZegoPublisherUpdateCdnUrlCallback != null) {
                    iZegoPublisherUpdateCdnUrlCallback.onPublisherUpdateCdnUrlResult(errorCode);
                    ZegoExpressEngineInternalImpl.sPublisherUpdateCDNURLHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Fans one side-info event out three ways: a posted onPlayerRecvSEI with a byte copy, then two
     * direct calls on the calling thread, onPlayerSyncRecvSEI with the same copy and
     * onPlayerRecvMediaSideInfo with the original object. The direct calls can therefore finish
     * before the posted one runs. With no UI handler the method returns before any of the three,
     * the direct ones included.
     */
    public static void onPlayerRecvMediaSideInfo(ZegoMediaSideInfo sideInfo) {
        final String streamID = sideInfo.streamID;
        // The copy covers the bytes from the buffer's current position to its limit; for a buffer
        // at position 0 with limit 16, dataLength is 16 and all 16 bytes are copied into data.
        final int dataLength = sideInfo.SEIData.remaining();
        final byte[] data = new byte[dataLength];
        // Reading advances the position to the limit, so without the rewind that follows a later
        // reader of SEIData would find no bytes remaining. The rewind sets position to zero;
        // casting to Buffer binds the call to Buffer.rewind, which exists on every Java runtime,
        // rather than to the ByteBuffer override that newer JDKs add.
        sideInfo.SEIData.get(data, 0, dataLength);
        ((Buffer) sideInfo.SEIData).rewind();

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvSEI(streamID, data);
                }
            }
        });

       // eventHandler is read outside any post here, so both calls run on the calling thread. The
       // byte array given to onPlayerSyncRecvSEI is the same instance the posted Runnable
       // captured, so a change one listener makes to it is visible to the other.
       if (ZegoExpressEngineInternalImpl.eventHandler != null) {
           ZegoExpressEngineInternalImpl.eventHandler.onPlayerSyncRecvSEI(streamID, data);
           ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvMediaSideInfo(sideInfo);
       }
    }

    /**
     * Calls eventHandler directly on the calling thread with the stream ID and the caller's byte
     * array. No copy is made and no UI handler is needed, so the event is delivered even when
     * mUIHandler is null.
     */
    public static void onPlayerRecvAudioSideInfo(final String streamID, byte[] bytes, int dataLength) {
        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
            ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvAudioSideInfo(streamID, bytes);
        }
    }

    /**
     * Answers the stream-extra-info request registered under seq with errorCode on the handler
     * thread; the entry is removed only after a callback was found and invoked, and no class lock
     * is taken.
     */
    public static void onPublisherUpdateStreamExtraInfoResult(final int errorCode, final int seq) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoPublisherSetStreamExtraInfoCallback iZegoPublisherSetStreamExtraInfoCallback = ZegoExpressEngineInternalImpl.sPublisherUpdateStreamExtraInfoHandler.get(seq);
                if (iZegoPublisherSetStreamExtraInfoCallback != null) {
                    iZegoPublisherSetStreamExtraInfoCallback.onPublisherSetStreamExtraInfoResult(errorCode);
                    ZegoExpressEngineInternalImpl.sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Posts the quality object as received; the same instance is handed to the listener without
     * copying, so it carries whatever values it holds when run executes.
     */
    public static void onPublisherQualityUpdate(final String streamID, final ZegoPublishStreamQuality quality) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherQualityUpdate(streamID, quality);
                }
            }
        });
    }

    public static void onPublisherMediaEvent(int mediaEvent, int reason, String streamID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        // The event is not forwarded to the event handler
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Signals the first captured audio frame. The posted call goes to the handler's
     * onPublisherCapturedAudioFirstFrame and carries no arguments, so no channel is reported.
     */
    public static void onPublisherRecvAudioFirstFrame() {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherCapturedAudioFirstFrame();
                }
            }
        });
    }

    /**
     * Posts the first-captured-video-frame event through ZegoCallbackHelpers. zegoPublishChannel
     * is an ordinal into ZegoPublishChannel.values(), so 0 selects the first declared channel and
     * an out-of-range value throws inside run.
     */
    public static void onPublisherRecvVideoFirstFrame(final int zegoPublishChannel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherCapturedVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
            }
        });
    }

    /**
     * Calls eventHandler directly inside run, converting the channel by ordinal, rather than going
     * through ZegoCallbackHelpers as the video variants do.
     */
    public static void onPublisherSendAudioFirstFrame(final int zegoPublishChannel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherSendAudioFirstFrame(ZegoPublishChannel.values()[zegoPublishChannel]);
                }
            }
        });
    }

    /**
     * Same shape as onPublisherRecvVideoFirstFrame, routed to the send-first-frame helper with the
     * channel converted by ordinal.
     */
    public static void onPublisherSendVideoFirstFrame(final int zegoPublishChannel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherSendVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
            }
        });
    }

    /**
     * Posts the first locally rendered frame event for the channel through its helper, again with
     * an ordinal channel.
     */
    public static void onPublisherRenderVideoFirstFrame(final int zegoPublishChannel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherRenderVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
            }
        });
    }

    /**
     * Passes width and height unchanged with the ordinal channel. They are captured as finals, so
     * each posted Runnable reports the size from its own call even if another change follows
     * before it runs.
     */
    public static void onPublisherVideoSizeChanged(final int width, final int height, final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherVideoSizeChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, width, height, ZegoPublishChannel.values()[channel]);
                }
            }
        });
    }

    /**
     * Makes three ordinal conversions inside run: fromCodecID and toCodecID index
     * ZegoVideoCodecID.values() and channel indexes ZegoPublishChannel.values(). Any one out of
     * range throws on the handler thread and the event is not delivered.
     */
    public static void onPublisherVideoEncoderChanged(final int fromCodecID, final int toCodecID, final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherVideoEncoderChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoVideoCodecID.values()[fromCodecID], ZegoVideoCodecID.values()[toCodecID], ZegoPublishChannel.values()[channel]);
                }
            }
        });
    }

    /**
     * Copies the relay CDN info array into a list on the calling thread and posts it with the
     * stream ID; an empty array gives an empty list.
     */
    public static void onPublisherRelayCDNStateUpdate(final String streamID, ZegoStreamRelayCDNInfo[] streamRelayCDNInfoList) {
        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<>();
        for (int i = 0; i < streamRelayCDNInfoList.length; i++) {
            infoArrayList.add(streamRelayCDNInfoList[i]);
        }

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherRelayCDNStateUpdate(streamID, infoArrayList);
                }
            }
        });
    }

    /**
     * Converts both codecID and channel through lookup methods, getZegoVideoCodecID and
     * getZegoPublishChannel, instead of indexing values() as most conversions here do.
     */
    public static void onPublisherLowFpsWarning(final int codecID, final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherLowFpsWarning(ZegoVideoCodecID.getZegoVideoCodecID(codecID), ZegoPublishChannel.getZegoPublishChannel(channel));
                }
            }
        });
    }

    /**
     * Passes errorCode and the image path unchanged and converts only channel, through
     * getZegoPublishChannel.
     */
    public static void onPublisherDummyCaptureImagePathError(final int errorCode, final String path, final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherDummyCaptureImagePathError(errorCode,path,ZegoPublishChannel.getZegoPublishChannel(channel));
                }
            }
        });
    }

    /**
     * Player counterpart of onPublisherStateUpdate: state indexes ZegoPlayerState.values() and
     * extendedData is parsed with getJsonObject with no empty-string substitution.
     */
    public static void onPlayerStateUpdate(final String streamID, final int state, final int errorCode, final String extendedData) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * Posts the play quality object for the stream unchanged; the listener receives the same
     * instance the caller passed.
     */
    public static void onPlayerQualityUpdate(final String streamID, final ZegoPlayStreamQuality quality) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerQualityUpdate(streamID, quality);
                }
            }
        });
    }

    /**
     * mediaEvent indexes ZegoPlayerMediaEvent.values() inside run, so it must be a valid ordinal
     * or run throws.
     */
    public static void onPlayerMediaEvent(final String streamID, final int mediaEvent) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[mediaEvent]);
                }
            }
        });
    }

    /**
     * Posts the stream ID to the handler's first-audio-frame method with no conversion.
     */
    public static void onPlayerRecvAudioFirstFrame(final String streamID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvAudioFirstFrame(streamID);
                }
            }
        });
    }

    /**
     * Delivers the event twice: first synchronously on the calling thread through the sync helper,
     * then posted for the regular helper. The UI handler check comes first, so without a handler
     * neither call happens; with one, the sync call always starts before the posted one for the
     * same event.
     */
    public static void onPlayerRecvVideoFirstFrame(final String streamID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }

        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
            ZegoCallbackHelpers.callOnPlayerSyncRecvVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerRecvVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
            }
        });
    }

    /**
     * Here codecID is converted by ordinal, not by lookup as in onPublisherLowFpsWarning, so it
     * must index ZegoVideoCodecID.values().
     */
    public static void onPlayerLowFpsWarning(final int codecID, final String streamID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerLowFpsWarningMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoVideoCodecID.values()[codecID], streamID);
                }
            }
        });
    }

    /**
     * Posts the first rendered remote frame event for the stream through its helper; only the
     * stream ID is passed.
     */
    public static void onPlayerRenderVideoFirstFrame(final String streamID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerRenderVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
            }
        });
    }

    /**
     * Same as onPlayerRenderVideoFirstFrame but routed to the camera-specific helper.
     */
    public static void onPlayerRenderCameraVideoFirstFrame(final String streamID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerRenderCameraVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
            }
        });
    }

    /**
     * Posts the new width and height for the stream through its helper, captured as finals at call
     * time.
     */
    public static void onPlayerVideoSizeChanged(final String streamID, final int width, final int height) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerVideoSizeChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID, width, height);
                }
            }
        });
    }

    /**
     * eventID goes through getZegoStreamEvent, while streamID and extraInfo are passed as plain
     * strings; extraInfo is not parsed as JSON.
     */
    public static void onPublisherStreamEvent(final int eventID, final String streamID, final String extraInfo) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherStreamEvent(ZegoStreamEvent.getZegoStreamEvent(eventID), streamID, extraInfo);
                }
            }
        });
    }

    /**
     * Player counterpart of onPublisherStreamEvent, with the same lookup and plain-string
     * extraInfo.
     */
    public static void onPlayerStreamEvent(final int eventID, final String streamID, final String extraInfo) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerStreamEvent(ZegoStreamEvent.getZegoStreamEvent(eventID), streamID, extraInfo);
                }
            }
        });
    }

    /**
     * Converts state through getZegoSuperResolutionState and passes errorCode unchanged.
     */
    public static void onPlayerVideoSuperResolutionUpdate(final String streamID, final int state, final int errorCode) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerVideoSuperResolutionUpdate(streamID, ZegoSuperResolutionState.getZegoSuperResolutionState(state), errorCode);
                }
            }
        });
    }

    /**
     * Copies the stream array into a list on the calling thread and posts it with the room ID to
     * the handler's stream extra info method.
     */
    public static void onRoomStreamExtraInfoUpdate(final String roomID, ZegoStream[] streamList) {
        final ArrayList<ZegoStream> streamArrayList = new ArrayList<>();
        for (int i = 0; i < streamList.length; i++) {
            streamArrayList.add(streamList[i]);
        }

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamExtraInfoUpdate(roomID, streamArrayList);
                }
            }
        });
    }

    /**
     * Copies the broadcast messages into a list on the calling thread and posts them with the room
     * ID; messageList must be non-null.
     */
    public static void onIMRecvBroadcastMessage(final String roomID, ZegoBroadcastMessageInfo[] messageList) {
        final ArrayList<ZegoBroadcastMessageInfo> messageArrayList = new ArrayList<>();
        for (int i = 0; i < messageList.length; i++) {
            messageArrayList.add(messageList[i]);
        }

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvBroadcastMessage(roomID, messageArrayList);
                }
            }
        });
    }

    /**
     * Posts the sender and command text unchanged; fromUser is the caller's object, not a copy.
     */
    public static void onIMRecvCustomCommand(final String roomID, final ZegoUser fromUser, final String command) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
                }
            }
        });
    }

    /**
     * Builds the received-message object on the calling thread, after the UI handler check, so
     * none is made for an event that will be dropped.
     */
    public static void onRecvRoomTransparentMessage(final String roomID, final ZegoUser fromUser, final byte[] content) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        final ZegoRoomRecvTransparentMessage msg = new ZegoRoomRecvTransparentMessage();
        // content is assigned by reference, so the listener sees the caller's byte array itself
        // rather than a copy.
        msg.content = content;
        msg.sendUser = fromUser;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRecvRoomTransparentMessage(roomID, msg);
                }
            }
        });
    }

    /**
     * Answers a broadcast send under seq with errorCode and messageID; lookup, call and removal
     * run under the class lock, and the seq is removed even when no callback was registered.
     */
    public static void onIMSendBroadcastMessageResult(final String roomID, final int errorCode, final int seq, final long messageID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineInternalImpl.class) {
                    IZegoIMSendBroadcastMessageCallback iZegoIMSendBroadcastMessageCallback = ZegoExpressEngineInternalImpl.sIMSendBroadcastMessageHandler.get(seq);
                    if (iZegoIMSendBroadcastMessageCallback != null) {
                        iZegoIMSendBroadcastMessageCallback.onIMSendBroadcastMessageResult(errorCode, messageID);
                    }
                    ZegoExpressEngineInternalImpl.sIMSendBroadcastMessageHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Arrays.asList wraps the array and addAll copies its elements into an independent ArrayList,
     * the same result the index loops give elsewhere.
     */
    public static void onIMRecvBarrageMessage(final String roomID, ZegoBarrageMessageInfo[] messageList) {
        final ArrayList<ZegoBarrageMessageInfo> messageArrayList = new ArrayList<>();
        messageArrayList.addAll(Arrays.asList(messageList));

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvBarrageMessage(roomID, messageArrayList);
                }
            }
        });
    }

    /**
     * Answers a barrage send with errorCode and a String messageID. No class lock is taken, and
     * the seq is removed whether or not a callback was found.
     */
    public static void onIMSendBarrageMessageResult(final int seq, final int errorCode, final String messageID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoIMSendBarrageMessageCallback iZegoIMSendBarrageMessageCallback = ZegoExpressEngineInternalImpl.sIMSendBarrageMessageHandler.get(seq);
                if (iZegoIMSendBarrageMessageCallback != null) {
                    iZegoIMSendBarrageMessageCallback.onIMSendBarrageMessageResult(errorCode, messageID);
                }
                ZegoExpressEngineInternalImpl.sIMSendBarrageMessageHandler.remove(seq);
            }
        });

    }

    /**
     * Answers a custom command send with errorCode, looked up by seq without the class lock and
     * removed unconditionally.
     */
    public static void onIMSendCustomCommandResult(final String roomID, final int errorCode, final int seq) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoIMSendCustomCommandCallback iZegoIMSendCustomCommandCallback = ZegoExpressEngineInternalImpl.sIMSendCustomCommandHandler.get(seq);
                if (iZegoIMSendCustomCommandCallback != null) {
                    iZegoIMSendCustomCommandCallback.onIMSendCustomCommandResult(errorCode);
                }
                ZegoExpressEngineInternalImpl.sIMSendCustomCommandHandler.remove(seq);
            }
        });
    }

    /**
     * Answers a transparent message send; the callback is kept in sIMSendTransparentMessageHandler
     * and removed unconditionally after the lookup.
     */
    public static void onRoomSendTransparentMessageResult(final String roomID, final int errorCode, final int seq) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoRoomSendTransparentMessageCallback iZegoRoomSendTransparentMessageCallback = ZegoExpressEngineInternalImpl.sIMSendTransparentMessageHandler.get(seq);
                if (iZegoRoomSendTransparentMessageCallback != null) {
                    iZegoRoomSendTransparentMessageCallback.onRoomSendTransparentMessageResult(errorCode);
                }
                ZegoExpressEngineInternalImpl.sIMSendTransparentMessageHandler.remove(seq);
            }
        });
    }

    /**
     * Converts state by ordinal into ZegoRemoteDeviceState and posts it through the camera-state
     * helper.
     */
    public static void onRemoteCameraStateUpdate(final String streamID, final int state) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnRemoteCameraStateUpdateMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    /**
     * Same conversion as the camera case, but the handler's onRemoteMicStateUpdate is called
     * directly.
     */
    public static void onRemoteMICStateUpdate(final String streamID, final int state) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    /**
     * Speaker-state counterpart of onRemoteMICStateUpdate, with the same ordinal conversion.
     */
    public static void onRemoteSpeakerStateUpdate(final String streamID, final int state) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteSpeakerStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    /**
     * Converts the state through getZegoEngineState rather than by ordinal before posting.
     */
    public static void onEngineStateUpdate(final int zegoEngineState) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onEngineStateUpdate(ZegoEngineState.getZegoEngineState(zegoEngineState));
                }
            }
        });
    }

    /**
     * Runs synchronously, not posted, so the destroy completion callback fires on the calling
     * thread even when mUIHandler is null. The field is cleared after the call, so a second uninit
     * notification finds null and does nothing.
     */
    public static void onEngineUninitUpdate() {
        if (ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback != null) {
            ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback.onDestroyCompletion();
            ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback = null;
        }
    }

    /**
     * Posts the error code unchanged to eventHandler's onFatalError.
     */
    public static void onFatalError(final int errorCode) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onFatalError(errorCode);
                }
            }
        });
    }

    /**
     * Two ordinal conversions inside run: exceptionType indexes ZegoDeviceExceptionType.values()
     * and deviceType indexes ZegoDeviceType.values(); deviceID is passed as is.
     */
    public static void onLocalDeviceExceptionOccurred(final int exceptionType, final int deviceType, final String deviceID) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType.values()[exceptionType],
                            ZegoDeviceType.values()[deviceType], deviceID);
                }
            }
        });
    }

    /**
     * audioRoute indexes ZegoAudioRoute.values(), so 0 selects the first declared route.
     */
    public static void onAudioRouteChange(final int audioRoute) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onAudioRouteChange(ZegoAudioRoute.values()[audioRoute]);
                }
            }
        });
    }

    /**
     * Posts the mixer sound-level map, keyed by Integer, by reference; entries the caller changes
     * before run executes are what the listener sees.
     */
    public static void onMixerSoundLevelUpdate(final HashMap<Integer, Float> soundLevelHashMap) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onMixerSoundLevelUpdate(soundLevelHashMap);
                }
            }
        });
    }

    /**
     * Same as onMixerSoundLevelUpdate but with String keys, delivered to the auto-mixer method.
     */
    public static void onAutoMixerSoundLevelUpdate(final HashMap<String, Float> soundLevelHashMap) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onAutoMixerSoundLevelUpdate(soundLevelHashMap);
                }
            }
        });
    }

    /**
     * Delivers player sound levels to the handler's onRemoteSoundLevelUpdate; the map is passed
     * without copying.
     */
    public static void onPlayerSoundLevelUpdate(final HashMap<String, Float> soundLevelHashMap) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteSoundLevelUpdate(soundLevelHashMap);
                }
            }
        });
    }

    /**
     * Info form of onPlayerSoundLevelUpdate, delivered to onRemoteSoundLevelInfoUpdate with
     * ZegoSoundLevelInfo values.
     */
    public static void onPlayerSoundLevelInfoUpdate(final HashMap<String, ZegoSoundLevelInfo> soundLevelInfoHashMap) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteSoundLevelInfoUpdate(soundLevelInfoHashMap);
                }
            }
        });
    }

    /**
     * Posts the single captured sound level value, captured as a final float at call time.
     */
    public static void onCapturedSoundLevelUpdate(final float soundLevel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedSoundLevelUpdate(soundLevel);
                }
            }
        });
    }

    /**
     * Posts the captured sound level info object unchanged.
     */
    public static void onCapturedSoundLevelInfoUpdate(final ZegoSoundLevelInfo soundLevelInfo) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedSoundLevelInfoUpdate(soundLevelInfo);
                }
            }
        });
    }

    /**
     * Delivers the captured spectrum to onCapturedAudioSpectrumUpdate; the float array is the
     * caller's instance, not a copy.
     */
    public static void onCapturedFrequencySpectrumUpdate(final float[] frequencySpectrum) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedAudioSpectrumUpdate(frequencySpectrum);
                }
            }
        });
    }

    /**
     * Delivers per-stream spectra to onRemoteAudioSpectrumUpdate, with the map passed by
     * reference.
     */
    public static void onPlayerFrequencySpectrumUpdate(final HashMap<String, float[]> frequencySpectrums) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteAudioSpectrumUpdate(frequencySpectrums);
                }
            }
        });
    }

    /**
     * type becomes the monitor type through getZegoAudioVADStableStateMonitorType, and state
     * becomes the VAD result through getZegoAudioVADType.
     */
    public static void onAudioVADStateUpdate(final int type, final int state) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onAudioVADStateUpdate(ZegoAudioVADStableStateMonitorType.getZegoAudioVADStableStateMonitorType(type), ZegoAudioVADType.getZegoAudioVADType(state));
                }
            }
        });
    }

    /**
     * Answers a mixer start under seq with errorCode and parsed extendedData, without the class
     * lock; the seq is removed even when no callback was found.
     */
    public static void onMixerStartResult(final int seq, final int errorCode, final String extendedData) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoMixerStartCallback iZegoMixerStartCallback = ZegoExpressEngineInternalImpl.sMixerStartResultHandler.get(seq);
                if (iZegoMixerStartCallback != null) {
                    iZegoMixerStartCallback.onMixerStartResult(errorCode, getJsonObject(extendedData));
                }
                ZegoExpressEngineInternalImpl.sMixerStartResultHandler.remove(seq);
            }
        });
    }

    /**
     * Answers a mixer stop under seq with errorCode and removes the entry unconditionally.
     */
    public static void onMixerStopResult(final int seq, final int errorCode) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoMixerStopCallback iZegoMixerStopCallback = ZegoExpressEngineInternalImpl.sMixerStopResultHandler.get(seq);
                if (iZegoMixerStopCallback != null) {
                    iZegoMixerStopCallback.onMixerStopResult(errorCode);
                }
                ZegoExpressEngineInternalImpl.sMixerStopResultHandler.remove(seq);
            }
        });
    }

    /**
     * Posts the room ID and online user count unchanged.
     */
    public static void onRoomOnlineUserCountUpdate(final String roomID, final int count) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomOnlineUserCountUpdate(roomID, count);
                }
            }
        });
    }

    /**
     * Copies the info array into a list on the calling thread; the listener receives taskID first
     * and the list second, the reverse of this method's parameter order.
     */
    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infoList, final String taskID) {
        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<>();
        for (int i = 0; i < infoList.length; i++) {
            infoArrayList.add(infoList[i]);
        }

        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onMixerRelayCDNStateUpdate(taskID, infoArrayList);
                }
            }
        });
    }


    /**
     * Reads iZegoAudioDataHandler once into a local, then on the calling thread builds a
     * ZegoAudioFrameParam from the raw sample rate and channel ints and forwards the captured
     * buffer. The param is built only when a handler exists.
     */
    public static void onCapturedAudioData(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        final IZegoAudioDataHandler audioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler;
        if (audioDataHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);

            audioDataHandler.onCapturedAudioData(data, dataLength, param);
        }
    }

    /**
     * Same as onCapturedAudioData but for one played stream; the stream ID is passed last to the
     * handler.
     */
    public static void onPlayerAudioData(ByteBuffer data, int dataLength, String streamID, int sampleRate, int channel) {
        final IZegoAudioDataHandler audioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler;
        if (audioDataHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);

            audioDataHandler.onPlayerAudioData(data, dataLength, param, streamID);
        }
    }

    /**
     * Forwards playback audio with a param built from sampleRate and channel, synchronously and
     * without copying data.
     */
    public static void onPlaybackAudioData(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        final IZegoAudioDataHandler audioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler;
        if (audioDataHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);

            audioDataHandler.onPlaybackAudioData(data, dataLength, param);
        }
    }

    /**
     * Forwards mixed audio the same way as the other audio data methods.
     */
    public static void onMixedAudioData(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        final IZegoAudioDataHandler audioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler;
        if (audioDataHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);

            audioDataHandler.onMixedAudioData(data, dataLength, param);
        }
    }

    /**
     * Builds a ZegoVideoEncodedFrameParam on the calling thread from the flat arguments and hands
     * it with the encoded buffer to the render handler through ZegoCallbackHelpers. SEIData is
     * assigned by reference; the param is built only when a render handler is set.
     */
    public static void onRemoteVideoFrameEncodedData(ByteBuffer buffers, int dataLen, int format, boolean isKeyFrame, int width, int height, ByteBuffer SEIData, int SEIDataLength, long referenceTimeMillisecond, String streamID) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoEncodedFrameParam param = new ZegoVideoEncodedFrameParam();
            param.isKeyFrame = isKeyFrame;
            param.format = ZegoVideoEncodedFrameFormat.getZegoVideoEncodedFrameFormat(format);
            param.width = width;
            param.height = height;
            param.SEIData = SEIData;
            param.SEIDataLength = SEIDataLength;
            ZegoCallbackHelpers.callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, buffers, dataLen, param, referenceTimeMillisecond, streamID);
        }
    }

    /**
     * Uses iZegoDataRecordEventHandler rather than eventHandler. The config passed on is rebuilt
     * inside run from filePath and recordType only, so it carries no other settings.
     */
    public static void onCapturedDataRecordStateUpdate(final int state, final int errorCode, final String filePath, final int recordType, final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler != null) {
                    ZegoDataRecordConfig config = new ZegoDataRecordConfig();
                    config.filePath = filePath;
                    config.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);
                    ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler.onCapturedDataRecordStateUpdate(ZegoDataRecordState.getZegoDataRecordState(state), errorCode, config, ZegoPublishChannel.getZegoPublishChannel(channel));
                }
            }
        });
    }

    /**
     * Builds both a progress object from duration and currentFileSize and a config from filePath
     * and recordType inside run, then delivers them with the channel looked up through
     * getZegoPublishChannel.
     */
    public static void onCapturedDataRecordProgressUpdate(final long duration, final long currentFileSize, final String filePath, final int recordType, final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler != null) {
                    ZegoDataRecordProgress progress = new ZegoDataRecordProgress();
                    progress.currentFileSize = currentFileSize;
                    progress.duration = duration;
                    ZegoDataRecordConfig config = new ZegoDataRecordConfig();
                    config.filePath = filePath;
                    config.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);
                    ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler.onCapturedDataRecordProgressUpdate(progress, config, ZegoPublishChannel.getZegoPublishChannel(channel));
                }
            }
        });
    }

    /**
     * Builds a ZegoVideoFrameParam on the calling thread and passes the plane buffers to the
     * render handler with flip mode and channel. videoPixelFormat, videoFlipMode and channel are
     * all ordinals, each into its own enum's values().
     */
    public static void onCustomVideoRenderCapturedFrameData(ByteBuffer[] data, int[] dataLen,int[] strides, int width,int height, int videoPixelFormat, int videoFlipMode, int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            // Copies each incoming stride into the param's own strides array, so strides must be
            // no longer than that array; for example strides {640, 320, 320} fills slots 0 to 2
            // and leaves any further slots as constructed.
            for (int i = 0; i < strides.length; i++) {
                param.strides[i] = strides[i];
            }
            param.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            param.width = width;
            param.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, data, dataLen, param, ZegoVideoFlipMode.values()[videoFlipMode], ZegoPublishChannel.values()[channel]);
        }
    }

    /**
     * Remote-stream form of onCustomVideoRenderCapturedFrameData: same stride copy and ordinal
     * format, but identified by stream ID with no flip mode or channel.
     */
    public static void onCustomVideoRenderRemoteFrameData(ByteBuffer[] data, int[] dataLen,int[] strides, int width,int height, int videoPixelFormat, String streamID) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; i++) {
                param.strides[i] = strides[i];
            }
            param.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            param.width = width;
            param.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, data, dataLen, param, streamID);
        }
    }

    /**
     * Posts the suggested width, height, fps and bitrate to the capture handler through
     * ZegoCallbackHelpers, with the channel looked up through getZegoPublishChannel.
     */
    public static void onEncodedDataTrafficControl(final int width, final int height, final int fps, final int bitrate, final int channel) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnEncodedDataTrafficControlMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, width, height, fps, bitrate, ZegoPublishChannel.getZegoPublishChannel(channel));
                    // Setting the flag here means a later stop event reaches the handler even when
                    // no start event was delivered before this one.
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = true;
                }
            }
        });
    }

    /**
     * Matches the snapshot result by channel number rather than by sequence number, and removes
     * the entry only after a callback was found and called with the error code and bitmap.
     */
    public static void onPublisherTakeSnapshotResult(final int channel, final int errorCode, final Bitmap bitmap) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoPublisherTakeSnapshotCallback iZegoPublisherTakeSnapshotCallback = ZegoExpressEngineInternalImpl.sPublisherTakeSnapshotResultHandler.get(channel);
                if (iZegoPublisherTakeSnapshotCallback != null) {
                    iZegoPublisherTakeSnapshotCallback.onPublisherTakeSnapshotResult(errorCode, bitmap);
                    ZegoExpressEngineInternalImpl.sPublisherTakeSnapshotResultHandler.remove(channel);
                }
            }
        });

    }

    /**
     * Matches the player snapshot result by stream ID and removes it only after delivery, as the
     * publisher variant does by channel.
     */
    public static void onPlayerTakeSnapshotResult(final String streamId, final int errorCode, final Bitmap bitmap) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoPlayerTakeSnapshotCallback iZegoPlayerTakeSnapshotCallback = ZegoExpressEngineInternalImpl.sPlayerTakeSnapshotResultHandler.get(streamId);
                if (iZegoPlayerTakeSnapshotCallback != null) {
                    iZegoPlayerTakeSnapshotCallback.onPlayerTakeSnapshotResult(errorCode, bitmap);
                    ZegoExpressEngineInternalImpl.sPlayerTakeSnapshotResultHandler.remove(streamId);
                }
            }
        });
    }

    /**
     * Posts the performance status object unchanged to eventHandler.
     */
    public static void onPerformanceStatusUpdate(final ZegoPerformanceStatus status) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPerformanceStatusUpdate(status);
                }
            }
        });
    }

    /**
     * mode indexes ZegoNetworkMode.values() inside run.
     */
    public static void onNetworkModeChanged(final int mode) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkModeChanged(ZegoNetworkMode.values()[mode]);
                }
            }
        });
    }

    /**
     * Answers a connectivity test under seq with errorCode and the result object; the entry is
     * removed only once a callback was found.
     */
    public static void onTestNetworkConnectivityCallback(final int seq, final int errorCode, final ZegoTestNetworkConnectivityResult result) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoTestNetworkConnectivityCallback iZegoTestNetworkConnectivityCallback = ZegoExpressEngineInternalImpl.sTestNetworkConnectivityHandler.get(seq);
                if (iZegoTestNetworkConnectivityCallback != null) {
                    iZegoTestNetworkConnectivityCallback.onTestNetworkConnectivityCallback(errorCode, result);
                    ZegoExpressEngineInternalImpl.sTestNetworkConnectivityHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Passes errorCode unchanged and converts type by ordinal into ZegoNetworkSpeedTestType.
     */
    public static void onNetworkSpeedTestError(final int errorCode, final int type) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkSpeedTestError(errorCode, ZegoNetworkSpeedTestType.values()[type]);
                }
            }
        });
    }

    /**
     * Posts the quality object with the test type converted by ordinal, as onNetworkSpeedTestError
     * does.
     */
    public static void onNetworkSpeedTestQualityUpdate(final ZegoNetworkSpeedTestQuality quality, final int type) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkSpeedTestQualityUpdate(quality, ZegoNetworkSpeedTestType.values()[type]);
                }
            }
        });
    }

    /**
     * Answers a network probe under seq, removing the entry only after the callback was called.
     */
    public static void onNetworkProbeResultCallback(final int seq, final int errorCode, final ZegoNetworkProbeResult result) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoNetworkProbeResultCallback iZegoNetworkProbeResultCallback = ZegoExpressEngineInternalImpl.sNetworkProbeResultHandler.get(seq);
                if (iZegoNetworkProbeResultCallback != null) {
                    iZegoNetworkProbeResultCallback.onNetworkProbeResult(errorCode, result);
                    ZegoExpressEngineInternalImpl.sNetworkProbeResultHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Answers a log upload under seq with errorCode, removing the entry only after delivery.
     */
    public static void onUploadLogResultCallback(final int seq, final int errorCode) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoUploadLogResultCallback iZegoUploadLogResultCallback = ZegoExpressEngineInternalImpl.sUploadLogResultHandler.get(seq);
                if (iZegoUploadLogResultCallback != null) {
                    iZegoUploadLogResultCallback.onUploadLogResult(errorCode);
                    ZegoExpressEngineInternalImpl.sUploadLogResultHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Posts the JSON text as a plain String; unlike extendedData elsewhere it is not parsed with
     * getJsonObject.
     */
    public static void onRecvExperimentalAPI(final String json) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRecvExperimentalAPI(json);
                }
            }
        });
    }

    /**
     * Converts upstream and downstream quality separately through getZegoStreamQualityLevel and
     * posts them with the user ID.
     */
    public static void onNetworkQuality(final String userID, final int upstreamQuality, final int downstreamQuality) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkQuality(userID,
                            ZegoStreamQualityLevel.getZegoStreamQualityLevel(upstreamQuality),
                            ZegoStreamQualityLevel.getZegoStreamQualityLevel(downstreamQuality));
                }
            }
        });
    }
    /**
     * Posts a signal with no arguments to eventHandler's onNetworkTimeSynchronized.
     */
    public static void onNetworkTimeSynchronized() {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkTimeSynchronized();
                }
            }
        });
    }

    /**
     * state indexes ZegoObjectSegmentationState.values() by ordinal, while channel goes through
     * getZegoPublishChannel; errorCode is passed unchanged.
     */
    public static void onVideoObjectSegmentationStateChanged(final int state, final int channel, final int errorCode) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onVideoObjectSegmentationStateChanged(
                            ZegoObjectSegmentationState.values()[state], ZegoPublishChannel.getZegoPublishChannel(channel), errorCode);
                }
            }
        });
    }

    /**
     * Posts a request with no arguments to eventHandler's onRequestDumpData.
     */
    public static void onRequestDumpData() {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRequestDumpData();
                }
            }
        });
    }

    /**
     * Posts the dump directory and the takePhoto flag unchanged.
     */
    public static void onRequestUploadDumpData(final String dumpDir, final boolean takePhoto) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRequestUploadDumpData(dumpDir,takePhoto);
                }
            }
        });
    }

    /**
     * Posts the start result code unchanged to onStartDumpData.
     */
    public static void onStartDumpData(final int errorCode) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onStartDumpData(errorCode);
                }
            }
        });
    }

    /**
     * Posts the stop result code with the dump directory.
     */
    public static void onStopDumpData(final int errorCode, final String dumpDir) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onStopDumpData(errorCode,dumpDir);
                }
            }
        });
    }

    /**
     * Posts the upload result code unchanged to onUploadDumpData.
     */
    public static void onUploadDumpData(final int errorCode) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onUploadDumpData(errorCode);
                }
            }
        });
    }
}
