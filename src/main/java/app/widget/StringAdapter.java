package app.widget;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import f.h.a.a.a.d_2;

import app.chat.room.EmojiTranslator;

import h.a0.d.l_2;

/**
 * List of plain strings. Each item is shown after passing through EmojiTranslator.
 */
@h.h_2
public final class StringAdapter extends d_2<String, BaseViewHolder> {
    public StringAdapter() {
        super(2131492951, null, 2, null);
    }

    // Binds the translated text of the item to the row.
    @Override
    public void l(BaseViewHolder holder, String item) {
        l_2.e(holder, "holder");
        l_2.e(item, "item");
        holder.setText(2131297633, EmojiTranslator.INSTANCE.translate(item));
    }
}
