/*
 * Shows a top-anchored card for a user described by a JSON string, which the factory stores under
 * "data" in the arguments. onDialogReady parses it with Gson into a JPushBean and fills in the
 * icon, avatar, nickname and signature. It also makes the root layout send a fixed greeting and
 * open a chat with that user. The close button and dismissal of the dialog both remove the
 * fragment through FragmentUtils.remove. Bindings are fetched and null-checked at each use, except
 * the avatar, which is required.
 */
package app.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.belvoria.whchat.bean.JPushBean;

import app.databinding.PageBinding;
import app.audio.ChatRoomManager;
import app.audio.ImageLoader;
import app.share.dialog.GenericDialog;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.util.Objects;

public final class ProfileDialog extends GenericDialog<PageBinding> {
    public static final Factory FACTORY = new Factory();

    public ProfileDialog() {
        // mask 7: all three size arguments use the base dialog's defaults
        super(0, 0, 0, 7, null);
    }

    public static final class Factory {
        public Factory() {
        }

        // Default-argument form: bit 0 of the mask replaces the data with an empty string.
        public static ProfileDialog createDefault(Factory factory, String data, int mask, Object marker) {
            // For example, mask 1 gives create(""), while mask 0 passes data through unchanged;
            // marker is ignored.
            return factory.create((mask & 1) != 0 ? "" : data);
        }

        public final ProfileDialog create(String data) {
            // Passing data through the arguments Bundle lets it survive fragment recreation, which
            // a plain field would not.
            ProfileDialog profileDialog = new ProfileDialog();
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            profileDialog.setArguments(bundle);
            return profileDialog;
        }

        /**
         * Same as create: a dialog for the pushed user in data.
         */
        public final ProfileDialog newInstance(String data) {
            return create(data);
        }
    }

    @Override
    public int getAnimations() {
        return R.style.dy_popwin_anim_style;
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{Float.valueOf(10.0f), Float.valueOf(0.0f), Float.valueOf(10.0f), Float.valueOf(0.0f)};
    }

    public static final void onChatClick(JPushBean jPushBean, View view) {
        // The chat session opens only in onSuccess, using the account that accountOf derives from
        // the user's id and the tapped view's context. Exceptions and failures are ignored, so the
        // dialog stays as it is.
        ChatRoomManager.instance.sendP2PMessage(jPushBean.getId(), "快来一起玩耍吧~", new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                NimUIKit.startP2PSession(view.getContext(), ChatRoomManager.instance.accountOf(jPushBean.getId()));
            }

            @Override
            public void onException(Throwable exception) {
            }

            @Override
            public void onFailed(int code) {
            }
        });
    }

    public static final void onDialogDismissed(ProfileDialog profileDialog, DialogInterface dialogInterface) {
        FragmentUtils.remove(profileDialog);
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        Bundle arguments = getArguments();
        TextView textView2 = null;
        // With no arguments, null is parsed. Whenever parsing yields null, the whole profile block
        // is skipped and only the close and dismiss handlers are set.
        JPushBean jPushBean = GsonUtils.fromJson(arguments == null ? null : arguments.getString("data"), JPushBean.class);
        if (jPushBean != null) {
            PageBinding pageBinding = getBinding();
            if (pageBinding != null) {
                ImageView shareButton = pageBinding.shareButton;
                if (shareButton != null) {
                    // Sex 1 selects the first drawable; any other value, including 0, selects the
                    // second.
                    shareButton.setImageResource(jPushBean.getSex() == 1 ? 2131624043 : 2131624050);
                }
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String head = jPushBean.getHead();
            PageBinding pageBinding2 = getBinding();
            RoundedImageView avatarImage = pageBinding2 == null ? null : pageBinding2.avatarImage;
            // Unlike the other views, the avatar is required: a missing binding throws here,
            // before the title, signature and chat click are set.
            Objects.requireNonNull(avatarImage);
            // mask 4: the placeholder argument falls back to its default value
            ImageLoader.loadImageWithPlaceholder(imageLoader, head, avatarImage, 0, 4, null);
            PageBinding pageBinding3 = getBinding();
            TextView textView = pageBinding3 == null ? null : pageBinding3.titleText;
            if (textView != null) {
                textView.setText(jPushBean.getNick_name());
            }
            PageBinding pageBinding4 = getBinding();
            if (pageBinding4 != null) {
                textView2 = pageBinding4.contentText;
            }
            if (textView2 != null) {
                textView2.setText(jPushBean.getPerson_sign());
            }
            PageBinding pageBinding5 = getBinding();
            if (pageBinding5 != null) {
                // The whole root layout is the tap target for starting a chat with this user.
                ViewGroup viewGroup = pageBinding5.rootLayout;
                if (viewGroup != null) {
                    viewGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            ProfileDialog.onChatClick(jPushBean, clickedView);
                        }
                    });
                }
            }
        }
        PageBinding pageBinding6 = getBinding();
        if (pageBinding6 != null) {
            ImageView imageView = pageBinding6.closeButton;
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        ProfileDialog.onCloseClick(ProfileDialog.this, clickedView);
                    }
                });
            }
        }
        Dialog dialog = getDialog();
        // getDialog is non-null only once the dialog exists, so this method must run after the
        // dialog is created or it throws here.
        Objects.requireNonNull(dialog);
        // This replaces any dismiss listener already set on the Dialog, so every dismissal path
        // ends by removing the fragment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // Dismissal and the close button both end in the same FragmentUtils.remove call.
                ProfileDialog.onDialogDismissed(ProfileDialog.this, dialogInterface);
            }
        });
    }

    public static final void onCloseClick(ProfileDialog profileDialog, View view) {
        FragmentUtils.remove(profileDialog);
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getLayoutId() {
        return 2131492983;
    }

    @Override
    public boolean isDialogCancelable() {
        // Returned to GenericDialog as its cancelable setting.
        return true;
    }
}
