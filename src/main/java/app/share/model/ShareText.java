/*
 * Holds one mutable text string, empty until setText replaces it with any value.
 */
package app.share.model;

public final class ShareText {
    public String text = "";

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
