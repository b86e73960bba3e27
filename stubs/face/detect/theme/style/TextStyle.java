// Stand-in for the real-person verification SDK (not served): a themed text.
package face.detect.theme.style;

import android.graphics.Bitmap;

import java.util.Map;

public class TextStyle {
    public String textColor;
    public int textSize;
    public Map<String, Integer> padding;

    public String getTextColor() { return textColor; }
    public int getTextSize() { return textSize; }
    public Map<String, Integer> getPadding() { return padding; }
}
