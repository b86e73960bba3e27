/*
 * Serializable holder for camera preview and picture dimensions. The JSONField names map each
 * field to a key without the m prefix, such as previewWidth and pictureHeight.
 */
package face.detect.core;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The fields are public as well as wrapped by getters and setters, so JSON mapping and direct
 * access reach the same values; each is zero until set.
 */
public class CaptureSize implements Serializable {
    @JSONField(name = "previewWidth")
    public int mPreviewWidth;
    @JSONField(name = "previewHeight")
    public int mPreviewHeight;
    @JSONField(name = "pictureWidth")
    public int mPictureWidth;
    @JSONField(name = "pictureHeight")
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
