/*
 * Scale plugin that replaces all four paddings of a view in one setPadding call, each scaled by
 * ScaleConfig.scaleInt with the shared ratio.
 */
package app.scale.plugin;

import android.view.View;

import java.math.BigDecimal;

public class PaddingScalePlugin implements ScalePlugin{

    @Override
    public void apply(final View view, final BigDecimal ratio){
        // positive paddings are scaled, -10 becomes 1 pixel, anything else becomes 0
        int paddingLeft = view.getPaddingLeft() > 0 ? ScaleConfig.instance.scaleInt(ratio, view.getPaddingLeft())
                : (view.getPaddingLeft() == -10 ? 1 : 0);
        // Example: top padding 3 at ratio 0.2 gives 0.6, which truncates to 0 and scaleInt lifts
        // to 1; top padding 0 matches neither case and stays 0.
        int paddingTop = view.getPaddingTop() > 0 ? ScaleConfig.instance.scaleInt(ratio, view.getPaddingTop())
                : (view.getPaddingTop() == -10 ? 1 : 0);
        int paddingRight = view.getPaddingRight() > 0 ? ScaleConfig.instance.scaleInt(ratio, view.getPaddingRight())
                : (view.getPaddingRight() == -10 ? 1 : 0);
        int paddingBottom = view.getPaddingBottom() > 0 ? ScaleConfig.instance.scaleInt(ratio, view.getPaddingBottom())
                : (view.getPaddingBottom() == -10 ? 1 : 0);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

}
