/*
 * Plays prompt sounds from raw resources on a dedicated handler thread, queuing each sound after
 * the estimated end of the previous one. playSound records a start time and an estimated duration,
 * then posts playSoundWithCallback. That method recreates or resets the MediaPlayer, plays the
 * resource and replaces the estimate with the real duration. While muted, both play calls return
 * zero.
 */
package face.detect.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.security.biometrics.R;

import app.common.log.Logger;

import java.io.IOException;

public class FaceSoundPlayer implements SoundPlayer {

    public Context context;

    public HandlerThread thread;

    public Handler handler;

    public MediaPlayer mediaPlayer;
    public AssetFileDescriptor fileDescriptor;

    public boolean muted;

    /**
     * startTime plus duration marks when the current sound should end; getRemainingTime derives
     * the next sound's wait from them.
     */
    public long startTime;
    public int duration;

    public FaceSoundPlayer(Context context) {
        muted = false;
        this.context = context;

        // One background looper serializes all playback, so posted sounds run one after another
        // and off the caller's thread.
        thread = new HandlerThread("face-sound-play-thread");
        thread.start();
        handler = new Handler(thread.getLooper());
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public int playSound(final int id) {
        if (muted) {
            return 0;
        }

        // The remaining time is read before startTime and duration are overwritten, so it reflects
        // the sound already queued or playing.
        long delay = getRemainingTime();

               startTime = System.currentTimeMillis();
        duration = getSoundDuration(id);

        if (delay > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSoundWithCallback(id, null);
                }
            }, delay);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playSoundWithCallback(id, null);
                }
            });
        }
        // Returns the total wait in milliseconds; for example, 400 ms left of the previous sound
        // plus a 1400 ms estimate gives 1800.
        return (int) (duration + delay);
    }

    /**
     * Runs on the handler thread when posted by playSound. The callback fires only on the muted
     * path; the completion listener only closes the file descriptor.
     */
    public int playSoundWithCallback(final int id, SoundCallback callback) {
        try {
            if (muted) {
                if (callback != null) {
                    callback.onFinish();
                }
                return 0;
            }
            
            duration = getSoundDuration(id);

            // On KitKat and later the old player is released and a new one is created, and
            // MediaPlayer.create returns null on failure, which the check below covers. On older
            // versions the existing player is reused.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                destroy();
                mediaPlayer = MediaPlayer.create(context, id);
            }
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                mediaPlayer.reset();

                try {
                    if (fileDescriptor != null) {
                        fileDescriptor.close();
                    }
                    fileDescriptor = context.getResources().openRawResourceFd(id);
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                            fileDescriptor.getStartOffset(),
                            fileDescriptor.getLength());
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            try {
                                if (fileDescriptor != null) {
                                    fileDescriptor.close();
                                    fileDescriptor = null;
                                }
                            } catch (IOException e) {
                                Logger.error("MediaService", e);
                            }
                        }
                    });
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                                           // Once playback starts, the actual start time and real
                                           // duration replace the estimate, so the next queued
                                           // sound waits for the real playback.
                                           startTime = System.currentTimeMillis();
                    duration = mediaPlayer.getDuration();
                } catch (Throwable e) {
                    Engine.getInstance().handleError(e);
                }
            }
            return duration;
        } catch (Throwable e) {
            Engine.getInstance().handleError(e);
            return 0;
        }
    }



    /**
     * Estimated lengths in milliseconds for known prompts; every other resource gets 200.
     */
    public int getSoundDuration(int id) {
        if (id == R.raw.rp_face_pitch_up) {
            return 1620;
        } else if (id == R.raw.rp_face_open_mouth) {
            return 1350;
        } else if (id == R.raw.rp_face_yaw_left_right) {
            return 1600;
        } else if (id == R.raw.rp_face_blink) {
            return 1400;
        } else if (id == R.raw.rp_face_ding) {
            return 200;
        }
        return 200;
    }

    public long getRemainingTime() {
                        // For example, a 1600 ms sound started 500 ms ago leaves 1100 ms; a
                        // negative result, or one above 3000 ms, is treated as no wait.
                        long delay = duration + startTime - System.currentTimeMillis();
        if (delay < 0 || delay > 3000) {
                        delay = 0;
        }
        return delay;
    }

    @Override
    public void destroy() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Throwable e) {
                Engine.getInstance().handleError(e);
            }
        }

    }

    public boolean isPlaying() {
        boolean isPlaying = false;
        // Any exception thrown by the player is swallowed and reported as not playing.
        try {
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                /* mediaPlayer.isPlaying() 为true时表示音乐在播放 */
                isPlaying = true;
            }
        } catch (Throwable e) {
        }
        return isPlaying;
    }

    @Override
    public void stop() {
        try {
            // Pause and stop run only while a sound is playing; reset runs on any existing player
            // so it can take a new source.
            if (isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }

            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        } catch (Throwable e) {
            Engine.getInstance().handleError(e);
        }
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        // Muting stops current playback immediately; unmuting resumes nothing.
        if (muted) {
            stop();
        }
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    
}
