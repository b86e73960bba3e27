// Stand-in for the NetEase IM chat kit (not served): a list adapter holding its items, with one view type per item kind.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemFetchLoadAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final RecyclerView container;
    protected final List<T> data = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView container, List<T> data) {
        this.container = container;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setNewData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
