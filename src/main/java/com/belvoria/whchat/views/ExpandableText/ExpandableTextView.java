package com.belvoria.whchat.views.ExpandableText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a feed row that shows its first lines only; a tap shows the whole text and a second tap
 * folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {
    /** Lines shown while folded. */
    public static final int COLLAPSED_LINES = 4;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> toggle());
    }

    /** Shows content folded. */
    public void setContent(CharSequence content) {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setText(content);
    }

    public void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
