/*
 * Wraps one int size, fixed at construction and exposed through a getter.
 */
package app.share.model;

public final class Size {
    public final int size;

    public Size(int size) {
        this.size = size;
    }

    public final int getSize() {
        return size;
    }
}
