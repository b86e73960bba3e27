/*
 * Listener with one no-argument method that is called on resume.
 */
package app.detect;

public interface ResumeListener {

    void onResume();
}
