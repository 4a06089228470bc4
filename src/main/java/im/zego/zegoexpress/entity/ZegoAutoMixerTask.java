/*
 * Names an automatic mixing task by its task ID and room ID.
 */
package im.zego.zegoexpress.entity;

public class ZegoAutoMixerTask {
    public String taskID;
    public String roomID;
}
