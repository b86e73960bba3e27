package app.chat.core.room.floating.callback;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of one floating window.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /**
     * Filled by the builder's configure block; each registered function runs with the window's
     * view once a drag has ended and the window has settled.
     */
    public static final class Registry {
        private final List<Function1<? super View, Unit>> dragEnd = new ArrayList<>();

        public final void register(Function1<? super View, Unit> onDragEnd) {
            dragEnd.add(onDragEnd);
        }

        public final void dispatchDragEnd(View view) {
            for (Function1<? super View, Unit> callback : dragEnd) {
                callback.invoke(view);
            }
        }
    }
}
