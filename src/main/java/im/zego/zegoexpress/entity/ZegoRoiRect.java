/*
 * Describes a rectangle by x, y, width and height, plus a strength value.
 */
package im.zego.zegoexpress.entity;

public class ZegoRoiRect {
    public int x;
    public int y;
    public int width;
    public int height;
    public int strength;
}
