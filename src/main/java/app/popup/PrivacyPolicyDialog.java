/*
 * Shows a consent dialog with agree and disagree buttons and a body text whose tappable links open
 * the user agreement and privacy policy pages. onDialogReady wires the buttons and builds the
 * text. tv_agree calls the listener's onConfirm directly, while tv_disagree hides this dialog and
 * shows an AgreeDialog whose answer goes to the same listener. The two open methods send link taps
 * through ActivityRouter to the URLs that ProtocolUrls returns. The remaining overrides return
 * fixed layout, gravity, dim, animation and padding values for SizedDialog.
 */
package app.popup;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.belvoria.whchat.R;

import app.chat.room.ActivityRouter;
import app.http.ProtocolUrls;
import app.share.dialog.SizedDialog;
import app.ui.callback.DialogListener;

public final class PrivacyPolicyDialog extends SizedDialog {
    public static final Companion Companion = new Companion();
    public final DialogListener mListener;

    public PrivacyPolicyDialog(DialogListener listener) {
        super(0, 0, 0, 7, null);
        mListener = listener;
    }

    /**
     * Target of three click spans in the body text; opens, through ActivityRouter and the host
     * activity, the URL that ProtocolUrls gives for this key.
     */
    public final void openPrivacyPolicy() {
        ActivityRouter router = ActivityRouter.INSTANCE;
        FragmentActivity activity = getActivity();
        router.openWeb(activity, ProtocolUrls.Companion.getUrl(14));
    }

