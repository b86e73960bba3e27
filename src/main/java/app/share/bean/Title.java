/*
 * Holds one mutable title string, empty until setTitle replaces it with any value.
 */
package app.share.bean;

public final class Title {
    public String title = "";

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
