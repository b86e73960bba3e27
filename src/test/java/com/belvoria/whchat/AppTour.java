/*
 * Walks the first-run path in one test and writes a PNG of each screen: the consent dialog, phone
 * login, SMS code entry, then each of the main screen's four tabs and its drawer. Each tap makes
 * the app start a screen. Await.next(Class) checks the screen the app asked for, and the test
 * builds that activity itself from the returned intent, so its extras arrive. The code the backend
 * issued for the phone number is read back from BackendServer.lastCode. shot draws the window at a
 * fixed pixel size and, when a dialog is showing, redraws it centred over a dimmed copy of the
 * screen.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belvoria.whchat.activities.AppActivity;
import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeLoginActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.databinding.EditFormBindingBase;
import app.databinding.SettingsBindingBase;

/**
 * The start command (README): the app as its host starts it, against the backend stand-in on
 * 127.0.0.1. First launch, consent, SMS-code login, then the main screen's four tabs and its
 * drawer; a PNG of each screen goes to target/tour/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppTour {
    /**
     * The path is relative to the working directory of the test run, and shot creates the folder
     * on first use.
     */
    private static final File OUT = new File("target/tour");
    private Application app;

    /**
     * The main looper's clock is moved 300 ms before drawing, so delayed posts have run and the
     * screen shows their result.
     */
    private static void shot(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View root = activity.getWindow().getDecorView();
        // 720 by 1440 px is the 360 by 720 dp of the @Config qualifiers at xhdpi's factor of 2.
        int width = 720;
        int height = 1440;
        // EXACTLY forces the decor view to fill the whole bitmap, whatever size its content asks
        // for.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        OUT.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Dialogs draw in windows of their own
        for (androidx.fragment.app.Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                View dialog = ((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView();
                // AT_MOST lets the dialog take its own wrapped size, capped at the screen's.
                dialog.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
                Bitmap over = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(over);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // A black fill with alpha 128 of 255 darkens the screen by about half, behind the
                // dialog.
                canvas.drawARGB(128, 0, 0, 0);
                // The dialog is centred. For example, a dialog measured at 600 by 400 is shifted
                // by (720 - 600) / 2 = 60 and (1440 - 400) / 2 = 520.
                canvas.translate((width - dialog.getMeasuredWidth()) / 2f, (height - dialog.getMeasuredHeight()) / 2f);
                dialog.draw(canvas);
                // The same file name is written again, replacing the plain shot. With several
                // dialogs, each is drawn over the plain screen and only the last one's image
                // remains.
                try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
                    over.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
    }


    @Test
    public void tour() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String mobile = "13800138000";
        // The user must exist on the backend before the login, and check is set on that record
        // before the app asks for a code.
        BackendServer.instance().users.create(mobile).check = 1;

        AppActivity launch = Robolectric.buildActivity(AppActivity.class).setup().get();
        shot(launch, "01-consent");
        // shot has already idled the looper, so the consent dialog's fragment is attached and can
        // be found by its tag here.
        launch.getSupportFragmentManager().findFragmentByTag("first_run").getView().findViewById(R.id.tv_agree).performClick();

        // Robolectric only records the start, so the login activity is built here from the
        // recorded intent.
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class, Await.next(VerificationCodeLoginActivity.class)).setup().get();
        shot(login, "02-login");
        SettingsBindingBase form = (SettingsBindingBase) login.getBinding();
        // The agreement box is ticked and the number entered before the send tap, in the order a
        // user would do them.
        form.agreementCheck.performClick();
        form.phoneInput.setText(mobile);
        form.sendCodeButton.performClick();

        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, Await.next(VerificationCodeActivity.class)).setup().get();
        shot(code, "03-sms-code");
        EditFormBindingBase codeForm = (EditFormBindingBase) code.getBinding();
        // The code is the one the backend issued for this number, so the check on the next step
        // matches.
        codeForm.inputField.setText(BackendServer.instance().lastCode(mobile));
        // On this screen, the view bound as titleText submits the code.
        codeForm.titleText.performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, Await.next(MainActivity.class)).setup().get();
        EasyNavigationBar bar = main.findViewById(R.id.bottomBar);
        String[] tabs = {"04-tab-home", "05-tab-discover", "06-tab-messages", "07-tab-me"};
        // Tabs are selected by index 0 to 3, matching the order of the file names. Each position
        // is asserted after its shot, so a tab that failed to switch shows in the saved picture
        // too.
        for (int i = 0; i < tabs.length; i++) {
            bar.selectTab(i);
            shot(main, tabs[i]);
            assertEquals(i, bar.getCurrentPosition());
        }
        ((DrawerLayout) main.findViewById(R.id.dl)).openDrawer(5, false);
        shot(main, "08-drawer");
    }
}
