/*
 * Records a voice clip of at most 60 timer ticks, lets the user preview or discard it, and passes
 * the finished clip to DynamicSendActivity. One tap target, tv_sound, drives the flow: its tag and
 * the tag on iv_audio_time decide whether a tap starts recording, stops it, or toggles preview.
 * createRecorder names, creates and prepares the output file, countDownTimer counts ticks into
 * recordSeconds and the progress ring, and preparePlayer opens the saved file for playback. The
 * recorder, player, timer and file path are shared fields that onDestroyView tears down.
 */
package app.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvoria.whchat.MainApplication;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.dynamic.DynamicActivity;
import com.belvoria.whchat.activities.dynamic.DynamicSendActivity;
import com.belvoria.whchat.bean.Config;
import com.belvoria.whchat.views.HoloCircularProgressBar;

import app.audio.AppStorage;
import app.share.dialog.LoadingDialogFragment;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Every handler looks up its widgets through getView(), so each one relies on the view still being
 * attached when it runs.
 */
public final class AudioRecordFragment extends LoadingDialogFragment {
    public static final Companion companion = new Companion();
    /**
     * Non-null only from a successful start until stopRecorder or the timer's onFinish releases it
     * and sets it back to null.
     */
    public MediaRecorder recorder;
    /**
     * Preview player; a new one replaces it on each preview start, and it is released before a new
     * recording begins.
     */
    public MediaPlayer player;
    /**
     * Counts onTick calls rather than measured time; it feeds the progress ring, the five-second
     * minimum and the duration extra sent with the clip.
     */
    public float recordSeconds;


    /**
     * Both are overwritten by createRecorder each time recording starts, so reset, preview and the
     * finish button all act on the most recently created file.
     */
    public String filePath = "";
    public String fileName = "";


