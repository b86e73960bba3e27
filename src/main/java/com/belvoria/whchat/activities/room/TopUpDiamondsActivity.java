/*
 * Shows the diamond top-up screen. On init it loads the account balance and the recharge options
 * from the server into a three-column grid. Tapping an option marks it selected and opens a
 * payment dialog for it. The adapter, the current selection and the last opened dialog live on the
 * activity and are shared by the item click handler and the EventBus handler. Registration in init
 * lets a posted Spacer event close that dialog, and onDestroy removes the registration.
 */
package com.belvoria.whchat.activities.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;
import com.belvoria.whchat.bean.GetPay;
import com.belvoria.whchat.bean.Recharge;

import app.adapter.chatroom.RechargeAdapter;
import app.share.bean.Spacer;
import app.gift.ui.RechargeDialog;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.http.ProtocolUrls;
import app.chat.room.ActivityRouter;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class TopUpDiamondsActivity extends BaseV2Activity {
  /**
   * Built by RechargeAdapterProvider on the first getAdapter call and reused after that, so the
   * grid, the network callback and the click handler all work on one list.
   */
  public final Lazy<RechargeAdapter> adapter = LazyKt.lazy(RechargeAdapterProvider.INSTANCE);
  /**
   * Replaced by a new dialog on every item tap; autoRefresh dismisses whichever dialog was created
   * last.
   */
  public RechargeDialog payFragment;

  /**
   * Null until the first tap; after that it holds the item tapped last, whose selected flag the
   * next tap clears.
   */
  public Recharge selectedRecharge;

  /** @return 选中的充值项 */
  public final Recharge getSelectedRecharge() {
    return selectedRecharge;
  }

  /** @return 适配器实例 */
  public final RechargeAdapter getAdapter() {
    return adapter.getValue();
  }

  /**
   * 设置当前选中的充值项
   *
   * @param recharge 充值项
   */
  public final void setSelectedRecharge(Recharge recharge) {
    this.selectedRecharge = recharge;
  }

  /** 收到事件后关闭支付弹窗 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void autoRefresh(Spacer messageEvent) {
    // ThreadMode.MAIN delivers the event on the UI thread, so the dialog can be dismissed even
    // when the event is posted from a background thread.
    this.payFragment.dismiss();
  }

  /** 页面初始化 */
  @Override
  public void init() {
    super.init();
    // 注册 EventBus
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    // 设置标题
    ((TextView) findViewById(R.id.tv_title)).setText("充值钻石");
    // 隐藏右上角按钮
    ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
    // 返回按钮
    ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(__ -> finish());
    // RecyclerView 初始化
    ((RecyclerView) findViewById(R.id.rv_top_gift)).setAdapter(getAdapter());
    ((RecyclerView) findViewById(R.id.rv_top_gift)).setLayoutManager(new GridLayoutManager(this, 3));

    // 拉取充值数据
    showLoading();
    // Loading is shown before the request and dismissed in both the error and the success
    // callbacks, so the spinner clears either way.
    BaseRequest.Companion.getInstance2().fetchPay(new DefaultApiObserver<GetPay>() {
      @Override
      public void handleError(BaseResponse data) {
        super.handleError(data);
        dismissLoading();
      }

      @Override
      public void handleSuccess(GetPay data) {
        super.handleSuccess(data);
        // 更新账户余额
        ((TextView) findViewById(R.id.tv_yue)).setText(String.valueOf(data.getData().getAccount()));
        // 更新充值列表
        getAdapter().setList(data.getData().getRecharge());
        dismissLoading();
      }
    });

    // 充值项点击监听
    getAdapter().setOnItemClickListener((baseAdapter, view, position) -> {
      // When a different item is tapped, the old one is cleared and its row redrawn first. When
      // the same item is tapped again, it is cleared here and then flipped back to true below, so
      // it stays selected and the dialog opens again.
      Recharge selected = getSelectedRecharge();
      if (selected != null) {
        // 取消上一个选中状态
        selected.setSelected(false);
        getAdapter().notifyItemChanged(getAdapter().getData().indexOf(selected));
      }

      getAdapter().getData().get(position).setSelected(!getAdapter().getData().get(position).isSelected());
      // Redraws only the tapped row instead of the whole grid.
      getAdapter().notifyItemChanged(position);
      setSelectedRecharge(getAdapter().getData().get(position));

      // Read again after the assignment above, so the dialog is built for the item just tapped.
      selected = getSelectedRecharge();
      if (selected != null) {
        // 初始化支付弹窗
        this.payFragment = RechargeDialog.Companion.create();
        payFragment.setRecharge(selected);
        payFragment.show(getSupportFragmentManager(), "");
      }
    });

    // 跳转交易明细
    ((TextView) findViewById(R.id.tv_jiaoyi)).setOnClickListener(it -> {
      ActivityRouter.INSTANCE.openTransactionRecord(it.getContext());
    });

    // 点击打开充值协议
    ((TextView) findViewById(R.id.tv_again)).setOnClickListener(__ -> {
      // Opens the web route with the protocol URL looked up for index 3.
      ActivityRouter.INSTANCE.openWeb(this, ProtocolUrls.instance.getProtocolUrl(3));
    });

    // Composes the agreement notice inside the same TextView that opens the protocol: a plain
    // lead-in followed by the agreement title.
    SpanUtils spanUtils = SpanUtils.with((TextView) findViewById(R.id.tv_again));
    spanUtils.append("充值代表已阅读并同意");
    String content = "《 用户充值协议 》";
    spanUtils.append(content);
    // SpanUtils styles the segment appended last, so only the agreement title gets the highlight
    // color.
    spanUtils.setForegroundColor(ContextCompat.getColor(this, com.netease.nim.uikit.R.color.color_29ccb1));
    // Puts the composed text into the TextView passed to with; until this runs, the appends have
    // no visible effect.
    spanUtils.create();
  }

  /** 页面销毁，注销 EventBus */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in init, so the finished activity stops receiving Spacer events.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public int getLayoutId() {
    return 2131492938;
  }
}
