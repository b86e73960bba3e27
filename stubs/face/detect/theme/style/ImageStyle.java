// Stand-in for the real-person verification SDK (not served): a themed image.
package face.detect.theme.style;

import android.graphics.Bitmap;

public class ImageStyle {
    public String imageSource;
    public Bitmap imageBitmap;

    public String getImageSource() { return imageSource; }
    public Bitmap getImageBitmap() { return imageBitmap; }
}
