// Stand-in for the real-person verification SDK (not served): a themed button.
package face.detect.theme.style;

import android.graphics.Bitmap;

import java.util.Map;

public class ButtonStyle {
    public Bitmap backgroundBitmap;
    public String backgroundColor;
    public String textColor;
    public int textSize;
    public Map<String, Integer> padding;

    public Bitmap getBackgroundBitmap() { return backgroundBitmap; }
    public String getBackgroundColor() { return backgroundColor; }
    public String getTextColor() { return textColor; }
    public int getTextSize() { return textSize; }
    public Map<String, Integer> getPadding() { return padding; }
}
