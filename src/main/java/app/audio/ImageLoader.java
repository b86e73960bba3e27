package app.audio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belvoria.whchat.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image loading on Glide: views, drawable targets, downloads to a file, and pausing requests
 * while a list scrolls. Kept as a singleton with static members so Java callers can go through
 * INSTANCE and Kotlin callers call the members on the class.
 */
public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    /** Result codes passed to {@link IntCallback#onResult(int)} by {@link #downloadToFile}. */
    public static final int DOWNLOAD_OK = 0;
    public static final int DOWNLOAD_FAILED = -1;

    /** Set while a list is being dragged; read by the scroll listeners to pause and resume. */
    private static boolean paused;

    private ImageLoader() {
    }

    /** Loads the url into the view with the default picture shown while loading and on failure. */
    public static void loadImage(@Nullable String url, ImageView imageView) {
        Glide.with(imageView).load(url)
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(imageView);
    }

    /** Loads the url into the view; the view keeps whatever it showed until the image arrives. */
    public static void loadImageNoPlaceholder(@Nullable String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImageWithPlaceholder(@Nullable String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(@Nullable String url, ImageView imageView) {
        loadImageWithPlaceholder(url, imageView, R.mipmap.default_img);
    }

    /**
     * Default-argument form: bit 4 of mask means "no placeholder given", which picks the default
     * picture.
     */
    public static void loadImageWithPlaceholder$default(ImageLoader loader, @Nullable String url, ImageView imageView,
                                                        int placeholder, int mask, Object marker) {
        loadImageWithPlaceholder(url, imageView, (mask & 4) != 0 ? R.mipmap.default_img : placeholder);
    }

    public static void loadImageWithPlaceholder(ImageLoader loader, @Nullable String url, ImageView imageView,
                                                int placeholder, int mask, Object marker) {
        loadImageWithPlaceholder$default(loader, url, imageView, placeholder, mask, marker);
    }

    public static void loadImageWithDefaults(ImageLoader loader, @Nullable String url, ImageView imageView,
                                             int placeholder, int mask, Object marker) {
        loadImageWithPlaceholder$default(loader, url, imageView, placeholder, mask, marker);
    }

    /** Loads the url as a drawable into the target, on the application context. */
    public static void loadDrawable(@Nullable String url, CustomTarget<Drawable> target) {
        Glide.with(Utils.getApp()).asDrawable().load(url).into(target);
    }

    /** Loads the url as a drawable into the target, tied to the given context's lifecycle. */
    public static void loadDrawableInto(@Nullable String url, Context context, CustomTarget<Drawable> target) {
        Glide.with(context).asDrawable().load(url).into(target);
    }

    /**
     * Downloads the url through Glide's cache and copies it into the app's pictures folder, then
     * makes it known to the media scanner. The callback gets {@link #DOWNLOAD_OK} or
     * {@link #DOWNLOAD_FAILED} on the main thread.
     */
    public static void downloadToFile(Context context, @Nullable String url, IntCallback callback) {
        Context app = context.getApplicationContext();
        Glide.with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                new Thread(() -> {
                    int code = DOWNLOAD_FAILED;
                    File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = new File(app.getFilesDir(), Environment.DIRECTORY_PICTURES);
                    }
                    File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    if ((dir.exists() || dir.mkdirs()) && copy(resource, out)) {
                        MediaScannerConnection.scanFile(app, new String[]{out.getAbsolutePath()}, null, null);
                        code = DOWNLOAD_OK;
                    }
                    int result = code;
                    new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
                }).start();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onResult(DOWNLOAD_FAILED);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setPaused(boolean value) {
        paused = value;
    }

    public static void pauseRequests(@Nullable Context context) {
        if (context != null) {
            Glide.with(context).pauseRequests();
        }
    }

    public static void resumeRequests(@Nullable Context context) {
        if (context != null) {
            Glide.with(context).resumeRequests();
        }
    }

    /** A scroll listener that holds image requests while the list is dragged or flung. */
    public RecyclerView.OnScrollListener createScrollListener(@Nullable Context context) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isPaused()) {
                        resumeRequests(context);
                    }
                    setPaused(false);
                } else {
                    setPaused(true);
                    pauseRequests(context);
                }
            }
        };
    }
}