    /**
     * Ticks about once a second for 60 seconds, which caps a clip at 60 counted ticks. Progress is
     * a float division: after 30 ticks setProgress receives 30 / 60 = 0.5f.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setRecordSeconds(getRecordSeconds() + 1);
            ((TextView) getView().findViewById(R.id.iv_audio_time)).setText(getRecordSeconds() + "");
            ((HoloCircularProgressBar) getView().findViewById(R.id.progressBar2)).
                    setProgress(getRecordSeconds() / 60);
        }

        @Override
        public void onFinish() {
            // The recorder is stopped at the limit and the counter is kept; the next tap on
            // tv_sound then handles the finished clip.
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                // Nulling the field lets stopRecorder skip this recorder on the next tap, so stop
                // and release are not called again on a released object.
                recorder = null;
            }
        }
    };

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        ((ImageView) (view.findViewById(R.id.iv_audio_finish))).setOnClickListener(
                v -> {
                    // The finish button is shown only after a clip longer than five ticks. It
                    // passes the upload directory (null when AppStorage has no config), the clip
                    // as LocalMedia JSON, type 1 and the tick count, then finishes the host
                    // activity.
                    Intent intent = new Intent(getContext(), DynamicSendActivity.class);
                    Config config = AppStorage.ACCESS.getConfig();
                    intent.putExtra(DynamicActivity.keys.getCommonUploadDirKey(), config == null ? null : config.getCommonUploadDir());
                    intent.putExtra(DynamicActivity.keys.getSendDataKey(), getMediaJson());
                    intent.putExtra(DynamicActivity.keys.getTypeKey(), 1);
                    intent.putExtra(DynamicActivity.keys.getSoundDurationKey(), getRecordSeconds());
                    startActivity(intent);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
        );
        ((ImageView) (getView().findViewById(R.id.iv_audio_reset))).setOnClickListener(
                v -> {
                    // Reset deletes the clip, stops the player without releasing it, hides the
                    // finish and reset buttons and clears both tags, so the next tap on tv_sound
                    // starts a fresh recording.
                    FileUtils.delete(getFilePath());
                    if (getPlayer() != null) {
                        getPlayer().stop();
                    }
                    ((ImageView) getView().findViewById(R.id.iv_audio_reset)).setVisibility(View.INVISIBLE);
                    ((ImageView) getView().findViewById(R.id.iv_audio_finish)).setVisibility(View.INVISIBLE);
                    (getView().findViewById(R.id.tv_sound)).setTag(null);
                    getView().findViewById(R.id.iv_audio_time).setTag(null);
                    setRecordSeconds(0);
                    ((HoloCircularProgressBar) getView().findViewById(R.id.progressBar2)).setProgress(getRecordSeconds());
                    ((TextView) getView().findViewById(R.id.iv_audio_time)).setText("点击录音");
                    ((ImageView) getView().findViewById(R.id.iv_audio)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_long_press_luyin));
                }
        );
        ((FrameLayout) getView().findViewById(R.id.tv_sound))
                .setOnClickListener(
                        (v) -> {
                            // Tag states: a null tag on tv_sound means idle and false means a
                            // recording was started; a null tag on iv_audio_time means no preview
                            // is playing and false means one is. Once tv_sound is tagged, each tap
                            // goes to the else branch.
                            if (getView().findViewById(R.id.tv_sound).getTag() == null) {
                                ((HoloCircularProgressBar) getView().findViewById(R.id.progressBar2)).setVisibility(View.VISIBLE);
                                if (player != null) {
                                    // Any previous preview is reset and released before a new file
                                    // is recorded.
                                    player.reset();
                                    player.release();
                                    player = null;
                                }

                                // The tag is set before the recorder is built so that the failure
                                // branch below can return it to idle.
                                getView().findViewById(R.id.tv_sound).setTag(false);
                                // createRecorder returns null when storage is unavailable or the
                                // file cannot be created; the timer is then never started.
                                recorder = createRecorder();
                                if (recorder != null) {
                                    recorder.start();
                                } else {
                                    getView().findViewById(R.id.tv_sound).setTag(null);
                                    ((HoloCircularProgressBar) getView().findViewById(R.id.progressBar2)).setVisibility(View.INVISIBLE);
                                    return;
                                }
                                // The timer starts only after recorder.start succeeds, so ticks
                                // count a live recording.
                                countDownTimer.start();
                                ((ImageView) getView().findViewById(R.id.iv_audio)).
                                        setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_ing_state_luyin));
                            } else {
                                // Every tap in this branch stops the recorder first; once the
                                // recorder is null this does nothing, so taps after recording only
                                // toggle preview.
                                stopRecorder();
                                ((HoloCircularProgressBar) getView().findViewById(R.id.progressBar2)).setVisibility(View.INVISIBLE);
                                // Cancelling freezes recordSeconds at the recorded length, for
                                // example 12.
                                countDownTimer.cancel();
                                // The check is on ticks: a clip of 5 ticks is rejected and one of
                                // 6 is kept.
                                if (getRecordSeconds() > 5) {
                                    // The same tap that stops recording also starts preview,
                                    // because iv_audio_time is still untagged; the next tap stops
                                    // it, and the one after plays again from the start with a new
                                    // player.
                                    if ((getView().findViewById(R.id.iv_audio_time)).getTag() == null) {
                                        ((TextView) getView().findViewById(R.id.iv_audio_time)).setText("暂停试听");
                                        (getView().findViewById(R.id.iv_audio_time)).setTag(false);
                                        ((ImageView) getView().findViewById(R.id.iv_audio)).setImageDrawable(
                                                ContextCompat.getDrawable(getContext(), R.mipmap.icon_stop_state_luyin));
                                        ((ImageView) getView().findViewById(R.id.iv_audio_reset)).setVisibility(View.VISIBLE);
                                        ((ImageView) getView().findViewById(R.id.iv_audio_finish)).setVisibility(View.VISIBLE);
                                        if (player != null) {
                                            player.release();
                                        }
                                        // preparePlayer prepares the file and starts playback from
                                        // its beginning before returning.
                                        this.player = preparePlayer(getFilePath());
                                        if (player != null) {
                                            player.start();
                                        }
                                    } else {
                                        ((TextView) getView().findViewById(R.id.iv_audio_time)).setText("点击试听");
                                        (getView().findViewById(R.id.iv_audio_time)).setTag(null);
                                        ((ImageView) getView().findViewById(R.id.iv_audio)).setImageDrawable(
                                                ContextCompat.getDrawable(getContext(), R.mipmap.icon_stay_state_luyin));
                                        // A stopped MediaPlayer cannot start again without being
                                        // prepared again, which is why the next preview builds a
                                        // new player.
                                        if (player != null) {
                                            player.stop();
                                        }
                                    }
                                } else {
                                    (getView().findViewById(R.id.tv_sound)).setTag(null);
                                    setRecordSeconds(0);
                                    ((HoloCircularProgressBar) getView().findViewById(R.id.progressBar2)).setProgress(getRecordSeconds());
                                    ((TextView) getView().findViewById(R.id.iv_audio_time)).setText("点击录音");
                                    ((ImageView) getView().findViewById(R.id.iv_audio)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_long_press_luyin));
                                    // The too-short file is deleted here, and the idle prompt and
                                    // a toast are shown.
                                    FileUtils.delete(getFilePath());
                                    ToastUtils.showShort("录音时间不得小于五秒");
                                }
                            }
                        }
                );

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_audio_record, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled first because onTick reads getView(), which is null once the view
        // is destroyed.
        countDownTimer.cancel();
        if (player != null) {
            player.release();
        }
        // Covers a recorder that is still running; a recorder already released by onFinish is null
        // and skipped.
        stopRecorder();

    }

    /** Stops and releases a running recorder; a stop before any audio was captured throws, and is let go. */
    private void stopRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // No audio data was captured yet.
            }
            // Release runs whether or not stop threw, so the recorder is always freed.
            recorder.release();
            recorder = null;
        }
    }

    /**
     * The file name and path are set only when SDCardUtils.isSDCardEnableByEnvironment() returns true; without an
     * output file no recorder is returned (null). An IOException from prepare is rethrown
     * unchecked, so the click handler does not catch it.
     */
    public final MediaRecorder createRecorder() {
        try {
            // MediaRecorder requires this order: audio source, then output format, then encoder
            // and output file, then prepare; calling the setters out of order throws
            // IllegalStateException.
            MediaRecorder mediaRecorder = new MediaRecorder();
            // Microphone source, MPEG-4 container, AAC encoder.
            mediaRecorder.setAudioSource(1);
            mediaRecorder.setOutputFormat(2);
            mediaRecorder.setAudioEncoder(3);
            boolean hasOutput = false;
            if (SDCardUtils.isSDCardEnableByEnvironment()) {
                // The name is the current time string plus .m4a, so each recording start gets a
                // new file name.
                setFileName(TimeUtils.getNowString() + ".m4a");
                // Above API 29 the clip goes under the app's external files directory, giving
                // <files dir>/audio/<time>.m4a; otherwise it goes under the external storage root
                // in a folder named after the package.
                if (Build.VERSION.SDK_INT > 29) {
                    StringBuilder builder = new StringBuilder();
                    File externalFilesDir = MainApplication.companion.getContext().getExternalFilesDir("");
                    setFilePath(builder.append(externalFilesDir == null ? null : externalFilesDir.getPath())
                            .append("/audio/").append(getFileName()).toString());
                } else {
                    setFilePath(SDCardUtils.getSDCardPathByEnvironment() + "/" + AppUtils.getAppPackageName() + "/audio/" + getFileName());
                }

                // The output file is set only when FileUtils.createOrExistsFile accepts the path.
                if (FileUtils.createOrExistsFile(getFilePath())) {
                    mediaRecorder.setOutputFile(getFilePath());
                    hasOutput = true;
                }
            }
            // A recorder with no output file cannot be prepared, so it is released and the caller
            // receives null.
            if (!hasOutput) {
                mediaRecorder.release();
                return null;
            }

            // An IOException from prepare is passed up unchanged through rethrow.
            mediaRecorder.prepare();
            return mediaRecorder;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final MediaPlayer preparePlayer(String filePath) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            FileInputStream fSream = new FileInputStream(new File(filePath));
            mediaPlayer.reset();
            // The data source is the descriptor of the opened stream rather than the path string.
            mediaPlayer.setDataSource(fSream.getFD());
            mediaPlayer.prepare();
            // Playback starts here, before the player is returned to the caller.
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(completionListener);
            return mediaPlayer;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Wraps the clip in a one-element LocalMedia list and turns it into JSON; the string
     * goes into the send extra.
     */
    public final String getMediaJson() {
        ArrayList list = new ArrayList();
        LocalMedia media = new LocalMedia();
        // Reads the fields directly, so the JSON describes the most recently created file.
        media.setFileName(fileName);
        media.setRealPath(filePath);
        list.add(media);
        String json = GsonUtils.toJson(list);
        return json;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates as it
        // is; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns a fragment with no arguments; all recording state starts at its field defaults.
         */
        public final AudioRecordFragment newInstance() {
            return new AudioRecordFragment();
        }

    }

    public final MediaPlayer.OnCompletionListener completionListener =
            mp -> {

            };


    public final String getFileName() {
        return fileName;
    }

    public final void setFileName( String name) {
        fileName = name;
    }

    public final MediaPlayer getPlayer() {
        return player;
    }

    public final void setPlayer( MediaPlayer mediaPlayer) {
        player = mediaPlayer;
    }

    public final MediaRecorder getRecorder() {
        return recorder;
    }

    public final void setRecorder( MediaRecorder mediaRecorder) {
        recorder = mediaRecorder;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final void setFilePath( String path) {
        filePath = path;
    }

    public final float getRecordSeconds() {
        return recordSeconds;
    }

    public final void setRecordSeconds(float seconds) {
        recordSeconds = seconds;
    }

}
