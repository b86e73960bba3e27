/*
 * Scale plugin that rewrites a view's LayoutParams in place. The width, the height and, for
 * MarginLayoutParams, all four margins each go through ScaleConfig.scaleInt with the shared ratio,
 * and then the params are set back on the view.
 */
package app.scale.plugin;

import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

public class LayoutScalePlugin implements ScalePlugin{

    @Override
    public void apply(final View view, final BigDecimal ratio){
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // When getLayoutParams returns null, nothing is changed and setLayoutParams is not called.
        if(layoutParams != null){
            // positive sizes are scaled, -10 becomes 1 pixel, other values are left as they are
            if(layoutParams.width > 0){
                layoutParams.width = ScaleConfig.instance.scaleInt(ratio, layoutParams.width);
            }
            else if(layoutParams.width == -10){
                layoutParams.width = 1;
            }
            if(layoutParams.height > 0){
                layoutParams.height = ScaleConfig.instance.scaleInt(ratio, layoutParams.height);
            }
            else if(layoutParams.height == -10){
                layoutParams.height = 1;
            }
            // Only margin-capable params carry margins, and zero margins stay zero because neither
            // branch matches; scaleInt never returns below 1, so a margin of 1 at ratio 0.5 stays
            // 1 instead of 0.
            if(layoutParams instanceof ViewGroup.MarginLayoutParams){
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                if(marginLayoutParams.leftMargin > 0){
                    marginLayoutParams.leftMargin = ScaleConfig.instance.scaleInt(ratio, marginLayoutParams.leftMargin);
                }
                else if(marginLayoutParams.leftMargin == -10){
                    marginLayoutParams.leftMargin = 1;
                }
                if(marginLayoutParams.rightMargin > 0){
                    marginLayoutParams.rightMargin = ScaleConfig.instance.scaleInt(ratio, marginLayoutParams.rightMargin);
                }
                else if(marginLayoutParams.rightMargin == -10){
                    marginLayoutParams.rightMargin = 1;
                }
                if(marginLayoutParams.topMargin > 0){
                    marginLayoutParams.topMargin = ScaleConfig.instance.scaleInt(ratio, marginLayoutParams.topMargin);
                }
                else if(marginLayoutParams.topMargin == -10){
                    marginLayoutParams.topMargin = 1;
                }
                if(marginLayoutParams.bottomMargin > 0){
                    marginLayoutParams.bottomMargin = ScaleConfig.instance.scaleInt(ratio, marginLayoutParams.bottomMargin);
                }
                else if(marginLayoutParams.bottomMargin == -10){
                    marginLayoutParams.bottomMargin = 1;
                }
            }
            // The fields were changed in place; setting the params back makes the view request a
            // new layout with them.
            view.setLayoutParams(layoutParams);
        }
    }

}
