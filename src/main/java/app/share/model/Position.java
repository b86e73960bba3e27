/*
 * Wraps one int index, fixed at construction and exposed through a getter.
 */
package app.share.model;

public final class Position {
    public final int index;

    public Position(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
