/*
 * Holds a caption string, empty until set; setCaption stores its argument as given, null included.
 */
package app.share.bean;

public final class Caption {
    public String caption = "";

    public final String getCaption() {
        return caption;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    // Accepts a value without storing it.
    public final void setDisplayText(String text) {
    }
}
