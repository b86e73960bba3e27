/*
 * Scales a view tree and installs it as an activity's content. setScaledContentView walks
 * ContextWrapper base contexts until it reaches an Activity, then runs scaleViewTree, which
 * applies every registered plugin to a view and recurses into a ViewGroup's children, parent
 * before child.
 */
package app.scale.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

public class ScaleHelper<T>{

    public boolean initialized = false;
    public Context context;

    public ScaleHelper(T host, Context context){
        this.context = context;
        initialized = true;
    }

    public final void setScaledContentView(final Context context, final View view){
        // Activity is itself a ContextWrapper, so this check must come first or an Activity would
        // be unwrapped past; a chain with no Activity ends at a non-wrapper and throws.
        if(context instanceof Activity){
            final Activity activity = (Activity)context;
            scaleViewTree(context, view);
            activity.setContentView(view);
        } else if(context instanceof ContextWrapper){
            setScaledContentView(((ContextWrapper)context).getBaseContext(), view);
        } else{
            throw new IllegalStateException("Context is not an Activity, can't set content view");
        }
    }

    public final View scaleViewTree(final Context context, final View view){
        final ScaleConfig config = ScaleConfig.instance;
        // Called at every node, but after the first call the metrics are cached and only the
        // division repeats.
        final BigDecimal ratio = config.computeScale(context);
        for(final ScalePlugin scalePlugin : config.getPlugins()){
            scalePlugin.apply(view, ratio);
        }
        if(view instanceof ViewGroup){
            final ViewGroup viewGroup = (ViewGroup)view;
            for(int i = 0; i < viewGroup.getChildCount(); i++){
                scaleViewTree(context, viewGroup.getChildAt(i));
            }
        }
        return view;
    }

}
