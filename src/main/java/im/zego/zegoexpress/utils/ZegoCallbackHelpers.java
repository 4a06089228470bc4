/*
 * Static pass-through methods, each of which calls exactly one method on the given handler or
 * callback with the same arguments in the same order. The one helper with a return value passes
 * back the handler's result. The class holds no state and does no checking, so a null handler
 * throws NullPointerException and any exception from the handler reaches the caller unchanged. The
 * helpers cover custom video capture, custom video processing, custom video rendering, the engine
 * event handler, media player video frames and snapshot results.
 */
package im.zego.zegoexpress.utils;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public final class ZegoCallbackHelpers {
    /**
     * Private constructor, so the class cannot be instantiated and is used only through its static
     * methods.
     */
    private ZegoCallbackHelpers() {}

    /**
     * Capture start and stop hand the publish channel over unchanged.
     */
    public static void callCustomVideoCaptureOnStartMethod(IZegoCustomVideoCaptureHandler handler, ZegoPublishChannel channel) {
        handler.onStart(channel);
    }

    public static void callCustomVideoCaptureOnStopMethod(IZegoCustomVideoCaptureHandler handler, ZegoPublishChannel channel) {
        handler.onStop(channel);
    }

    /**
     * The values go through in the handler's own order: width, height, fps, bitrate, then channel.
     */
    public static void callCustomVideoCaptureOnEncodedDataTrafficControlMethod(IZegoCustomVideoCaptureHandler handler, int width, int height, int fps, int bitrate, ZegoPublishChannel channel) {
        handler.onEncodedDataTrafficControl(width, height, fps, bitrate, channel);
    }

    public static void callCustomVideoProcessOnStartMethod(IZegoCustomVideoProcessHandler handler, ZegoPublishChannel channel) {
        handler.onStart(channel);
    }

    public static void callCustomVideoProcessOnStopMethod(IZegoCustomVideoProcessHandler handler, ZegoPublishChannel channel) {
        handler.onStop(channel);
    }

    /**
     * This method and the next two are named after the handler method they call rather than
     * following the call...Method pattern used elsewhere here.
     */
    public static void onCapturedUnprocessedRawData(IZegoCustomVideoProcessHandler handler, ByteBuffer data, int[] dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        // data is a single buffer while dataLength is an int array; both are passed exactly as
        // given.
        handler.onCapturedUnprocessedRawData(data, dataLength, param, referenceTimeMillisecond, channel);
    }

    public static void onCapturedUnprocessedTextureData(IZegoCustomVideoProcessHandler handler, int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        handler.onCapturedUnprocessedTextureData(textureID, width, height, referenceTimeMillisecond, channel);
    }

    public static SurfaceTexture getCustomVideoProcessInputSurfaceTexture(IZegoCustomVideoProcessHandler handler, int width, int height, ZegoPublishChannel channel) {
        // The only helper that returns something: whatever SurfaceTexture the handler returns,
        // null included.
        return handler.getCustomVideoProcessInputSurfaceTexture(width, height, channel);
    }

    public static void callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(IZegoCustomVideoRenderHandler handler, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
        // The buffer and length arrays are passed through as they are; the helper does not check
        // that they have matching sizes.
        handler.onCapturedVideoFrameRawData(data, dataLength, param, flipMode, channel);
    }

    public static void callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(IZegoCustomVideoRenderHandler handler, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
        handler.onCustomVideoRenderRemoteFrameData(data, dataLength, param, streamID);
    }

    public static void callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(IZegoCustomVideoRenderHandler handler, ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, String streamID) {
        // Encoded frames use one buffer with a single int length plus a reference time, unlike the
        // raw render helpers, which take arrays.
        handler.onRemoteVideoFrameEncodedData(data, dataLength, param, referenceTimeMillisecond, streamID);
    }

    public static void callOnPublisherCapturedVideoFirstFrameMethod(IZegoEventHandler handler, ZegoPublishChannel channel) {
        // Publisher-side events are identified by publish channel, while the player-side events
        // further down take a stream ID.
        handler.onPublisherCapturedVideoFirstFrame(channel);
    }

    public static void callOnPublisherSendVideoFirstFrameMethod(IZegoEventHandler handler, ZegoPublishChannel channel) {
        handler.onPublisherSendVideoFirstFrame(channel);
    }

    public static void callOnPublisherRenderVideoFirstFrameMethod(IZegoEventHandler handler, ZegoPublishChannel channel) {
        handler.onPublisherRenderVideoFirstFrame(channel);
    }

    public static void callOnPublisherVideoSizeChangedMethod(IZegoEventHandler handler, int width, int height, ZegoPublishChannel channel) {
        handler.onPublisherVideoSizeChanged(width, height, channel);
    }

    public static void callOnPublisherVideoEncoderChangedMethod(IZegoEventHandler handler, ZegoVideoCodecID fromCodecID, ZegoVideoCodecID toCodecID, ZegoPublishChannel channel) {
        // The two codec IDs are passed in from-then-to order.
        handler.onPublisherVideoEncoderChanged(fromCodecID, toCodecID, channel);
    }

    public static void callOnPlayerSyncRecvVideoFirstFrameMethod(IZegoEventHandler handler, String streamID) {
        handler.onPlayerSyncRecvVideoFirstFrame(streamID);
    }

    public static void callOnPlayerRecvVideoFirstFrameMethod(IZegoEventHandler handler, String streamID) {
        handler.onPlayerRecvVideoFirstFrame(streamID);
    }

    public static void callOnPlayerLowFpsWarningMethod(IZegoEventHandler handler, ZegoVideoCodecID codecID, String streamID) {
        handler.onPlayerLowFpsWarning(codecID, streamID);
    }

    public static void callOnPlayerRenderVideoFirstFrameMethod(IZegoEventHandler handler, String streamID) {
        handler.onPlayerRenderVideoFirstFrame(streamID);
    }

    public static void callOnPlayerRenderCameraVideoFirstFrameMethod(IZegoEventHandler handler, String streamID) {
        handler.onPlayerRenderCameraVideoFirstFrame(streamID);
    }

    public static void callOnPlayerVideoSizeChangedMethod(IZegoEventHandler handler, String streamID, int width, int height) {
        // Player size order is streamID, width, height, which differs from the publisher helper's
        // width, height, channel.
        handler.onPlayerVideoSizeChanged(streamID, width, height);
    }

    public static void callOnRemoteCameraStateUpdateMethod(IZegoEventHandler handler, String streamID, ZegoRemoteDeviceState state) {
        handler.onRemoteCameraStateUpdate(streamID, state);
    }

    public static void callMediaVideoFrameMethod(IZegoMediaPlayerVideoHandler handler, ZegoMediaPlayer mediaPlayer, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, JSONObject extraInfo) {
        // The media player object is passed on so that one video handler shared by several players
        // can tell which one a frame came from.
        handler.onVideoFrame(mediaPlayer, data, dataLength, param, extraInfo);
    }

    public static void callMediaPlayerSnapshotMethod(IZegoMediaPlayerTakeSnapshotCallback callback, int errorCode, Bitmap image) {
        // Forwards the error code and the Bitmap in that order, unchanged.
        callback.onPlayerTakeSnapshotResult(errorCode, image);
    }
}
