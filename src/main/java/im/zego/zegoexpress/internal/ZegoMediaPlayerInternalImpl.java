package im.zego.zegoexpress.internal;

import android.os.Handler;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerBlockDataHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;

import java.util.concurrent.ConcurrentHashMap;

public class ZegoMediaPlayerInternalImpl extends ZegoMediaPlayer {
    public static volatile Handler mUIHandler;
    public static final ConcurrentHashMap<ZegoMediaPlayer, IdxAndHandler> mediaplayerToIdxAndEventhandler = new ConcurrentHashMap<>();

    private final int idx;

    ZegoMediaPlayerInternalImpl(int idx) {
        this.idx = idx;
    }

    public static class IdxAndHandler {
        public int kMediaPlayerIdx;
        public IZegoMediaPlayerEventHandler eventHandler;
        public IZegoMediaPlayerVideoHandler videoHandler;
        public IZegoMediaPlayerAudioHandler audioHandler;
        public IZegoMediaPlayerBlockDataHandler blockDataHandler;
        public IZegoMediaPlayerLoadResourceCallback loadResourceCallback;
        public IZegoMediaPlayerTakeSnapshotCallback mediaPlayerTakeSnapshotCallback;
        public final ConcurrentHashMap<Integer, IZegoMediaPlayerSeekToCallback> seekToTimeCallbackHashMap = new ConcurrentHashMap<>();
    }
}
