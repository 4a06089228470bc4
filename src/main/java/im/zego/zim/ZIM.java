package im.zego.zim;

public abstract class ZIM {
}
