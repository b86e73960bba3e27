// Stand-in for the NetEase IM chat kit (not served): the chat screen's message list; each row gets the view holder of
// its attachment (NimUIKitImpl.viewHolderOf) or the text one.
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public MsgAdapter(RecyclerView container, List<IMMessage> data) {
        super(container, data);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.viewHolderOf(getItem(position).getAttachment());
        if (type == null) {
            type = MsgViewHolderText.class;
        }
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new Row(holder.create(parent), holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((Row) viewHolder).holder.bind(getItem(position));
    }

    /** Replaces the row of a message with the same uuid, or adds it at the end. */
    public void updateOrAdd(IMMessage message) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isTheSame(message)) {
                data.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        addData(message);
    }

    static final class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
