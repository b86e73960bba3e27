package app.audio;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * Plays the first fully visible video of a list once scrolling stops and releases it when its row
 * leaves the visible range. Only one video plays at a time, so the state is kept here statically.
 */
public final class VideoAutoPlayHelper {
    /** Adapter position of the playing row, -1 when none. */
    public static int playingPosition = -1;
    /** Address of the video last started. */
    public static String playingUrl = "";
    /** The player of the playing row. */
    private static Jzvd playingView;

    private VideoAutoPlayHelper() {
    }

    /**
     * Starts the first video among the visible rows that is shown whole. A row already playing is
     * left alone.
     */
    public static void playVisibleVideo(RecyclerView recyclerView, int playerId, int first, int last) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || first < 0) {
            return;
        }
        for (int position = first; position <= last; position++) {
            View row = manager.findViewByPosition(position);
            View found = row == null ? null : row.findViewById(playerId);
            if (!(found instanceof Jzvd)) {
                continue;
            }
            Jzvd player = (Jzvd) found;
            if (visibleFraction(player) < 1f) {
                continue;
            }
            if (position == playingPosition && player.state == Jzvd.STATE_PLAYING) {
                return;
            }
            if (player.jzDataSource == null) {
                continue;
            }
            Object url = player.jzDataSource.getCurrentUrl();
            playingUrl = url == null ? "" : url.toString();
            playingPosition = position;
            playingView = player;
            player.startVideo();
            return;
        }
    }

    /**
     * Releases the playing video when its row is outside first..last or less than minVisible of it
     * is on screen.
     */
    public static void releaseIfOutOfRange(int first, int last, float minVisible) {
        if (playingPosition < 0) {
            return;
        }
        boolean outside = playingPosition < first || playingPosition > last;
        if (outside || (playingView != null && visibleFraction(playingView) < minVisible)) {
            Jzvd.releaseAllVideos();
            playingPosition = -1;
            playingView = null;
        }
    }

    private static float visibleFraction(View view) {
        int height = view.getHeight();
        if (height <= 0) {
            return 0f;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0f;
        }
        return rect.height() / (float) height;
    }
}
