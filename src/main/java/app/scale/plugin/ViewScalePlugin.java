package app.scale.plugin;

import android.view.View;

import java.math.BigDecimal;

/**
 * Scales what the other plugins leave: the view's minimum width and height. Positive values are
 * scaled, -10 becomes 1 pixel, anything else is left as it is.
 */
public class ViewScalePlugin implements ScalePlugin{

    @Override
    public void apply(final View view, final BigDecimal ratio){
        final int minWidth = view.getMinimumWidth();
        if(minWidth > 0){
            view.setMinimumWidth(ScaleConfig.instance.scaleInt(ratio, minWidth));
        }
        else if(minWidth == -10){
            view.setMinimumWidth(1);
        }
        final int minHeight = view.getMinimumHeight();
        if(minHeight > 0){
            view.setMinimumHeight(ScaleConfig.instance.scaleInt(ratio, minHeight));
        }
        else if(minHeight == -10){
            view.setMinimumHeight(1);
        }
    }

}
