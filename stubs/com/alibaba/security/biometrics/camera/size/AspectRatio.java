// Stand-in for the real-person verification SDK (not served): a width:height ratio in lowest terms.
package com.alibaba.security.biometrics.camera.size;

import face.detect.core.PreviewSize;

/**
 * of reduces by the greatest common divisor, so of(1920, 1080) gives 16:9, while of(0, 0) stays
 * 0:0.
 */
public class AspectRatio {
    public final int x;
    public final int y;

    public AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int a = x, b = y;
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? new AspectRatio(x, y) : new AspectRatio(x / a, y / a);
    }

    public boolean matches(PreviewSize size) {
        return size.getWidth() * y == size.getHeight() * x;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        return y ^ ((x << 16) | (x >>> 16));
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
