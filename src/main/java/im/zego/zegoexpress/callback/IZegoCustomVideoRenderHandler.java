/*
 * Empty hooks that deliver video for custom rendering: captured raw frames with flip mode and
 * channel, remote raw frames by stream ID, and remote encoded frames with a reference time.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;

public abstract class IZegoCustomVideoRenderHandler {
    public void onCapturedVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {}
    public void onCustomVideoRenderRemoteFrameData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {}
    /**
     * Unlike the raw hooks, this one takes a single buffer and length rather than arrays.
     */
    public void onRemoteVideoFrameEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, String streamID) {}
}
