/*
 * Builds and immediately shows a full-width, centered dialog from settings collected on the nested
 * Builder. The Builder gathers texts, colors, listeners and cancel flags, and build() passes
 * itself to the AlertDialog constructor. The constructor inflates the layout and sizes the window.
 * It then applies the colors, hides every text view or button whose text is empty, and wires
 * clicks to the listeners before showing the dialog. Listeners receive the Dialog itself, so they
 * decide whether it closes.
 */
package app.net.request;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.realidentity.R;

public class AlertDialog {

    /**
     * Public so callers can dismiss or query the dialog after construction, which has already
     * shown it.
     */
    public Dialog dialog;

    /**
     * All work happens here, ending in show(), so creating an instance (normally through
     * Builder.build) puts the dialog on screen at once.
     */
    public AlertDialog(final Builder builder) {

        dialog = new Dialog(builder.context);

        // Must run before setContentView; Android rejects window feature requests once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated with a null parent, so the root layout's own size attributes are not applied;
        // the window size is set explicitly below.
        View alertView = LayoutInflater.from(builder.context).inflate(R.layout.rp_alrealidentity_alert_dialog, null);
        dialog.setContentView(alertView);

        // 设置整个dialog布局，不让四边有空隙
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every window setting except the width, height
        // and gravity changed below.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);


        TextView titleText = (TextView) alertView.findViewById(R.id.rp_dialog_title_text);
        TextView subtitleText = (TextView) alertView.findViewById(R.id.rp_dialog_subtitle_text);
        TextView contentText = (TextView) alertView.findViewById(R.id.rp_dialog_content_text);
        ImageView closeBtn = (ImageView) alertView.findViewById(R.id.rp_dialog_close_btn);

        Button positiveBtn = (Button) alertView.findViewById(R.id.rp_dialog_positive_btn);
        Button negativeBtn = (Button) alertView.findViewById(R.id.rp_dialog_negative_btn);

        // The colors are those resolved in the Builder constructor unless the caller overwrote the
        // public fields, since the Builder has no color setters.
        titleText.setTextColor(builder.titleColor);
        subtitleText.setTextColor(builder.subtitleColor);
        contentText.setTextColor(builder.contentColor);
        positiveBtn.setTextColor(builder.positiveColor);
        negativeBtn.setTextColor(builder.negativeColor);

        // 设置标题
        if (TextUtils.isEmpty(builder.title)) {
            // TextUtils.isEmpty treats both null and "" as empty, so a title never set (null by
            // default) removes the view from the layout entirely.
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(builder.title);
        }

        // 设置副标题
        if (TextUtils.isEmpty(builder.subtitle)) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(builder.subtitle);
        }

        // 设置内容
        if (TextUtils.isEmpty(builder.content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(builder.content);
        }
        // 设置"确定"按钮
        if (TextUtils.isEmpty(builder.positiveText)) {
            // positiveText defaults to "", so the button stays hidden unless setPositiveButton
            // gives non-empty text; the click listener is attached only when the button is shown.
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setVisibility(View.VISIBLE);
            positiveBtn.setText(builder.positiveText);
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button does not dismiss on its own; the listener must call dismiss on
                    // the passed Dialog for it to close.
                    builder.positiveListener.onClick(dialog);
                }
            });
        }
        // 设置"取消"按钮
        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            negativeBtn.setVisibility(View.VISIBLE);
            negativeBtn.setText(builder.negativeText);
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.negativeListener.onClick(dialog);
                }
            });
        }

        // 设置关闭按钮
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon is wired even when the negative button is hidden and reuses the
                // negative listener; with the default no-op listener, tapping it leaves the dialog
                // open.
                builder.negativeListener.onClick(dialog);
            }
        });


        // cancelable governs the back key and canceledOnTouchOutside governs taps outside the
        // window; the Builder defaults are true and false.
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.show();
    }


    /**
     * Mutable, chainable settings holder; each setter returns this, and the fields are public, so
     * they can also be set directly before build().
     */
    public static class Builder {
        public Context context;


        public String title;

        public String subtitle;

        public String content;

        public boolean cancelable = true;

        public boolean canceledOnTouchOutside = false;

        public String positiveText = "";

        /**
         * A no-op default means clicks do nothing harmful when no listener was supplied.
         */
        public PositiveListener positiveListener = new PositiveListener() {
            @Override
            public void onClick(Dialog dialog) {

            }
        };

        public String negativeText = "";

        public NegativeListener negativeListener = new NegativeListener() {
            @Override
            public void onClick(Dialog dialog) {

            }
        };

        /**
         * Resolved from resources in the constructor; there is no setter, so overriding a color
         * means assigning the field.
         */
        public int titleColor,
            subtitleColor,
            contentColor,
            positiveColor,
            negativeColor;

        /**
         * The context is needed right away to resolve the default colors, and later to create and
         * inflate the dialog.
         */
        public Builder(Context context) {
            this.context = context;
            titleColor = ContextCompat.getColor(context, R.color.rpsdk_common_text);
            subtitleColor = ContextCompat.getColor(context, R.color.rpsdk_gray_light);
            contentColor = ContextCompat.getColor(context, R.color.rpsdk_common_text);
            positiveColor = ContextCompat.getColor(context, R.color.rpsdk_identity_primary);
            negativeColor = ContextCompat.getColor(context, R.color.rpsdk_gray_light);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * An empty or null text hides the button whatever listener is given; the same listener
         * also serves the close icon.
         */
        public Builder setNegativeButton(String negativeText, NegativeListener l) {
            this.negativeText = negativeText;
            this.negativeListener = l;
            return this;
        }

        public Builder setPositiveButton(String positiveText, PositiveListener l) {
            this.positiveText = positiveText;
            this.positiveListener = l;
            return this;
        }

        /**
         * The back-key and outside-touch flags are always set together.
         */
        public Builder setCancelable(boolean cancelable,
            boolean canceledOnTouchOutside) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call creates and shows a new dialog, because the constructor calls show().
         */
        public AlertDialog build() {
            return new AlertDialog(this);
        }
    }

    public interface PositiveListener {
        void onClick(Dialog dialog);
    }

    public interface NegativeListener {
        void onClick(Dialog dialog);
    }

}
