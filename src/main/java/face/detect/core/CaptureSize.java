package face.detect.core;

import java.io.Serializable;

import f.a.a.a.b;

/**
 * Holds the preview and picture width and height returned by CameraController.getCameraSize. It is
 * Serializable, so changing its fields affects any instances already stored or passed around.
 */
public class CaptureSize implements Serializable {
    @b(name = "previewWidth")
    public int mPreviewWidth;
    @b(name = "previewHeight")
    public int mPreviewHeight;
    @b(name = "pictureWidth")
    public int mPictureWidth;
    @b(name = "pictureHeight")
    public int mPictureHeight;

    public int getPictureHeight() {
        return mPictureHeight;
    }

    public int getPictureWidth() {
        return mPictureWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public void setPictureHeight(int mPictureHeight) {
        this.mPictureHeight = mPictureHeight;
    }

    public void setPictureWidth(int mPictureWidth) {
        this.mPictureWidth = mPictureWidth;
    }

    public void setPreviewHeight(int mPreviewHeight) {
        this.mPreviewHeight = mPreviewHeight;
    }

    public void setPreviewWidth(int mPreviewWidth) {
        this.mPreviewWidth = mPreviewWidth;
    }
}
