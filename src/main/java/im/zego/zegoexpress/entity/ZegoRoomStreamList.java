/*
 * Splits a room's streams into a publish list and a play list, each created empty.
 */
package im.zego.zegoexpress.entity;

import java.util.ArrayList;

public class ZegoRoomStreamList {
    public ArrayList<ZegoStream> publishStreamList = new ArrayList<>();
    public ArrayList<ZegoStream> playStreamList = new ArrayList<>();
}
