/*
 * Adds the three tab fragments to one container at once and switches between them with show and
 * hide, so each tab keeps what the user entered. The intent's type extra picks the first tab. An
 * EventBus Counter keeps the next button's state in step with the photo picker. onNextClick packs
 * the upload directory, the chosen media as JSON and type 0 into an intent for
 * DynamicSendActivity, then closes this screen.
 */
package com.belvoria.whchat.activities.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.base.BaseActivity;
import com.belvoria.whchat.bean.Config;

import app.audio.AppStorage;
import app.dynamic.fragment.AudioRecordFragment;
import app.dynamic.fragment.LocationFragment;
import app.dynamic.fragment.PhotoPickerFragment;
import app.share.bean.Counter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Composer of a new dynamic, opened from the post button of the me tab. Three tabs: photos or a
 * video (PhotoPickerFragment, then "下一步" opens DynamicSendActivity), a voice clip
 * (AudioRecordFragment, which opens DynamicSendActivity itself) and text with a city
 * (LocationFragment, which publishes itself).
 */
public class DynamicActivity extends BaseActivity {
    /** The extra names DynamicSendActivity reads. */
    public static final Keys keys = new Keys();

    /**
     * These values index both tabViews and the fragments array in showTab, so they must follow the
     * same order.
     */
    public static final int TAB_PHOTO = 0;
    public static final int TAB_VOICE = 1;
    public static final int TAB_TEXT = 2;

    public PhotoPickerFragment photoFragment;
    public AudioRecordFragment audioFragment;
    public LocationFragment locationFragment;
    /**
     * Stays -1 until onCreate has added the fragments.
     */
    public int currentTab = -1;
    private TextView[] tabViews;
    private TextView nextView;

    /**
     * Each getter returns a fixed extra name; the type key is read here as the start tab and
     * written in onNextClick.
     */
    public static final class Keys {
        public final String getCommonUploadDirKey() {
            return "commonUploadDir";
        }

        public final String getSendDataKey() {
            return "sendData";
        }

        public final String getTypeKey() {
            return "type";
        }

        public final String getSoundDurationKey() {
            return "soundDuration";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("发布动态");
        nextView = findViewById(R.id.tv_next);
        nextView.setOnClickListener(v -> onNextClick());
        // The order must match TAB_PHOTO, TAB_VOICE and TAB_TEXT, since index i selects both the
        // view and the fragment.
        tabViews = new TextView[]{findViewById(R.id.tv_tab_photo), findViewById(R.id.tv_tab_voice), findViewById(R.id.tv_tab_text)};
        for (int i = 0; i < tabViews.length; i++) {
            // The lambda captures this copy, since the loop variable keeps changing.
            int tab = i;
            tabViews[i].setOnClickListener(v -> showTab(tab));
        }
        photoFragment = PhotoPickerFragment.Companion.create();
        audioFragment = AudioRecordFragment.companion.newInstance();
        locationFragment = LocationFragment.Companion.newInstance();
        // commitNow makes all three fragments attached before showTab builds its own transaction,
        // which would fail on fragments that are not added yet.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, photoFragment)
                .add(R.id.fl_container, audioFragment)
                .add(R.id.fl_container, locationFragment)
                .hide(audioFragment)
                .hide(locationFragment)
                .commitNow();
        currentTab = TAB_PHOTO;
        // An extra outside 0..2 is clamped by showTab; for example, 5 opens the photo tab.
        showTab(getIntent().getIntExtra(keys.getTypeKey(), TAB_PHOTO));
    }

    /** Shows one tab's fragment; "下一步" belongs to the photo tab only. */
    public void showTab(int tab) {
        // For example, -1 or 3 becomes 0, so a bad extra never leaves every tab hidden.
        if (tab < TAB_PHOTO || tab > TAB_TEXT) {
            tab = TAB_PHOTO;
        }
        Fragment[] fragments = {photoFragment, audioFragment, locationFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabViews[i].setSelected(i == tab);
        }
        // Synchronous, so currentTab and the button below change only after the switch has been
        // applied.
        transaction.commitNow();
        currentTab = tab;
        // INVISIBLE rather than GONE keeps the title bar laid out the same on every tab.
        nextView.setVisibility(tab == TAB_PHOTO ? View.VISIBLE : View.INVISIBLE);
        refreshNext();
    }

    /** "下一步" is only active once something is picked. */
    public void refreshNext() {
        // The disabled button is drawn at 40% opacity; hasPhotos is called again for each
        // property.
        nextView.setEnabled(photoFragment.hasPhotos());
        nextView.setAlpha(photoFragment.hasPhotos() ? 1f : 0.4f);
    }

    /** The picker posts a Counter when the gallery returns. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicked(Counter counter) {
        // The Counter's contents are not read; the event only triggers a new check of the picker's
        // selection.
        refreshNext();
    }

    public void onNextClick() {
        if (!photoFragment.hasPhotos()) {
            ToastUtils.showShort("请选择图片或视频");
            return;
        }
        Intent intent = new Intent(this, DynamicSendActivity.class);
        Config config = AppStorage.ACCESS.getConfig();
        // With no stored config the extra is null, and DynamicSendActivity receives no upload
        // directory.
        intent.putExtra(keys.getCommonUploadDirKey(), config == null ? null : config.getCommonUploadDir());
        intent.putExtra(keys.getSendDataKey(), photoFragment.getSelectedJson());
        // 0 is the same value as TAB_PHOTO and marks the post as photos or a video.
        intent.putExtra(keys.getTypeKey(), 0);
        startActivity(intent);
        // Closing the composer means back from the send screen does not return here.
        finish();
    }
}
