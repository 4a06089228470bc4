package im.zego.zegoexpress.internal;

import android.os.Handler;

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

import java.util.HashMap;

public class ZegoExpressEngineInternalImpl {
    public static volatile Handler mUIHandler;
    public static volatile IZegoEventHandler eventHandler;
    public static volatile IZegoApiCalledEventHandler apiCalledEventHandler;
    public static volatile IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback;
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
    public static final HashMap<Integer, IZegoRoomLogoutCallback> sRoomLogoutResultHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoRoomSetRoomExtraInfoCallback> sRoomSetExtraInfoHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBroadcastMessageHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarrageMessageHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoRoomSendTransparentMessageCallback> sIMSendTransparentMessageHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoTestNetworkConnectivityCallback> sTestNetworkConnectivityHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoNetworkProbeResultCallback> sNetworkProbeResultHandler = new HashMap<>();
    public static final HashMap<Integer, IZegoUploadLogResultCallback> sUploadLogResultHandler = new HashMap<>();
    // Keyed by the publish channel's value
    public static final HashMap<Integer, IZegoPublisherTakeSnapshotCallback> sPublisherTakeSnapshotResultHandler = new HashMap<>();
    // Keyed by stream ID
    public static final HashMap<String, IZegoPlayerTakeSnapshotCallback> sPlayerTakeSnapshotResultHandler = new HashMap<>();

    public static ZegoMediaPlayer createMediaPlayer() {
        int idx = ZegoMediaPlayerJniAPI.createMediaPlayerJni();
        if (idx < 0) {
            return null;
        }
        ZegoMediaPlayerInternalImpl player = new ZegoMediaPlayerInternalImpl(idx);
        ZegoMediaPlayerInternalImpl.IdxAndHandler idxAndHandler = new ZegoMediaPlayerInternalImpl.IdxAndHandler();
        idxAndHandler.kMediaPlayerIdx = idx;
        ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.put(player, idxAndHandler);
        return player;
    }

    public static void destroyMediaPlayer(ZegoMediaPlayer player) {
        ZegoMediaPlayerInternalImpl.IdxAndHandler idxAndHandler = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.remove(player);
        if (idxAndHandler != null) {
            ZegoMediaPlayerJniAPI.destroyMediaPlayerJni(idxAndHandler.kMediaPlayerIdx);
        }
    }
}
