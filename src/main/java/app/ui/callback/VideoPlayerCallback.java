/*
 * Combines playback commands and player event notifications in one interface; seekTo takes its
 * position as a long.
 */
package app.ui.callback;

import com.belvoria.whchat.bean.PlayVideo;

public interface VideoPlayerCallback {
    void setVideo(PlayVideo video);

    void release();

    void seekTo(long position);

    void stop();

    void reset();

    void start();

    void pause();

    void onLoadSuccess();

    void onPrepared();

    void onComplete();

    void onBufferStart();
}
