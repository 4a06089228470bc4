/*
 * Delivers a player snapshot as a Bitmap with an error code, the same shape as the media player's.
 */
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

public interface IZegoPlayerTakeSnapshotCallback {
    void onPlayerTakeSnapshotResult(int errorCode, Bitmap image);
}
