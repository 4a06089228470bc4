/*
 * Holds echo gains, a delay count, and delay and decay arrays of seven slots each.
 */
package im.zego.zegoexpress.entity;

public class ZegoReverbEchoParam {
    public float inGain;
    public float outGain;
    public int numDelays;
    public int[] delay = new int[7];
    public float[] decay = new float[7];
}
