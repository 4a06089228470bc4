/*
 * Delivers a media player snapshot as a Bitmap with an error code.
 */
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

public interface IZegoMediaPlayerTakeSnapshotCallback {
    void onPlayerTakeSnapshotResult(int errorCode, Bitmap image);
}
