/*
 * Abstract camera frame: subclasses supply the size, pixel data, orientation, face rectangle,
 * quality and stride, while the base holds an Image and an extras Bundle.
 */
package app.detect.frame;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

import app.sdk.face.biometrics.core.model.Image;

public abstract class Frame {

    public Image image;
    public Bundle extras;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract byte[] getData();

    public abstract int getOrientation();

    public abstract RectF getFaceRect();

    public abstract float getQuality();

    public abstract int getStride();

    public Image getImage() {
        return image;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Rect getBounds() {
        // Needs setImage to have been called first, since the image is dereferenced directly.
        return getImage().getRect();
    }

    public boolean isValid() {
        // A frame counts as valid only with a positive width and an image set.
        return getWidth() > 0 && getImage() != null;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
