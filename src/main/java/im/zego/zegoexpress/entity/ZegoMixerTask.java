/*
 * Identifies a mixing task by the ID given to its constructor.
 */
package im.zego.zegoexpress.entity;

public class ZegoMixerTask {
    public String taskID;

    public ZegoMixerTask(String taskID) { this.taskID = taskID; }
}
