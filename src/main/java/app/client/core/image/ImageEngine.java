package app.client.core.image;

import app.shared.core.image.SelectorImageEngine;

/**
 * The image engine the picture selector screens are opened with.
 */
public final class ImageEngine {
    private ImageEngine() {
    }

    public static com.luck.picture.lib.engine.ImageEngine createEngine() {
        return SelectorImageEngine.getInstance();
    }
}
