// Stand-in for the Zego Express SDK (im.zego, not served): only what the app calls; no audio or video.
package im.zego.zegoexpress.entity;

/** Where a stream or media player would render (a View, SurfaceTexture or Surface); nothing is drawn. */
public class ZegoCanvas {
    public Object view;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
