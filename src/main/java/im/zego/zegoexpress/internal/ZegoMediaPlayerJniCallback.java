/*
 * Routes media player events, each tagged with an integer instance index, to the handlers
 * registered for the ZegoMediaPlayer with that index. Every method scans the shared static map
 * ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler and compares each IdxAndHandler's
 * kMediaPlayerIdx with the incoming index. Where needed, it first turns raw ints and strings into
 * SDK enums and parameter objects. Video frames, audio frames and block data reach their handlers
 * on the calling thread, while load, seek, state, progress, SEI, sound, spectrum, first-frame,
 * snapshot and cache results are posted as Runnables to a UI Handler. A handler gets an event only
 * if it is in the map when that event arrives.
 */
package im.zego.zegoexpress.internal;

import android.graphics.Bitmap;
import android.os.Handler;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerBlockDataHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoMediaPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.internal.ZegoMediaPlayerInternalImpl.IdxAndHandler;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;

import java.nio.ByteBuffer;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields of its own, so all routing state lives in the map and UI
 * handlers owned by the internal implementation classes.
 */
class ZegoMediaPlayerJniCallback {


    /**
     * Builds one ZegoVideoFrameParam for the frame and calls the matching player's video handler
     * on the current thread, passing the plane buffers and lengths through unchanged.
     */
    public static void onMediaPlayerVideoHandlerCallback(int idx, final ByteBuffer[] data, final int[] dataLength, int[] strides, int format, int width, int height, int rotate,
                                                         String extraInfo) {
        ZegoVideoFrameParam param = new ZegoVideoFrameParam();

        param.height = height;
        // Copies one stride per plane: strides {1920, 960, 960} fill param.strides[0..2].
        // param.strides must be at least as long as the incoming array, or this loop throws.
        for (int i = 0; i < strides.length; i++) {
            param.strides[i] = strides[i];
        }
        param.width = width;
        // format is treated as an enum ordinal, so 0 selects the first declared
        // ZegoVideoFrameFormat; a value outside the enum throws before any handler is reached.
        param.format = ZegoVideoFrameFormat.values()[format];
        param.rotation = rotate;

        JSONObject infoObj;
        // A malformed extraInfo string does not stop delivery: the frame is still passed on, with
        // an empty info object.
        try {
            infoObj = new JSONObject(extraInfo);
        } catch (JSONException e) {
            e.printStackTrace();

            // Fall back to an empty JSONObject
            infoObj = new JSONObject();
        }

        // If players A (index 0) and B (index 1) are registered and idx is 1, A is skipped and
        // only B's handler is called.
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            IZegoMediaPlayerVideoHandler videoHandler = item.getValue().videoHandler;
            // Returning here rather than continuing means that if a matching entry has no video
            // handler, no later entry is examined.
            if (videoHandler == null) {
                return;
            }

            ZegoCallbackHelpers.callMediaVideoFrameMethod(videoHandler, item.getKey(), data, dataLength, param, infoObj);
        }
    }

    /**
     * Builds the audio parameters once and then calls the matching player's audio handler on the
     * current thread, with no UI posting.
     */
    public static void onMediaPlayerAudioHandlerCallback(int idx, final ByteBuffer data, final int dataLength, int channel, int sampleRate) {
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();

        // channel is an ordinal into ZegoAudioChannel, while the sample rate goes through a lookup
        // by value instead of by position.
        param.channel = ZegoAudioChannel.values()[channel];
        param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            IZegoMediaPlayerAudioHandler audioHandler = item.getValue().audioHandler;
            if (audioHandler == null) {
                return;
            }

            // data and dataLength are forwarded as received; the handler sees the same buffer
            // object.
            audioHandler.onAudioFrame(item.getKey(), data, dataLength, param);
        }
    }

    /**
     * Posts the load result for the matching player to the UI handler, so the callback runs on
     * that handler's thread after this method has returned.
     */
    public static void onLoadResourceCallback(int idx, final int errorCode) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerLoadResourceCallback iZegoMediaPlayerLoadResourceCallback = item.getValue().loadResourceCallback;
            if (iZegoMediaPlayerLoadResourceCallback == null) {
                return;
            }

            // errorCode and the callback are final locals, so the Runnable captures the values as
            // they were when the event arrived.
            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if (iZegoMediaPlayerLoadResourceCallback != null) {
                        iZegoMediaPlayerLoadResourceCallback.onLoadResourceCallback(errorCode);
                    }
                }
            });
        }
    }

    /**
     * Seek results are matched twice: first the player by idx, then the pending callback by the
     * seq key in that player's seekToTimeCallbackHashMap.
     */
    public static void onSeekToTimeCallback(final int seq, int idx, final int errorCode) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            // If no callback is stored under seq, nothing is posted and the rest of the map is not
            // scanned.
            final IZegoMediaPlayerSeekToCallback seekToTimeCallback = item.getValue().seekToTimeCallbackHashMap.get(seq);
            if (seekToTimeCallback == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if(seekToTimeCallback != null) {
                        seekToTimeCallback.onSeekToTimeCallback(errorCode);
                    }
                    // The entry is removed only after the callback has run on the UI thread, so
                    // until then the seq stays in the map.
                    if (item != null && item.getValue() != null && item.getValue().seekToTimeCallbackHashMap != null) {
                        item.getValue().seekToTimeCallbackHashMap.remove(seq);
                    }
                }
            });
        }
    }

    /**
     * Converts the state ordinal first, so an out-of-range state throws before the map is read and
     * no handler is notified.
     */
    public static void onMediaPlayerStateUpdateCallback(int state, final int errorCode, int idx) {
        final ZegoMediaPlayerState zegoMediaPlayerState = ZegoMediaPlayerState.values()[state];

        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            // The player passed to the handler is read from item when the Runnable runs, not when
            // it is posted.
            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerStateUpdate(item.getKey(), zegoMediaPlayerState, errorCode);
                    }
                }
            });
        }
    }

    /**
     * eventCode is an ordinal into ZegoMediaPlayerNetworkEvent; for example, 1 selects the second
     * declared constant.
     */
    public static void onMediaPlayerNetWorkEventCallback(int eventCode, int idx) {
        final ZegoMediaPlayerNetworkEvent zegoMediaPlayerNetworkEvent = ZegoMediaPlayerNetworkEvent.values()[eventCode];

        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerNetworkEvent(item.getKey(), zegoMediaPlayerNetworkEvent);
                    }
                }
            });
        }
    }

    /**
     * Each progress report becomes its own posted Runnable; millisecond is captured per event, so
     * the handler sees each value in arrival order on the UI thread.
     */
    public static void onMediaPlayerPlayingProgressCallback(int idx, final long millisecond) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerPlayingProgress(item.getKey(), millisecond);
                    }
                }
            });
        }
    }

    /**
     * Works the same way as playing progress, but reports rendering progress through a different
     * handler method.
     */
    public static void onMediaPlayerRenderingProgressCallback(int idx, final long millisecond) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerRenderingProgress(item.getKey(), millisecond);
                    }
                }
            });
        }
    }


    /**
     * width and height are captured as final values, so each size change posted keeps its own
     * dimensions even if more arrive before the UI thread runs.
     */
    public static void onMediaPlayerVideoSizeChangedCallback(int idx, final int width, final int height) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerVideoSizeChanged(item.getKey(), width, height);
                    }
                }
            });
        }
    }

    /**
     * The SEI byte array is handed to the UI thread as the same reference that was passed in.
     */
    public static void onMediaPlayerRecvSEICallback(int idx, final byte[] data) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerRecvSEI(item.getKey(), data);
                    }
                }
            });
        }
    }

    /**
     * soundLevel is captured per event, and the handler receives it unchanged as a float.
     */
    public static void onMediaPlayerSoundLevelUpdateCallback(final float soundLevel, int idx) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerSoundLevelUpdate(item.getKey(), soundLevel);
                    }
                }
            });
        }
    }

    /**
     * The spectrum array is passed to the handler as the same reference it arrived with; no
     * per-band processing happens here.
     */
    public static void onMediaPlayerFrequencySpectrumUpdateCallback(final float[] spectrumList, final int idx) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerFrequencySpectrumUpdate(item.getKey(), spectrumList);
                    }
                }
            });
        }

    }

    /**
     * Maps eventCode to a ZegoMediaPlayerFirstFrameEvent by ordinal before the scan, so an invalid
     * code throws before anything is posted.
     */
    public static void onMediaPlayerFirstFrameEventCallback(final int eventCode, final int idx) {
        final ZegoMediaPlayerFirstFrameEvent zegoMediaPlayerFirstFrameEvent = ZegoMediaPlayerFirstFrameEvent.values()[eventCode];

        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerFirstFrameEvent(item.getKey(), zegoMediaPlayerFirstFrameEvent);
                    }
                }
            });
        }
    }

    /**
     * Unlike the other posted events, this one uses the engine's UI handler and returns early when
     * that handler is null, so the snapshot callback is then dropped.
     */
    public static void onTakeSnapshotResult(int idx, final int errorCode, final Bitmap image) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        for (Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            IZegoMediaPlayerTakeSnapshotCallback takeSnapshotHandler = item.getValue().mediaPlayerTakeSnapshotCallback;
            // The snapshot callback comes from the player's entry, not from a per-request key, so
            // concurrent snapshot requests on one player share one slot.
            if (takeSnapshotHandler == null) {
                return;
            }

            // The Bitmap and errorCode are captured for the UI thread and passed on through
            // ZegoCallbackHelpers together with the callback.
            handler.post(new Runnable() {
                public void run() {
                    if (takeSnapshotHandler != null) {
                        ZegoCallbackHelpers.callMediaPlayerSnapshotMethod(takeSnapshotHandler, errorCode, image);
                    }
                }
            });
        }
    }

    /**
     * Returns the first player whose index matches in the map's iteration order, or null when no
     * entry has that index.
     */
    public static ZegoMediaPlayer getMediaPlayerWithInstanceIndex(int instanceIndex) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == instanceIndex) {
                return item.getKey();
            }
        }

        return null;
    }

    /**
     * Notifies the block data handler of a new block's url on the current thread; a matching entry
     * without a handler ends the scan.
     */
    public static void onMediaPlayerBlockBeginCallback(String url, final int idx) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            IZegoMediaPlayerBlockDataHandler blockDataHandler = item.getValue().blockDataHandler;
            if (blockDataHandler == null) {
                return;
            }

            blockDataHandler.onBlockBegin(item.getKey(), url);
        }
    }

    /**
     * Returns the handler's int result to the caller on the current thread. Unlike the other
     * methods, a matching entry without a handler is skipped, and the scan keeps going.
     */
    public static int onMediaPlayerBlockDataCallback(final ByteBuffer data, final int idx) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            IZegoMediaPlayerBlockDataHandler blockDataHandler = item.getValue().blockDataHandler;
            if (blockDataHandler == null) {
                continue;
            }

            return blockDataHandler.onBlockData(item.getKey(), data);
        }

        // -1 means no entry had both a matching index and a block data handler.
        return -1;
    }

    /**
     * Posts the cache result with its error code, source url and cached file path for the matching
     * player.
     */
    public static void onMediaPlayerLocalCache(final int error, final String url, final String cachedFile, final int idx) {
        for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx != idx) {
                continue;
            }

            final IZegoMediaPlayerEventHandler iZegoMediaPlayerEventHandler = item.getValue().eventHandler;
            if (iZegoMediaPlayerEventHandler == null) {
                return;
            }

            // All three values are captured as final, so the handler receives exactly what this
            // call received, even if it runs later.
            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public void run() {
                    if ((iZegoMediaPlayerEventHandler != null) && (item != null)) {
                        iZegoMediaPlayerEventHandler.onMediaPlayerLocalCache(item.getKey(), error, url, cachedFile);
                    }
                }
            });
        }
    }

}
