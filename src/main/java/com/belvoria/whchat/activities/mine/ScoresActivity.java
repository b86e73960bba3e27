/*
 * Shows the user's points, the ALIPAY-type payout account and past withdrawals, and lets the user
 * bind that account or start a withdrawal. refresh sends two independent requests. One sets the
 * points text and the alipay field; the other replaces the withdrawal list. The bind and withdraw
 * buttons act on the alipay field as the last refresh left it. Binding goes through bindDialog and
 * then bind, which refreshes on success. Returning from PointsWithdrawalActivity also refreshes.
 */
package com.belvoria.whchat.activities.mine;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;
import com.belvoria.whchat.bean.BankBean;
import com.belvoria.whchat.bean.BindBean;
import com.belvoria.whchat.bean.Integral;
import com.belvoria.whchat.bean.IntegralBean;
import com.belvoria.whchat.bean.SearchAccountBean;

import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.ui.callback.DialogListener;
import app.ui.social.BindAccountDialog;

/**
 * My points (the drawer's "积分"): the points (common/accountbind), the bound Alipay account, binding
 * one with BindAccountDialog (member/bindali), withdrawing with PointsWithdrawalActivity, and the
 * withdrawals made (member/integral).
 */
public final class ScoresActivity extends BaseV2Activity {
    /** BindAccountDialog's account type of Alipay, the one member/bindali binds. */
    public static final int ALIPAY = 2;
    /**
     * Lets onActivityResult recognise the return from PointsWithdrawalActivity.
     */
    public static final int REQUEST_WITHDRAW = 1;

    /**
     * The ALIPAY-type entry from the last account reply, or null when there was none; both buttons
     * and the withdrawal screen read it.
     */
    public BankBean alipay;
    /**
     * A withdrawal row shows the points spent and the money; for example quota 100 and money 10
     * render "-100 积分(¥10)".
     */
    public final BaseQuickAdapter<Integral, BaseViewHolder> adapter = new BaseQuickAdapter<Integral, BaseViewHolder>(R.layout.item_transaction, null) {
        @Override
        protected void convert(BaseViewHolder holder, Integral item) {
            holder.setText(R.id.tv_nick_name, "提现到" + item.getWithdraw_name() + " " + item.getAccount());
            holder.setText(R.id.tv_time, item.getAdd_time());
            holder.setText(R.id.tv_coins, "-" + item.getQuota() + " 积分(¥" + item.getMoney() + ")");
            // Only status 1 shows as credited; every other status value shows as under review.
            holder.setText(R.id.tv_status, item.getStatus() == 1 ? "已到账" : "审核中");
        }
    };
    /**
     * Built once in init and reused for every bind.
     */
    public BindAccountDialog bindDialog;

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("我的积分");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        bindDialog = new BindAccountDialog(new DialogListener() {
            @Override
            public void onConfirm() {
                // bindDialog is read inside its own listener; this works because onConfirm runs
                // only after the assignment in init has completed.
                bind(bindDialog.getInput());
            }

            @Override
            public void onCancel() {
            }
        });
        ((TextView) findViewById(R.id.tv_bind)).setOnClickListener(v -> {
            // Until a refresh has found an ALIPAY-type entry, tapping bind does nothing.
            if (alipay != null) {
                bindDialog.showForBank(getSupportFragmentManager(), alipay);
            }
        });
        ((TextView) findViewById(R.id.tv_withdraw)).setOnClickListener(v -> {
            // Withdrawing needs an entry whose status is 1, the same test refresh uses to show the
            // account as bound.
            if (alipay == null || alipay.getStatus() != 1) {
                ToastUtils.showShort("请先绑定支付宝账号");
                return;
            }
            // The account entry travels under the "data" key to the withdrawal screen.
            startActivityForResult(new Intent(this, PointsWithdrawalActivity.class).putExtra("data", alipay), REQUEST_WITHDRAW);
        });
        refresh();
    }

    /** Reloads the points, the bound account and the withdrawals. */
    public final void refresh() {
        // The two requests run independently and their replies can arrive in either order; each
        // one touches only its own views.
        BaseRequest.Companion.getInstance2().searchAccount(new DefaultApiObserver<SearchAccountBean>() {
            @Override
            public void handleSuccess(SearchAccountBean data) {
                super.handleSuccess(data);
                ((TextView) findViewById(R.id.tv_points)).setText(data.getData().getAccount().getIntegral());
                // Reset before scanning, so an account no longer returned by the server does not
                // stay in the field.
                alipay = null;
                // The loop does not stop at the first match, so if several entries have type
                // ALIPAY, the last one wins.
                for (BankBean bank : data.getData().getBank()) {
                    if (bank.getAccount_type() == ALIPAY) {
                        alipay = bank;
                    }
                }
                // An entry with a status other than 1 is shown as unbound, but the bind button
                // still opens the dialog for it, because that click only checks for null.
                boolean bound = alipay != null && alipay.getStatus() == 1;
                ((TextView) findViewById(R.id.tv_account)).setText(bound ? "支付宝：" + alipay.getAccount() : "未绑定支付宝");
                ((TextView) findViewById(R.id.tv_bind)).setText(bound ? "更换支付宝" : "绑定支付宝");
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
        // The list is replaced on every refresh, so a new withdrawal appears after returning from
        // the withdrawal screen.
        BaseRequest.Companion.getInstance2().fetchIntegralList(1, 1, new DefaultApiObserver<IntegralBean>() {
            @Override
            public void handleSuccess(IntegralBean data) {
                super.handleSuccess(data);
                adapter.setList(data.getData().getList());
            }
        });
    }

    public final void bind(String account) {
        showLoading();
        BaseRequest.Companion.getInstance2().bindAccount(account, new DefaultApiObserver<BindBean>() {
            @Override
            public void handleSuccess(BindBean data) {
                super.handleSuccess(data);
                dismissLoading();
                ToastUtils.showShort(data.getMessage());
                // Refreshing after a bind reloads the account, so the labels and the withdraw
                // check see the new status.
                refresh();
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                dismissLoading();
                ToastUtils.showShort(data.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so even a cancelled withdrawal reloads the points and
        // the list.
        if (requestCode == REQUEST_WITHDRAW) {
            refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scores;
    }
}
