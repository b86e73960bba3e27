/*
 * Holds one mutable int count, zero until set, with a plain getter and setter.
 */
package app.share.bean;

public final class Counter {
    public int count;

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
