// Stand-in for the Zego Express SDK (im.zego, not served): only what the app calls; no audio or video.
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerState {
    NO_PLAY(0), PLAYING(1), PAUSING(2), PLAY_ENDED(3);

    private final int value;

    ZegoMediaPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
