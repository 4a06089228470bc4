/*
 * Holds the publish channel for scene publishing, which defaults to MAIN.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

public class ZegoScenePublisherConfig {
    public ZegoPublishChannel channel = ZegoPublishChannel.MAIN;
}
