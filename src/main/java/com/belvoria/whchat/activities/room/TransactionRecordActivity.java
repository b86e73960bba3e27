/*
 * Shows the transaction history as two swipeable tabs, recharge records and consumption records.
 * init first connects the tab indicator to the ViewPager2 using the two titles. It then fills the
 * fragment list in the same order and attaches the list through FragmentListAdapter, so tab i
 * shows fragments.get(i).
 */
package com.belvoria.whchat.activities.room;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

import app.pager.FragmentListAdapter;
import app.gift.ui.TransactionFragment;
import app.gift.ui.TransactionListFragment;
import app.chat.room.TabNavigatorHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TransactionRecordActivity extends BaseV2Activity {
  /**
   * Each fragment is created by its provider on the first get and reused afterwards.
   */
  public final Lazy<TransactionListFragment> rechargeFragment = LazyKt.lazy(RechargeRecordProvider.INSTANCE);

  public final Lazy<TransactionFragment> consumeFragment = LazyKt.lazy(ConsumeRecordProvider.INSTANCE);

  /**
   * Filled only in init, and its order must match titles: recharge first, consumption second.
   */
  public final ArrayList<Fragment> fragments = new ArrayList();

  public final String[] titles = new String[]{"充值记录", "消费记录"};

  /**
   * 获取充值记录Fragment
   */
  public final TransactionListFragment getRechargeFragment() {
    return rechargeFragment.getValue();
  }

  /**
   * 获取消费记录Fragment
   */
  public final TransactionFragment getConsumeFragment() {
    return consumeFragment.getValue();
  }

  /**
   * 初始化页面视图与逻辑
   */
  @Override
  public void init() {
    super.init();

    // 设置页面标题
    ((TextView) findViewById(R.id.attention_title)).setText("交易明细");

    // 返回按钮点击事件，关闭当前页面
    ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(__ -> {
      finish();
    });

    // 初始化 ViewPager2 与 MagicIndicator 联动导航器（掩码 24：第 4、5 个参数取默认值）
    TabNavigatorHelper.buildStringNavigatorWithDefaults(
        TabNavigatorHelper.INSTANCE,
        this.titles,
        (MagicIndicator) findViewById(R.id.magic_indicator),
        (ViewPager2) findViewById(R.id.view_pager),
        false,
        0,
        true,
        24,
        null
    );

    // 添加 Fragment 页面
    fragments.add(getRechargeFragment());
    // Added second, so it appears under the second title.
    fragments.add(getConsumeFragment());

    // 设置 ViewPager 适配器
    ((ViewPager2) findViewById(R.id.view_pager)).setAdapter(new FragmentListAdapter(fragments, this));
  }

  /**
   * 获取布局资源ID
   */
  @Override
  public int getLayoutId() {
    return 2131492940;
  }
}
