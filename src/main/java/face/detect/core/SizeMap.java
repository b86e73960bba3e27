/*
 * Groups preview sizes by aspect ratio, and each ratio holds a set of its sizes ordered from
 * largest area down.
 */
package face.detect.core;

import com.alibaba.security.biometrics.camera.size.AspectRatio;

import java.util.HashMap;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMap {

    public final HashMap<AspectRatio, SortedSet<PreviewSize>> sizesByRatio = new HashMap<AspectRatio, SortedSet<PreviewSize>>();
    
    public boolean add(PreviewSize size) {
        // The first existing ratio that matches takes the size; if the size is already there, add
        // returns false and the map stays unchanged.
        for (AspectRatio ratio : sizesByRatio.keySet()) {
            if (ratio.matches(size)) {
                final SortedSet<PreviewSize> sizes = sizesByRatio.get(ratio);
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }
        // No ratio matched, so a new ratio is built from this size and starts its own set.
        SortedSet<PreviewSize> list = new TreeSet<PreviewSize>();
        list.add(size);
        sizesByRatio.put(AspectRatio.of(size.getWidth(), size
                        .getHeight()), list);
        return true;
    }
    
    /**
     * Returns null for a ratio that has no entry.
     */
    public SortedSet<PreviewSize> getSizes(AspectRatio ratio) {
        return sizesByRatio.get(ratio);
    }
    
    public Set<AspectRatio> getRatios() {
        return sizesByRatio.keySet();
    }
}
