package com.belvoria.whchat.jiaozi;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Video player of the dynamic detail header (DetailBinding.video).
 */
public class DetailJzvdStd extends JzvdStd {
    public DetailJzvdStd(Context context) {
        super(context);
    }

    public DetailJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
