/*
 * Lists the gifts the user has received. init wires the title, the back button and a linear list,
 * then requests page 1 once. The reply replaces the BaseQuickAdapter's rows, and each row shows
 * the sender's avatar and name, the gift icon, the gift name with its count, and the time. After a
 * successful reply the empty label is shown only when the list has no rows.
 */
package com.belvoria.whchat.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;
import com.belvoria.whchat.bean.MyGift;
import com.belvoria.whchat.bean.MyGiftBean;

import app.audio.ImageLoader;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

/**
 * My received gifts (the drawer's "我的礼物"): who sent which gift, how many and when
 * (member/mygift, first page).
 */
public final class MyGiftsActivity extends BaseV2Activity {
    /**
     * Created with no data; rows appear only through setList in the request callback.
     */
    public final BaseQuickAdapter<MyGift, BaseViewHolder> adapter = new BaseQuickAdapter<MyGift, BaseViewHolder>(R.layout.item_my_gift, null) {
        @Override
        protected void convert(BaseViewHolder holder, MyGift item) {
            ImageLoader.loadImage(item.getHead(), (ImageView) holder.getView(R.id.iv_head));
            ImageLoader.loadImage(item.getGift_icon(), (ImageView) holder.getView(R.id.iv_gift));
            holder.setText(R.id.tv_name, item.getNick_name());
            // The count is appended after a multiplication sign, for example gift name "Rose" with
            // number 3 renders "Rose × 3".
            holder.setText(R.id.tv_gift, item.getGift_name() + " × " + item.getNumber());
            holder.setText(R.id.tv_time, item.getAdd_time_text());
        }
    };

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("我的礼物");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Only page 1 is requested and nothing loads further pages, so the screen shows whatever
        // that page holds.
        BaseRequest.Companion.getInstance2().fetchMyGifts(1, new DefaultApiObserver<MyGiftBean>() {
            @Override
            public void handleSuccess(MyGiftBean data) {
                super.handleSuccess(data);
                adapter.setList(data.getData().getList());
                // Visibility is set only on success; after an error the empty label keeps whatever
                // state the layout gave it.
                findViewById(R.id.tv_empty).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gifts;
    }
}
