/*
 * Pairs a stream ID with a ByteBuffer of SEI data.
 */
package im.zego.zegoexpress.entity;

import java.nio.ByteBuffer;

public class ZegoMediaSideInfo {
    public String streamID;
    public ByteBuffer SEIData;
}
