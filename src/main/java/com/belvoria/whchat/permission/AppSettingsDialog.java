/*
 * Builds an alert that explains a refused permission and can open the app's system details page,
 * where the user can grant it. A Builder collects the context and the rationale text, and show
 * creates a fresh dialog on each call.
 */
package com.belvoria.whchat.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the user a permission was refused and offers the app's system settings page.
 */
public final class AppSettingsDialog {
    private final Context context;
    private final String rationale;

    /**
     * Private, so instances come only from Builder.build.
     */
    private AppSettingsDialog(Context context, String rationale) {
        this.context = context;
        this.rationale = rationale;
    }

    public final void show() {
        // The dialog cannot be cancelled by back or an outside tap, so it closes only through one
        // of its two buttons.
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // The package URI opens this app's own details page in system settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    // Starting an activity from a non-Activity context such as the application
                    // needs FLAG_ACTIVITY_NEW_TASK; an Activity context does not.
                    if (!(context instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static final class Builder {
        private final Context context;
        private String rationale = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRationale(int resId) {
            // The string is resolved immediately with the builder's context, so later
            // configuration changes do not alter the text.
            rationale = context.getString(resId);
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(context, rationale);
        }
    }
}
