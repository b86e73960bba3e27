package lib.startup;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Start-up work that the utility library needs before any screen runs: it must know the
 * application for its preferences, toasts and activity stack.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
        Utils.init(application);
    }
}
