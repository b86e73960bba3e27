package com.belvoria.whchat.jiaozi;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Video player of a feed row. It carries the id of the dynamic it shows.
 */
public class ChatJzvdStd extends JzvdStd {
    /** Id of the dynamic shown in this row. */
    public int mId;

    public ChatJzvdStd(Context context) {
        super(context);
    }

    public ChatJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
