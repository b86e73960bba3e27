/*
 * Abstract base that keeps a public, mutable Android Context for subclasses.
 */
package app.net.request;

import android.content.Context;

public abstract class ContextHolder {
    public Context context;


    public ContextHolder(Context context) {
        this.context = context;

    }

}
