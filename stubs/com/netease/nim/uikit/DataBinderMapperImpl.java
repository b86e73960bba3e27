// Stand-in for the data-binding mapper of the NIM chat kit (not served): none of the kit's layouts
// that the app uses is a binding layout, so every lookup misses.
package com.netease.nim.uikit;

public class DataBinderMapperImpl extends com.belvoria.mbaselibrary.DataBinderMapperImpl {
}
