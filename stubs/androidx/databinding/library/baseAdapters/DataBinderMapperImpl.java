// Stand-in for the mapper of androidx.databinding's adapters library (databinding-adapters, not
// served): that library has no binding layouts, so every lookup misses.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends com.belvoria.mbaselibrary.DataBinderMapperImpl {
}
