/*
 * Start, stop and traffic-control hooks, each tagged with a publish channel, all doing nothing by
 * default.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

public abstract class IZegoCustomVideoCaptureHandler {
    public void onStart(ZegoPublishChannel channel) {}
    public void onStop(ZegoPublishChannel channel) {}
    public void onEncodedDataTrafficControl(int width, int height, int fps, int bitrate, ZegoPublishChannel channel) {}
}
