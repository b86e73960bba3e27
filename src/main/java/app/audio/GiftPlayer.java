package app.audio;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;

/**
 * Plays the room's gift animations one after another on the room's SVGA view. A gift that comes
 * while another plays waits in the queue; the view shows only while an animation runs.
 */
public final class GiftPlayer {
    public static final GiftPlayer instance = new GiftPlayer();

    /** The room screen's SVGA view (the current room's; a new screen replaces it). */
    public static SVGAImageView svgaView;

    private static final ArrayDeque<String> queue = new ArrayDeque<>();
    private static boolean playing;

    private GiftPlayer() {
    }

    /** Takes the room screen's view; what was queued for an earlier view is dropped. */
    public static void init(SVGAImageView view) {
        instance.setSvgaView(view);
    }

    public void setSvgaView(SVGAImageView view) {
        if (svgaView != null && svgaView != view) {
            svgaView.stopAnimation();
        }
        svgaView = view;
        queue.clear();
        playing = false;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Queues the animation (a URL or an asset name); it plays when those before it have. */
    public static void enqueue(String animation) {
        if (animation == null || animation.isEmpty()) {
            return;
        }
        queue.add(animation);
        if (!playing) {
            playNext();
        }
    }

    private static void playNext() {
        SVGAImageView view = svgaView;
        String animation = queue.poll();
        if (view == null || animation == null) {
            playing = false;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        playing = true;
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (svgaView != view) {
                    return;
                }
                view.setVisibility(View.VISIBLE);
                view.setLoops(1);
                view.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        if (svgaView == view) {
                            playNext();
                        }
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
                if (svgaView == view) {
                    playNext();
                }
            }
        };
        SVGAParser parser = new SVGAParser(view.getContext());
        if (animation.startsWith("http://") || animation.startsWith("https://")) {
            try {
                parser.decodeFromURL(new URL(animation), completion);
            } catch (MalformedURLException e) {
                completion.onError();
            }
        } else {
            parser.decodeFromAssets(animation, completion);
        }
    }
}
