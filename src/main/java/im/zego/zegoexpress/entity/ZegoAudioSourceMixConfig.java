/*
 * Lists media player indexes and audio effect player indexes as int arrays, both null until set.
 */
package im.zego.zegoexpress.entity;

public class ZegoAudioSourceMixConfig {
    public int[] mediaPlayerIndexList;
    public int[] audioEffectPlayerIndexList;
}
