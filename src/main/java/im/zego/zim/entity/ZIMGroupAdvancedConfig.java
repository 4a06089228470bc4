/*
 * Group creation options: notice text and an attributes map that starts empty.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMGroupAdvancedConfig {
    public String groupNotice;
    public HashMap<String, String> groupAttributes = new HashMap<>();
}
