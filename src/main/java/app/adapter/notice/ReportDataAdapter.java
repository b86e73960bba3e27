/*
 * Shows report reasons as rows with a title and an icon that reflects each item's selected flag.
 */
package app.adapter.notice;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.ReportData;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ReportDataAdapter extends BaseQuickAdapter<ReportData, BaseViewHolder> {
    public ReportDataAdapter() {
        super(R.layout.item_report, null);
    }

    @Override
    public void convert(BaseViewHolder holder, ReportData item) {
        holder.setText(R.id.tv_name, item.getTitle());
        // The icon is chosen from isSelected on every bind, so changing the flag and notifying the
        // adapter redraws the row.
        holder.setImageResource(R.id.iv_icon, item.isSelected() ? R.mipmap.icon_s : R.mipmap.icon_dj);
    }
}
