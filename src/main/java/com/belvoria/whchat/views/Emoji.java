/*
 * A RecyclerView that shows the emoji strings in an eight-column grid and writes the tapped one
 * into an EditText. attachEditText must be called before the grid is used: it installs the lazily
 * created adapter, sets the grid layout, fills the list from EmojiTranslator and registers the
 * click listener. That listener passes the tapped position on to insertEmoji.
 */
package com.belvoria.whchat.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.chat.room.EmojiTranslator;
import app.widget.StringAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Emoji extends RecyclerView {

    public final Context context;

    /**
     * Built on the first getValue by EmojiAdapterFactory; every later call returns that same
     * adapter, so the list and the listener share one instance.
     */
    public final Lazy<StringAdapter> adapter = LazyKt.lazy(EmojiAdapterFactory.INSTANCE);


    private void onItemClick(EditText editText, BaseQuickAdapter<?, ?> $noName_0, View $noName_1, int position) {
        insertEmoji(editText, position);
    }

    private StringAdapter getEmojiAdapter() {
        return this.adapter.getValue();
    }

    public final void attachEditText(EditText editText) {
        setAdapter(getEmojiAdapter());
        setLayoutManager(new GridLayoutManager(context, 8));
        getEmojiAdapter().setList(EmojiTranslator.INSTANCE.getEmojis());
        bindClickListener(editText);
    }

    public final void bindClickListener(EditText editText) {
        getEmojiAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(editText, adapter, view, position));
    }

    public final void insertEmoji(EditText editText, int position) {
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            start = 0;
        }
        // Replaces the selected text with the emoji, or inserts it at the cursor when start equals
        // end. A negative bound, meaning there is no cursor, becomes 0, so with -1 and -1 the
        // emoji goes at the front.
        editable.replace(start, end < 0 ? 0 : end, (CharSequence) getEmojiAdapter().getData().get(position));
    }

    public Emoji(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);

        this.context = mContext;
    }

    public Emoji(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public Emoji(Context mContext) {
        this(mContext, null);
    }
}
