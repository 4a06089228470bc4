/*
 * Places a watermark image, given by URL, at an Android Rect layout.
 */
package im.zego.zegoexpress.entity;

import android.graphics.Rect;

public class ZegoWatermark {
    public String imageURL;
    public Rect layout;
}
