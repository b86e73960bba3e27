// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (the served AAR carries
// none): the library has no binding layouts, so every lookup misses.
package com.chad.library;

public class DataBinderMapperImpl extends com.belvoria.mbaselibrary.DataBinderMapperImpl {
}
