/*
 * List adapter that shows each string item in one text view of a fixed row layout, after passing
 * it through the emoji translator.
 */
package app.widget;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.chat.room.EmojiTranslator;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringAdapter() {
        // Row layout resource, with no initial data.
        super(2131492951, null);
    }

    // Binds the translated text of the item to the row.
    @Override
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(2131297633, EmojiTranslator.INSTANCE.translate(item));
    }
}
