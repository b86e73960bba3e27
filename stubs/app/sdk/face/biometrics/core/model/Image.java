// Stand-in for the real-person verification SDK (not served): one picture of a scan and where the face is in it.
package app.sdk.face.biometrics.core.model;

import android.graphics.Rect;

public class Image {
    public Rect rect = new Rect();

    public Rect getRect() {
        return rect;
    }
}
