/*
 * Holds three float levels: intensity, plus skin-tone and lip-color protection.
 */
package im.zego.zegoexpress.entity;

public class ZegoColorEnhancementParams {
    public float intensity;
    public float skinToneProtectionLevel;
    public float lipColorProtectionLevel;
}
