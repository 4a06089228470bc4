/*
 * Room attribute delete option holding only an isForce flag.
 */
package im.zego.zim.entity;

public class ZIMRoomAttributesDeleteConfig {
    public boolean isForce;
}
