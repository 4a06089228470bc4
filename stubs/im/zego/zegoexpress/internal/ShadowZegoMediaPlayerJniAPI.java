package im.zego.zegoexpress.internal;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

// Stand-in for the native media player of libZegoExpressEngine: answers the JNI calls from
// their inputs through ZegoMediaPlayerJniCallback.
@Implements(className = "im.zego.zegoexpress.internal.ZegoMediaPlayerJniAPI")
public class ShadowZegoMediaPlayerJniAPI {

    @Resetter
    public static void reset() {
    }
}
