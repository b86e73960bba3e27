/*
 * Callback with no arguments that status views call when tapped.
 */
package app.widget;

@kotlin.Metadata
public interface ClickListener {
    void onClick();
}
