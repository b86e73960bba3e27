// Stand-in for the real-person verification SDK (not served): its resource ids, which are the app's resources of the same names.
package com.alibaba.security.realidentity;

public final class R {
    public static final class layout {
        public static final int rp_alrealidentity_alert_dialog = com.belvoria.whchat.R.layout.rp_alrealidentity_alert_dialog;
    }

    public static final class id {
        public static final int rp_dialog_title_text = com.belvoria.whchat.R.id.rp_dialog_title_text;
        public static final int rp_dialog_subtitle_text = com.belvoria.whchat.R.id.rp_dialog_subtitle_text;
        public static final int rp_dialog_content_text = com.belvoria.whchat.R.id.rp_dialog_content_text;
        public static final int rp_dialog_close_btn = com.belvoria.whchat.R.id.rp_dialog_close_btn;
        public static final int rp_dialog_positive_btn = com.belvoria.whchat.R.id.rp_dialog_positive_btn;
        public static final int rp_dialog_negative_btn = com.belvoria.whchat.R.id.rp_dialog_negative_btn;
    }

    public static final class color {
        public static final int rpsdk_common_text = com.belvoria.whchat.R.color.rpsdk_common_text;
        public static final int rpsdk_gray_light = com.belvoria.whchat.R.color.rpsdk_gray_light;
        public static final int rpsdk_identity_primary = com.belvoria.whchat.R.color.rpsdk_identity_primary;
    }
}
