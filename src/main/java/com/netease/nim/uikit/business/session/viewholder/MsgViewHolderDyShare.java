/*
 * Chat row holder for a share message whose attachment carries a user name and avatar URL. Binding
 * reads the attachment's share bean, puts the name in the text view and loads the avatar with
 * Glide. A tap runs the base handling and then goes to the globally registered message click
 * listener together with the hosting activity. Both bubble backgrounds return 0, so this row
 * supplies no bubble resource id.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.bean.ShareBean;
import com.netease.nim.uikit.business.session.viewholder.custom.DyShareAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import com.bumptech.glide.Glide;

public class MsgViewHolderDyShare extends MsgViewHolderBase {

    /**
     * Holds the most recently bound attachment and is replaced on each bind.
     */
    private DyShareAttachment guessAttachment;
    private TextView textView;
    private ImageView imageView;

    public MsgViewHolderDyShare(BaseMultiItemFetchLoadAdapter adapter) {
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
        // A message with no attachment leaves the name and avatar views as they are.
        if (message.getAttachment() == null) {
            return;
        }
        guessAttachment = (DyShareAttachment) message.getAttachment();
        ShareBean shareBean = guessAttachment.shareBean;
        // A null share bean also leaves both views unchanged.
        if (shareBean != null) {
            textView.setText(shareBean.user_name);
            Glide.with(context)
                    .load(shareBean.user_header)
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
        return R.layout.item_share_dy;
    }

    @Override
    public void onItemClick() {
        // Base-class tap handling runs first, then the listener is notified.
        super.onItemClick();
        if (NimUIKitImpl.getOnItemMessageClickListener() != null) {
            // The listener takes a FragmentActivity, so the holder's context is cast to one.
            FragmentActivity context = (FragmentActivity) this.context;
            // A null context or missing fragment manager skips the callback.
            if (context == null || context.getSupportFragmentManager() == null) {
                return;
            }
            NimUIKitImpl.getOnItemMessageClickListener().onClickMessage(context, message);
        }
    }
}
