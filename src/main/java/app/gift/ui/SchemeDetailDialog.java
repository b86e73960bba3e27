/*
 * Small popup listing a gift tier's count options, anchored at the bottom end of the screen.
 * GiftDialog fills it through setSchemes and then shows it. A tap on an option hands that
 * SchemeDetail to the listener given at construction and closes the popup. The adapter is created
 * lazily and bound to the list in onDialogReady.
 */
package app.gift.ui;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SchemeDetail;

import app.adapter.chatroom.SchemeDetailAdapter;
import app.share.dialog.SizedDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Metadata
public final class SchemeDetailDialog extends SizedDialog {
    public final Lazy schemeAdapter$delegate;
    /**
     * Receives the chosen option; the constructor checks that it is not null.
     */
    public final SchemeDetailListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scheme_detail;
    }

    @Override
    public float getDimAmount() {
        return 0.2F;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.END | Gravity.BOTTOM;
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{0.0F, 0.0F, 15.0F, 0.0F};
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();

        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_scheme_detail))).setAdapter(this.getSchemeAdapter());
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_scheme_detail))).setLayoutManager(new LinearLayoutManager(((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_scheme_detail))).getContext()));
        this.getSchemeAdapter().setOnItemClickListener((adapter, view, position) -> onSchemeItemClick(this, adapter, view, position));
    }

    public final SchemeDetailAdapter getSchemeAdapter() {
        return (SchemeDetailAdapter) this.schemeAdapter$delegate.getValue();
    }

    /**
     * Replaces the shown options. It can run before the popup is displayed, because the adapter is
     * created on demand rather than in onDialogReady.
     */
    public final void setSchemes(List<SchemeDetail> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.getSchemeAdapter().getData().clear();
        this.getSchemeAdapter().addData(list);
    }

    /**
     * marginY is passed on to SizedDialog; GiftDialog derives it from the height of its count row.
     */
    public SchemeDetailDialog(int marginY,SchemeDetailListener listener) {
        super(1, 0, marginY, 2, (DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(listener, "detailListener");
        this.listener = listener;
        this.schemeAdapter$delegate = LazyKt.lazy(SchemeAdapterFactory.INSTANCE);
    }

    /**
     * Reports the tapped option before dismissing, so the listener runs while this popup is still
     * showing.
     */
    public static final void onSchemeItemClick(SchemeDetailDialog dialog, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        dialog.listener.onDetailSelected((SchemeDetail)dialog.getSchemeAdapter().getData().get(position));
        dialog.dismiss();
    }
}
