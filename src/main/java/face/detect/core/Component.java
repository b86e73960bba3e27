/*
 * Lifecycle contract for detection components: init with the activity and configs, then resume,
 * key and destroy callbacks that each return a boolean.
 */
package face.detect.core;

import android.app.Activity;
import android.view.KeyEvent;

import face.detect.DetectConfig;
import app.detect.config.ComponentConfig;
import face.detect.ui.UiConfig;

public interface Component {



    boolean init(Activity activity, ComponentConfig pars,UiConfig uiConfig, DetectConfig config);


    boolean onResume();

    boolean onDestroy();

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean isActive();

}
