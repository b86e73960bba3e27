/*
 * Holds the mutable state of a detection run: a list of actions walked by an index, counters,
 * timing, scores, mode and three Bundles. getInstance lazily creates one shared instance. Callers
 * load the actions with setFrames, then call nextAction repeatedly until it returns Action.DONE.
 * resetState clears counters and bundles between attempts without moving the action index.
 * setCurrentScore keeps the last two scores so that getAverageScore can average them. All fields
 * are public, so they can also be read or written directly, bypassing the accessors.
 */
package app.detect;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.sdk.face.biometrics.core.detect.frame.Action;
import app.detect.frame.Frame;

import app.sdk.face.biometrics.core.model.DetectMode;
import app.sdk.face.biometrics.core.detect.analysis.Analyzer;
import app.sdk.face.biometrics.core.detect.analysis.StateListener;

import java.util.List;

public class DetectSession {
    public Bundle cacheBundle;
    public Bundle paramsBundle;
    public StateListener stateListener;

    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    public static DetectSession instance;
    public boolean started;
    public Bundle stateBundle;

    public boolean paused;
    public Frame frame;
    public DetectMode detectMode;
    public int faceCount;
    public int stepCount;
    public int passCount;
    public int status;
    public int detectCount = 0;
    public int failCount = 0;
    public Action currentAction;
    public Action lastAction;
    public Analyzer analyzer;
    /**
     * Position in frames of the current action; -1 means no action has been taken yet, so the
     * first nextAction moves to index 0.
     */
    public int frameIndex;
    public List<Action> frames;
    public int retries;
    /**
     * Starts at -1 from the constructor but becomes 0 after resetState, so -1 appears only before
     * the first reset.
     */
    public long elapsedTime;
    public long startTime = 0;
    /**
     * Both scores start at 0, not -1, so on a fresh session setCurrentScore(0.8f) gives an average
     * of (0 + 0.8) / 2 = 0.4; call clearScores first for the -1 "unset" behaviour.
     */
    public float currentScore = 0;
    public float previousScore = 0;
    // 图片旋转角度
    public int rotation = 270;
    public boolean completed = false;

    /**
     * frames stays null until setFrames is called, and status keeps its default 0 here, whereas
     * resetState sets it to -100.
     */
    public DetectSession() {
        currentAction = Action.DONE;
        lastAction = Action.DONE;
        paused = false;
        frameIndex = -1;
        retries = 0;
        elapsedTime = -1;
        stateBundle = new Bundle();
        cacheBundle = new Bundle();
        paramsBundle = new Bundle();
        detectMode = DetectMode.INIT;
    }

