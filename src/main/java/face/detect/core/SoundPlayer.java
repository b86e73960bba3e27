/*
 * Prompt sound playback with muting; playSound returns an expected duration.
 */
package face.detect.core;

public interface SoundPlayer {

  int playSound(int soundId);


  void destroy();

 
  void stop();

 
  void setMuted(boolean muted);

 
  boolean isMuted();
}
