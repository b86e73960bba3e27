package app.media;

import app.shared.core.image.SelectorImageEngine;

/**
 * The picture selector's image loader: the one the other picture screens use.
 */
public final class ImageEngine {
    private ImageEngine() {
    }

    public static com.luck.picture.lib.engine.ImageEngine create() {
        return SelectorImageEngine.getInstance();
    }
}
