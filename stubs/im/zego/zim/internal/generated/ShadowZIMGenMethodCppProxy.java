package im.zego.zim.internal.generated;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

// Stand-in for the native ZIM SDK (libZIM and its cloud): one in-process service for all
// instances, answering through the registered ZIMGenCallbacks from its inputs.
@Implements(className = "im.zego.zim.internal.generated.ZIMGenMethod$CppProxy")
public class ShadowZIMGenMethodCppProxy {

    @Resetter
    public static void reset() {
    }
}