    /**
     * Target of the other two click spans; it takes the same route as openPrivacyPolicy but uses a
     * different URL key.
     */
    public final void openUserAgreement() {
        ActivityRouter router = ActivityRouter.INSTANCE;
        FragmentActivity activity = getActivity();
        router.openWeb(activity, ProtocolUrls.Companion.getUrl(13));
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{16.0F, 0.0F, 16.0F, 0.0F};
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        View view = getView();
        View disagreeView = view == null ? null : view.findViewById(R.id.tv_disagree);
        ((TextView) disagreeView).setOnClickListener(v -> {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // hide keeps the dialog alive rather than dismissing it, so the AgreeDialog shown
                // through this fragment's child manager is not removed with it and can dismiss
                // this dialog later.
                dialog.hide();
            }
            // Ask again before declining; the answer is passed on to this dialog's listener
            AgreeDialog.Companion.newInstance(new DialogListener() {
                @Override
                public void onConfirm() {
                    // Confirming in the second dialog passes on onConfirm and then dismisses this
                    // hidden dialog as well.
                    mListener.onConfirm();
                    dismiss();
                }

                @Override
                public void onCancel() {
                    // Cancelling only passes on onCancel; this dialog is not dismissed on this
                    // path.
                    mListener.onCancel();
                }
            }).show(getChildFragmentManager(), "");
        });
        // tv_agree only reports onConfirm; this method does not dismiss the dialog on that path.
        View agreeRoot = getView();
        ((TextView) (agreeRoot == null ? null : agreeRoot.findViewById(R.id.tv_agree)))
                .setOnClickListener(v -> mListener.onConfirm());
        View textRoot = getView();
        // SpanUtils collects the appended segments and applies each set call to the segment
        // appended just before it; nothing reaches the TextView until create() at the end.
        SpanUtils utils = SpanUtils.with((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.text)));
        utils.append("\u611f\u8c22\u60a8\u4fe1\u4efb\u5e76\u4f7f\u7528\u793a\u4f8bAPP\u3002\n");
        utils.append("1\u3001\u60a8\u5728\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u6216\u670d\u52a1\u65f6\uff0c\u6211\u4eec\u53ef\u80fd\u4f1a\u6536\u96c6\u548c\u4f7f\u7528\u60a8\u7684\u4e0b\u5217\u76f8\u5173\u4fe1\u606f\uff1a\n");
        utils.append("\u5b58\u50a8-\u7528\u4e8e\u7f13\u5b58\u56fe\u7247\u6570\u636e\u3001\u4e0a\u4f20\u5934\u50cf\u3001\u53d1\u5e03\u52a8\u6001\u65f6\u8bbf\u95ee\u76f8\u518c\uff0c\u4f46\u4e0d\u4f1a\u4e3b\u52a8\u8bfb\u53d6\u60a8\u7684\u5b58\u50a8\u6570\u636e\uff1b\n");
        utils.append("\u7535\u8bdd-\u7528\u4e8e\u83b7\u53d6IMEI\u3001MAC\u5730\u5740\u7b49\u8bbe\u5907\u8bc6\u522b\u7b26\u4ee5\u5224\u5b9a\u7528\u6237\u8eab\u4efd\u3001\u4fdd\u969c\u60a8\u7684\u8d26\u53f7\u5b89\u5168\uff1b\n");
        utils.append("\u4f4d\u7f6e\u4fe1\u606f-\u7528\u4e8e\u5e2e\u52a9\u60a8\u67e5\u627e\u9644\u8fd1\u7684\u7fa4\u7ec4\u3001\u9644\u8fd1\u7684\u4eba\uff0c\u4ee5\u53ca\u63d0\u4f9b\u57fa\u4e8e\u5730\u7406\u4f4d\u7f6e\u7684\u63a8\u9001\u670d\u52a1\u3002\n");
        utils.append("2\u3001\u5728\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u6216\u670d\u52a1\u65f6\uff0c\u60a8\u6709\u6743\u8bbf\u95ee\u3001\u66f4\u6b63\u3001\u5220\u9664\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u60a8\u4e5f\u53ef\u4ee5\u66f4\u6539\u60a8\u7684\u6388\u6743\u8303\u56f4\uff0c\u6216\u6ce8\u9500\u8d26\u53f7\u3002\n");
        utils.append("3\u3001\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u7528\u6237\u7684\u9690\u79c1\u548c\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4\u3002\u60a8\u5728\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u65f6\u6240\u63d0\u4f9b\u7684\u4e2a\u4eba\u4fe1\u606f\u5c06\u53ea\u7528\u4e8e\u672c");
        utils.append("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        View firstPolicyRoot = getView();
        // Turns the segment just appended into a link that opens the privacy policy, drawn in the
        // given color resource without underline; the color is looked up from the text view's
        // context each time.
        utils.setClickSpan(ContextCompat.getColor(((TextView) (firstPolicyRoot == null ? null : firstPolicyRoot.findViewById(R.id.text))).getContext(), 2131099733),
                false, v -> openPrivacyPolicy());
        utils.append("\u4e2d\u89c4\u5b9a\u7684\u7528\u9014\u3002\u6b22\u8fce\u60a8\u70b9\u51fb\u67e5\u770b");
        utils.append("\u300a\u7528\u6237\u534f\u8bae\u300b");
        View firstAgreementRoot = getView();
        // Same styling for a user-agreement link; the five link segments alternate, with three
        // opening the privacy policy and two the user agreement, starting with the policy.
        utils.setClickSpan(ContextCompat.getColor(((TextView) (firstAgreementRoot == null ? null : firstAgreementRoot.findViewById(R.id.text))).getContext(), 2131099733),
                false, v -> openUserAgreement());
        utils.append("\u548c");
        utils.append("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        View secondPolicyRoot = getView();
        utils.setClickSpan(ContextCompat.getColor(((TextView) (secondPolicyRoot == null ? null : secondPolicyRoot.findViewById(R.id.text))).getContext(), 2131099733),
                false, v -> openPrivacyPolicy());
        utils.append("\uff0c\u5f53\u60a8\u70b9\u51fb\u201c\u540c\u610f\u201d\u5373\u8868\u793a\u60a8\u5df2\u5145\u5206\u9605\u8bfb\u3001\u7406\u89e3\u5e76\u63a5\u53d7");
        utils.append("\u300a\u7528\u6237\u534f\u8bae\u300b");
        View secondAgreementRoot = getView();
        utils.setClickSpan(ContextCompat.getColor(((TextView) (secondAgreementRoot == null ? null : secondAgreementRoot.findViewById(R.id.text))).getContext(), 2131099733),
                false, v -> openUserAgreement());
        utils.append("\u548c");
        utils.append("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        View thirdPolicyRoot = getView();
        utils.setClickSpan(ContextCompat.getColor(((TextView) (thirdPolicyRoot != null ? thirdPolicyRoot.findViewById(R.id.text) : null)).getContext(), 2131099733),
                false, v -> openPrivacyPolicy());
        utils.append("\u7684\u5168\u90e8\u5185\u5bb9\u3002");
        // Builds the spanned text and sets it on the TextView that was passed to with.
        utils.create();
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public float getDimAmount() {
        return 0.5F;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return 2131493025;
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Factory; the listener gets the final answer from either this dialog or its AgreeDialog.
         */
        public final PrivacyPolicyDialog newInstance(DialogListener listener) {
            return new PrivacyPolicyDialog(listener);
        }
    }
}
