/*
 * Invoked by FaceSoundPlayer when muting skips a requested sound.
 */
package face.detect.core;

public interface SoundCallback {

    void onFinish();
}
