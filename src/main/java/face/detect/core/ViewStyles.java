/*
 * Static helpers copy theme style values onto buttons, text views and images. They skip null
 * inputs and keep a view's current values where the style leaves a property unset.
 */
package face.detect.core;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import face.detect.theme.style.ButtonStyle;
import face.detect.theme.style.ImageStyle;
import face.detect.theme.style.TextStyle;

import java.util.Map;

public class ViewStyles {
    public static void applyButtonStyle(Button button, ButtonStyle style, int parseDefaultColor) {
        if (style == null || button == null) return;
        // A background bitmap takes precedence over a background color; when neither is set, the
        // background is left alone.
        if (style.getBackgroundBitmap() != null) {
            Drawable drawable = new BitmapDrawable(button.getResources(), style.getBackgroundBitmap());
            button.setBackgroundDrawable(drawable);
        } else if (style.getBackgroundColor() != null) {
            int color = ColorUtils.parseColor(style.getBackgroundColor(), parseDefaultColor);
            button.setBackgroundColor(color);
        }
        // The button's current text color is passed to parseColor as the fallback.
        int textColor = ColorUtils.parseColor(style.getTextColor(), button.getCurrentTextColor());
        button.setTextColor(textColor);
        if ((float) style.getTextSize() > 0) {

            // The style size is halved and applied in dp, so 32 becomes 16 dp; a zero or negative
            // size keeps the current size.
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, style.getTextSize()/2);
        }
        if (style.getPadding() != null) {
            button.setPadding(getLeft(style.getPadding()), getTop(style.getPadding()), getRight(style.getPadding()), getBottom(style.getPadding()));
        }
    }

    public static void applyTextStyle(TextView textView, TextStyle textStyle) {
        if(textStyle == null || textView== null) return;

        int textColor = ColorUtils.parseColor(textStyle.getTextColor(), textView.getCurrentTextColor());
        textView.setTextColor(textColor);
        if ((float) textStyle.getTextSize() > 0) {

            // Text views use sp rather than dp, with the same halving, so 28 becomes 14 sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.getTextSize()/2);
        }
        if (textStyle.getPadding() != null) {

            textView.setPadding(getLeft(textStyle.getPadding()), getTop(textStyle.getPadding()), getRight(textStyle.getPadding()), getBottom(textStyle.getPadding()));
        }
    }
    /**
     * Padding maps use the keys left, top, right and bottom; a null or empty map gives 0 for every
     * side.
     */
    public static int getRight(Map<String, Integer> padding) {
        return (padding==null || padding.isEmpty())? 0 : padding.get("right");
    }

    public static int getLeft(Map<String, Integer> padding) {
        return padding==null || padding.isEmpty()? 0 : padding.get("left");
    }
    public static int getTop(Map<String, Integer> padding) {
        return padding==null || padding.isEmpty()? 0 : padding.get("top");
    }
    public static int getBottom(Map<String, Integer> padding) {
        return padding==null || padding.isEmpty()? 0 : padding.get("bottom");
    }


    public static void applyImageStyle(ImageView view, ImageStyle imageStyle, int id) {
        if(view == null) return;
        // The resource id is set before the style is checked, so it shows when there is no style
        // or no image source; a style with an image source then replaces it with its bitmap.
        view.setImageResource(id);
        if(imageStyle == null) return;
        if(imageStyle.getImageSource()!=null) {
            view.setImageBitmap(imageStyle.getImageBitmap());
        }

    }
}
