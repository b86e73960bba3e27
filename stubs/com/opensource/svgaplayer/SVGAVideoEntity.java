// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer, not served): a parsed animation.
// The stand-in keeps only where it came from, its frame count and frame rate; it has no images.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;
    private final int frames;
    private final int fps;

    public SVGAVideoEntity(String source, int frames, int fps) {
        this.source = source;
        this.frames = frames;
        this.fps = fps;
    }

    public String getSource() {
        return source;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
