/*
 * Holds the shared scaling state: one static instance, the ordered plugin list and cached display
 * metrics. The static block registers the padding, layout, text and view plugins in that order,
 * which is the order ScaleHelper applies them. scaleRatio stays 1.0 until the first computeScale
 * call sets it to scaledDensity over density.
 */
package app.scale.plugin;

import android.content.Context;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class ScaleConfig{

    public static final ScaleConfig instance;
    public static final LinkedList<ScalePlugin> plugins;
    public static final ScalePlugin paddingPlugin;
    public static final ScalePlugin layoutPlugin;
    public static final ScalePlugin textPlugin;
    public static final ScalePlugin viewPlugin;

    static{
        instance = new ScaleConfig();
        plugins = new LinkedList<ScalePlugin>();
        paddingPlugin = new PaddingScalePlugin();
        layoutPlugin = new LayoutScalePlugin();
        textPlugin = new TextScalePlugin();
        viewPlugin = new ViewScalePlugin();
        instance.addPlugin(paddingPlugin);
        instance.addPlugin(layoutPlugin);
        instance.addPlugin(textPlugin);
        instance.addPlugin(viewPlugin);
    }

    public int designWidth = 750;
    /**
     * Static and filled once by the first computeScale call; later calls reuse it whatever context
     * they receive.
     */
    public static DisplayMetrics displayMetrics;
    public float scaleRatio = 1.0F;

    public BigDecimal computeScale(Context context){
        if(displayMetrics == null){
            displayMetrics = context.getResources().getDisplayMetrics();
            scaleRatio = ((float)(displayMetrics.scaledDensity / displayMetrics.density));
        }
        // Screen width over designWidth, rounded half-up to two places: 1080 px gives 1080/750 =
        // 1.44, and 720 px gives 0.96.
        return new BigDecimal(displayMetrics.widthPixels)
                .divide(new BigDecimal(designWidth), 2, BigDecimal.ROUND_HALF_UP);
    }

    public float scaleFloat(BigDecimal ratio, float value){
        float result = new BigDecimal(value).multiply(ratio).floatValue();
        return result <= 0 ? 1 : result;
    }

    /**
     * Truncates toward zero, and any result of zero or below becomes 1, so a positive input never
     * scales to 0.
     */
    public int scaleInt(BigDecimal ratio, int value){
        int result = new BigDecimal(value).multiply(ratio).intValue();
        return result <= 0 ? 1 : result;
    }

    public List<ScalePlugin> getPlugins(){
        return plugins;
    }

    public void addPlugin(ScalePlugin plugin){
        plugins.add(plugin);
    }

}
