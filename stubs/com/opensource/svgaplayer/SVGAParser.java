// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer, not served): the parser. It reads
// no file: any named animation becomes a 2-second entity (40 frames at 20 fps), an empty name an
// error. Completion comes on the main looper, as the library's does.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public static final int STAND_IN_FRAMES = 40;
    public static final int STAND_IN_FPS = 20;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decode(url == null ? null : url.toString(), callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decode(name, callback);
    }

    private void decode(String source, ParseCompletion callback) {
        main.post(() -> {
            if (source == null || source.isEmpty()) {
                callback.onError();
            } else {
                callback.onComplete(new SVGAVideoEntity(source, STAND_IN_FRAMES, STAND_IN_FPS));
            }
        });
    }
}
