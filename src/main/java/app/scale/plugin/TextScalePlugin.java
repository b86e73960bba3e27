/*
 * Scale plugin that sets a TextView's text size in pixels to its current pixel size times the
 * ratio and times ScaleConfig.scaleRatio; other views are ignored.
 */
package app.scale.plugin;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

public class TextScalePlugin implements ScalePlugin{

    @Override
    public void apply(final View view, final BigDecimal ratio){
        if(view instanceof TextView){
            final TextView textView = (TextView)view;
            // Example: 28 px at ratio 1.44 and scaleRatio 1.0 becomes 40.32 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ScaleConfig.instance.scaleFloat(ratio, textView.getTextSize())
                            * ScaleConfig.instance.scaleRatio);
        }
    }

}
