/*
 * Chat row holder for a shared-room message whose attachment provides a room name and image URL.
 * Binding copies the room name into the text view and loads the image with Glide. A tap runs the
 * base handling and then passes the hosting activity and message to the global message click
 * listener. Both bubble background ids are 0.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.bean.ShareRoomBean;
import com.netease.nim.uikit.business.session.viewholder.custom.GuessAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import com.bumptech.glide.Glide;

public class MsgViewHolderGuess extends MsgViewHolderBase {

    private ImageView imageView;
    private TextView textView;

    public MsgViewHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    // 填充消息内容区域

    @Override
    public void inflateContentView() {
        textView = view.findViewById(R.id.tv_name);
        imageView = view.findViewById(R.id.iv_header);
    }


    // 填充内容区域

    @Override
    public void bindContentView() {
        // Expects the attachment to be a GuessAttachment; a null room bean leaves both views
        // unchanged.
        ShareRoomBean shareRoomBean = ((GuessAttachment) message.getAttachment()).getShareRoomBean();
        if (shareRoomBean != null) {
            textView.setText(shareRoomBean.room_name);
            Glide.with(context)
                    .load(shareRoomBean.room_url)
                    .into(imageView);
        }
    }

    // 气泡背景

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    @Override
    public int getContentResId() {
        return R.layout.item_share_room;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        if (NimUIKitImpl.getOnItemMessageClickListener() != null) {
            // The listener needs a FragmentActivity, so the holder's context is cast before the
            // call.
            FragmentActivity context = (FragmentActivity) this.context;
            // Here only a null context stops the callback; the fragment manager is not checked,
            // unlike the user-share holder.
            if (context == null){
                return;
            }
            NimUIKitImpl.getOnItemMessageClickListener().onClickMessage(context, message);
        }
    }
}
