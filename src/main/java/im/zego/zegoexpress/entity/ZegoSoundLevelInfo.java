/*
 * Pairs a float sound level with an int vad value.
 */
package im.zego.zegoexpress.entity;

public class ZegoSoundLevelInfo {
    public float soundLevel;
    public int vad;
}
