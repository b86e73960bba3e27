/*
 * Turns a first-time user's choice of sex and interest tags into one save request, then opens the
 * main screen. loadTags fills two lists from a single reply. The adapter shows tags as a
 * three-column grid of toggles and keeps each selection on the CateBean itself. The two header
 * images pick a sex into the sex field. submit reads the selected tags straight from the data,
 * needs a sex and at least one tag, and on success starts MainActivity and finishes. The back key
 * is swallowed, so submit is the only way forward.
 */
package com.belvoria.whchat.activities.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV3Activity;
import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.bean.CateBean;
import com.belvoria.whchat.bean.GetRegTag;
import com.belvoria.whchat.bean.Sex;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ImageTextGridBinding;
import app.databinding.RelativeListBaseBinding;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

/**
 * 选择性别和兴趣标签: shown after the first login (check != 1). The sexes are the header's images,
 * the tags the list; the bottom text saves both (user/add_tag) and opens the main screen.
 */
public final class GetRegTagActivity extends BaseV3Activity<RelativeListBaseBinding> {
    /**
     * Shared by the adapter and submit; a tag's selected flag lives on its CateBean, so the
     * selection survives row recycling and submit never has to look at views.
     */
    public final List<CateBean> tags = new ArrayList<>();
    /**
     * Kept in the server's order; chooseSex indexes into it with the header image's position, and
     * the adapter never shows it.
     */
    public final List<Sex> sexes = new ArrayList<>();
    /** The chosen sex id, 0 while none is chosen. */
    public int sex;
    public final TagAdapter adapter = new TagAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_reg_tag;
    }

    @Override
    public void init() {
        super.init();
        setGreetEnabled(false);
        RelativeListBaseBinding binding = getBinding();
        // Three tags per row; the labels fill their cell width because onCreateViewHolder sets
        // MATCH_PARENT.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        // The continue button is looked up from the root by id rather than through a binding
        // field; its click is the only call to submit.
        TextView next = binding.getRoot().findViewById(R.id.textView);
        next.setText("进入");
        next.setOnClickListener(v -> submit());
        ImageTextGridBinding header = binding.listHeader;
        // The header binding can be null, and in that case no sex can be picked, so submit will
        // keep showing the choose-sex toast.
        if (header != null) {
            header.description.setText(getString(R.string.reg_tag_title));
            header.firstImage.setOnClickListener(v -> chooseSex(0));
            header.secondImage.setOnClickListener(v -> chooseSex(1));
            // Only two sex choices are offered, matching the index values 0 and 1 passed to
            // chooseSex.
            header.thirdImage.setVisibility(View.GONE);
            header.fourthImage.setVisibility(View.GONE);
        }
        loadTags();
    }

    public final void loadTags() {
        BaseRequest.Companion.getInstance().fetchRegTags(new DefaultApiObserver<GetRegTag>() {
            @Override
            public void handleSuccess(GetRegTag data) {
                super.handleSuccess(data);
                tags.clear();
                // Both lists are replaced, not appended, so a repeated load leaves no duplicates;
                // this also drops any tag selections made before the reload.
                tags.addAll(data.getData().getList());
                sexes.clear();
                sexes.addAll(data.getData().getSexs());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
    }

    /** index 0 is the first sex the server lists, 1 the second. */
    public final void chooseSex(int index) {
        // Taps before the tags reply arrives, or on an index the server did not supply, are
        // ignored and sex keeps its value; for example, with one sex returned, tapping the second
        // image gives index 1 >= size 1 and returns.
        if (index >= sexes.size() || getBinding() == null || getBinding().listHeader == null) {
            return;
        }
        Sex chosen = sexes.get(index);
        // The server's id is stored, not the index; if the second sex has id 2, tapping the second
        // image sets sex to 2, and that id is what submit sends.
        sex = chosen.getId();
        ImageTextGridBinding header = getBinding().listHeader;
        header.description.setText("性别：" + chosen.getSex());
        // Selected state and image are set on both images every time, so exactly one shows as
        // chosen after any tap.
        header.firstImage.setSelected(index == 0);
        header.secondImage.setSelected(index == 1);
        header.firstImage.setImageResource(index == 0 ? R.drawable._selected : R.drawable._normal);
        header.secondImage.setImageResource(index == 1 ? R.drawable._selected : R.drawable._normal);
    }

    public final void submit() {
        List<Integer> chosen = new ArrayList<>();
        // Ids are collected in list order, not in the order they were tapped.
        for (CateBean tag : tags) {
            if (tag.isSelected()) {
                chosen.add(tag.getId());
            }
        }
        // The sex check comes first, so with nothing chosen the user is told to pick a sex before
        // being told about tags.
        if (sex == 0) {
            ToastUtils.showShort("请选择性别");
            return;
        }
        if (chosen.isEmpty()) {
            ToastUtils.showShort("请选择兴趣标签");
            return;
        }
        showLoading();
        BaseRequest.Companion.getInstance().updateCategories(chosen, sex, new DefaultApiObserver<BaseResponse>() {
            @Override
            public void handleSuccess(BaseResponse data) {
                super.handleSuccess(data);
                // Loading is dismissed in both callbacks so the dialog never outlives the request.
                dismissLoading();
                startActivity(new Intent(GetRegTagActivity.this, MainActivity.class));
                // Finishing removes this screen from the back stack, so leaving MainActivity does
                // not return here.
                finish();
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                dismissLoading();
                ToastUtils.showShort(data.getMessage());
            }
        });
    }

    /**
     * super is not called, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
        // The tags are chosen once, before the app is used.
    }

    /** The tags as toggling labels. */
    public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code: 40dp tall with 6dp margins on every side,
            // and text centred.
            TextView label = new TextView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(40));
            int margin = ConvertUtils.dp2px(6);
            params.setMargins(margin, margin, margin, margin);
            label.setLayoutParams(params);
            label.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(label) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CateBean tag = tags.get(position);
            TextView label = (TextView) holder.itemView;
            label.setText(tag.getCate_name());
            label.setSelected(tag.isSelected());
            // Text and background colours follow the tag's selected flag, so a rebind after a
            // toggle repaints the row.
            label.setTextColor(tag.isSelected() ? Color.WHITE : ContextCompat.getColor(label.getContext(), R.color.color_333333));
            label.setBackgroundColor(tag.isSelected() ? ContextCompat.getColor(label.getContext(), R.color.color_8e6dff) : Color.parseColor("#F2F2F2"));
            label.setOnClickListener(v -> {
                // The position is read at click time rather than captured from onBindViewHolder,
                // because a recycled or shifted row can have moved; NO_POSITION means the row is
                // not currently bound to data, so the tap is dropped.
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                // The flag is flipped on the data, then only that row is rebound, and its colours
                // update in onBindViewHolder.
                tags.get(at).setSelected(!tags.get(at).isSelected());
                notifyItemChanged(at);
            });
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }
    }
}
