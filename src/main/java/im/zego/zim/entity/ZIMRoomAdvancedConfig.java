/*
 * Room options: an attributes map that starts empty and a destroy delay that defaults to 0.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomAdvancedConfig {
    public HashMap<String, String> roomAttributes = new HashMap<>();
    public int roomDestroyDelayTime;
}
