package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvoria.whchat.activities.WebActivity;
import com.belvoria.whchat.activities.mine.AboutMlActivity;
import com.belvoria.whchat.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import app.audio.ImageLoader;
import app.http.ProtocolUrls;

/** Issue 03: the router opens a screen with the extras it reads; images load from the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedUiTest {
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendServer.start();
    }

    @Test
    public void routerOpensTheFeaturesPageWithItsUrl() {
        AboutMlActivity about = Robolectric.buildActivity(AboutMlActivity.class).setup().get();

        about.findViewById(R.id.rl_features).performClick();

        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ProtocolUrls.instance.getProtocolUrl(24), next.getStringExtra("urls"));
        assertTrue(next.getStringExtra("urls").startsWith(base));
    }

    @Test
    public void imageLoadsIntoAViewFromTheBackend() {
        Bitmap served = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        served.eraseColor(0xFF2255CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        served.compress(Bitmap.CompressFormat.PNG, 100, png);
        BackendServer.instance().putFile("image/test.png", png.toByteArray(), "image/png");
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(70, 50));

        ImageLoader.loadImageNoPlaceholder(base + "image/test.png", view);

        Await.until(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(0xFF2255CC, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
