// Stand-in for the real-person verification SDK (not served): colour text to a colour.
package face.detect.core;

import android.graphics.Color;

public class ColorUtils {
    public static int parseColor(String color, int defaultColor) {
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
