/*
 * Holds a group notice, an attribute map and a flag, filled by the three-argument constructor or
 * left at default values by the empty one.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenGroupAdvancedConfig {
    String GroupNotice;
    HashMap<String, String> GroupAttributes;
    boolean IsNullFromJava;

    public ZIMGenGroupAdvancedConfig() {
    }

    /**
     * Stores the map reference itself rather than a copy, so later changes the caller makes to
     * groupAttributes also show through this config.
     */
    public ZIMGenGroupAdvancedConfig(String groupNotice, HashMap<String, String> groupAttributes, boolean isNullFromJava) {
        this.GroupNotice = groupNotice;
        this.GroupAttributes = groupAttributes;
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
