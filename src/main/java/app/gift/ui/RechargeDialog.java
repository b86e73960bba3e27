/*
 * Bottom-aligned payment dialog that shows one recharge package's price and diamond count and lets
 * the user pick one of two payment methods before paying. setRecharge must be called before the
 * view is ready, because onDialogReady reads the recharge field once and only fills the price and
 * diamond texts and wires the confirm button when it is non-null. payType is reset to 1 each time
 * the view is ready, and the two method taps swap the same pair of image resources between the two
 * icons. onDestroyView clears the recharge, so a recreated view needs setRecharge again.
 */
package app.gift.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.alipay.AliPay;
import app.alipay.PayCallback;
import app.share.dialog.SizedDialog;
import app.wechat.WechatPay;

import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Recharge;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeDialog extends SizedDialog {
    public static final Companion Companion = new Companion();
    public Recharge recharge;
    // 1 = WeChat Pay, 2 = Alipay
    public int payType = 1;

    public static final class Companion {
        public Companion() {
        }

        public final RechargeDialog create() {
            return new RechargeDialog();
        }
    }

    public RechargeDialog() {
        super();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Selects option 1: the tapped icon gets one image resource and the other icon gets the
     * second; onAliPayClick uses the same two resources the other way round.
     */
    private void onWxPayClick(View view) {
        setPayType(1);
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_ali_pay))).setImageResource(2131624055);
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_wx_pay))).setImageResource(2131624054);
    }

    private void onAliPayClick(View view) {
        setPayType(2);
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_wx_pay))).setImageResource(2131624055);
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_ali_pay))).setImageResource(2131624054);
    }

    /**
     * recharge is the value captured when the view was set up, not the current field, so clearing
     * the field in onDestroyView does not affect a listener already attached.
     */
    private void onSureClick(Recharge recharge, View view) {
        if (getPayType() == 1) {
            WechatPay.INSTANCE.pay(recharge.getId());
        } else {
            // The success callback dismisses again, but the dialog has normally already been
            // dismissed at the end of this method, right after pay is started.
            AliPay aliPay = AliPay.INSTANCE;
            FragmentActivity activity = getActivity();
            // checkNotNull throws if the fragment has no activity at the moment of the tap.
            Intrinsics.checkNotNull(activity);
            aliPay.pay(activity, recharge.getId(), new PayCallback() {
                @Override
                public void onSuccess() {
                    RechargeDialog.this.dismiss();
                }
            });
        }
        // Runs for both methods right after the pay call, without waiting for a payment result.
        dismiss();
    }

    public final void setRecharge(Recharge recharge) {
        this.recharge = recharge;
    }

    public final int getPayType() {
        return this.payType;
    }

    public final void setPayType(int i) {
        this.payType = i;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a new view shows no package and wires no confirm listener until setRecharge
        // is called again.
        this.recharge = null;
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        // Copied into a local so the confirm lambda captures this exact package.
        Recharge recharge2 = this.recharge;
        View view = null;
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setOnClickListener(this::onCancelClick);
        // Each time the view is ready, the selection returns to option 1, matching the selected
        // image set on the first icon next; the second icon keeps whatever image its layout
        // defines.
        this.payType = 1;
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_wx_pay))).setImageResource(2131624054);
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_wx_pay))).setOnClickListener(this::onWxPayClick);
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_ali_pay))).setOnClickListener(this::onAliPayClick);
        // Without a recharge, the price and diamond texts keep their layout values and the confirm
        // button gets no listener here.
        if (recharge2 != null) {
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_money))).setText(Intrinsics.stringPlus("¥ ", Integer.valueOf(recharge2.getRmb())));
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_gem))).setText(Intrinsics.stringPlus(String.valueOf(recharge2.getDiamonds()), " 钻石"));
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(R.id.tv_sure);
            }
            ((TextView) view).setOnClickListener(v -> onSureClick(recharge2, v));
        }
    }

    @Override
    public Float[] getPaddingDp() {
        return getDefaultPadding();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recharge;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public int getAnimations() {
        return R.style.AnimationLeanback;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
