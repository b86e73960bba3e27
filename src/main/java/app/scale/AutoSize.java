/*
 * Entry point for scaling: adaptView wraps the activity in a ScaleHelper, which scales the whole
 * view tree and then installs it as the activity's content view.
 */
package app.scale;

import android.app.Activity;
import android.view.View;

import app.scale.plugin.ScaleHelper;

public class AutoSize{

    public static void adaptView(Activity activity, View view){
        final ScaleHelper<Activity> scaleHelper = new ScaleHelper<>(activity, activity);
        if(scaleHelper.initialized){
            scaleHelper.setScaledContentView(scaleHelper.context, view);
        }
    }

}