    public static DetectSession getInstance() {
        return instance == null ? (instance = new DetectSession()) : instance;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isLastFrame() {
        // Needs frames to be non-null; an empty list gives size - 1 = -1, so index -1 already
        // counts as the last frame.
        return frameIndex >= frames.size() - 1;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Saves the current action as lastAction, then advances only if another entry remains,
     * otherwise reports DONE. With frames [A, B] starting at index -1, calls return A (index 0), B
     * (index 1), then DONE on every later call while the index stays 1. A null list also yields
     * DONE.
     */
    public Action nextAction() {
        lastAction = currentAction;
        currentAction = Action.DONE;
        if (frames != null && frameIndex < frames.size() - 1) {
            frameIndex++;
            currentAction = frames.get(frameIndex);
        }
        return currentAction;
    }

    /**
     * Keeps the action list, so the same sequence can be run again.
     */
    public void reset() {
        resetState(true);
    }

    /**
     * Passing false empties the list object given to setFrames, in place, and needs frames to be
     * non-null. The frame index, both actions, mode, paused flag, scores and detectCount are not
     * touched.
     */
    public void resetState(boolean keepFrames) {
        if (!keepFrames) {
            frames.clear();
        }
        // Goes through the getters so that a bundle set to null is recreated before it is cleared.
        getStateBundle().clear();
        getCacheBundle().clear();
        started = false;
        status = -100;
        passCount = 0;
        startTime = 0;
        failCount = 0;
        frame = null;
        retries = 0;
        elapsedTime = 0;
        completed = false;
    }

    public void clearScores() {
        // -1 marks a score as unset, so getAverageScore returns -1 until two new scores have been
        // recorded.
        previousScore = -1;
        currentScore = -1;
    }

    public void setFrames(List<Action> frames) {
        // Stores the caller's list object itself, so later clears here also empty the caller's
        // list.
        this.frames = frames;
        this.frameIndex = -1;
        // Sets both actions to NONE, unlike the constructor, which uses DONE, so callers can tell
        // a loaded but unstarted run apart.
        this.currentAction = Action.NONE;
        this.lastAction = currentAction;
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public void setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    public void setMode(DetectMode detectMode) {
        // The mode is compared and assigned while holding this instance's monitor.
        synchronized (this) {
            if (this.detectMode != detectMode) {
                this.detectMode = detectMode;
            }
        }
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setCurrentScore(float score) {
        // Shifts the old current score into previousScore before storing the new one, so the last
        // two scores form the average pair.
        previousScore = currentScore;
        currentScore = score;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public void clearFrames() {
        // Empties the list but keeps frameIndex, so after this isLastFrame compares against size
        // -1 and nextAction returns DONE.
        if (this.frames != null) {
            this.frames.clear();
        }
    }

    public void setDetectCount(int detectCount) {
        this.detectCount = detectCount;
    }

    public int getFrameCount() {
        return frames == null ? 0 : frames.size();
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public List<Action> getFrames() {
        return this.frames;
    }

    /**
     * Also drops the mode back to INIT and zeroes detectCount; resume only clears the flag, so the
     * mode stays INIT until setMode is called.
     */
    public void pause() {
        paused = true;
        detectMode = DetectMode.INIT;
        setDetectCount(0);
    }

    public int getFailCount() {
        return failCount;
    }

    public void resume() {
        paused = false;
    }

    public Frame getFrame() {
        return frame;
    }

    public Action getCurrentAction() {
        return currentAction;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public Analyzer getAnalyzer() {
        return analyzer;
    }

    public int getFrameNumber() {
        // One-based position: index -1 gives 0 and index 2 gives 3.
        return frameIndex + 1;
    }

    public DetectMode getMode() {
        return detectMode;
    }

    public int getFaceCount() {
        return this.faceCount;
    }

    public int getStepCount() {
        return this.stepCount;
    }

    public int getPassCount() {
        return this.passCount;
    }

    public int getStatus() {
        return this.status;
    }

    public Action getLastAction() {
        return this.lastAction;
    }

    public int getRetries() {
        return this.retries;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public Bundle getCacheBundle() {
        if (cacheBundle == null) {
            cacheBundle = new Bundle();
        }
        return cacheBundle;
    }

    public Bundle getParamsBundle() {
        if (paramsBundle == null) {
            paramsBundle = new Bundle();
        }
        return paramsBundle;
    }

    public float getAverageScore() {
        // Returns -1 if either score is negative; otherwise the plain mean, e.g. 0.6 and 0.8 give
        // 0.7.
        return previousScore < 0 || currentScore < 0 ? -1
                : (previousScore + currentScore) / 2f;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public StateListener getStateListener() {
        // Lazily creates a default listener, so callers never get null here.
        if (stateListener == null) {
            stateListener = new StateListener();
        }
        return stateListener;
    }

    public Bundle getStateBundle() {
        if (stateBundle == null) {
            stateBundle = new Bundle();
        }
        return stateBundle;
    }

    public int getDetectCount() {
        return detectCount;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Empty hook with no effect when called.
     */
    public void onStatus(int status) {

    }

    /**
     * Empty hook with no effect when called.
     */
    public void onRetry(int retryCount) {

    }

    /**
     * Empty hook with no effect when called.
     */
    public void onFrameBitmap(Bitmap frame) {

    }

}
