/*
 * Immutable width and height pair with value equality, ordered by area for use in sorted sets.
 */
package face.detect.core;

public class PreviewSize implements Comparable<PreviewSize> {

    public final int width;

    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int compareTo(PreviewSize another) {
        // Sorts by descending area: for this 1920x1080 against 1280x720 the result is 921600 -
        // 2073600, which is negative, so the larger size sorts first.
        return another.width * another.height - width * height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (obj instanceof PreviewSize) {
            PreviewSize size = (PreviewSize) obj;
            return width == size.width && height == size.height;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Rotating width by 16 bits before the XOR makes swapped sizes such as 640x480 and 480x640
        // usually hash differently.
        return height ^ (width << 16 | width >>> 16);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

}
