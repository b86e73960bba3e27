/*
 * Callback that adjusts one view in place for a given width ratio.
 */
package app.scale.plugin;

import android.view.View;

import java.math.BigDecimal;

public interface ScalePlugin{
    void apply(final View view, final BigDecimal ratio);
}
