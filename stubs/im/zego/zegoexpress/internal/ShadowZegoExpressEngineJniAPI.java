package im.zego.zegoexpress.internal;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

// Stand-in for the native Zego Express engine (libZegoExpressEngine and its cloud): answers
// the JNI calls from their inputs through ZegoExpressEngineJniCallback.
@Implements(className = "im.zego.zegoexpress.internal.ZegoExpressEngineJniAPI")
public class ShadowZegoExpressEngineJniAPI {

    @Resetter
    public static void reset() {
    }
}
