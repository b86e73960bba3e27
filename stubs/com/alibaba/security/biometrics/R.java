// Stand-in for the real-person verification SDK (not served): its resource ids, which are the app's resources of the same names.
package com.alibaba.security.biometrics;

public final class R {
    public static final class raw {
        public static final int rp_face_pitch_up = com.belvoria.whchat.R.raw.rp_face_pitch_up;
        public static final int rp_face_open_mouth = com.belvoria.whchat.R.raw.rp_face_open_mouth;
        public static final int rp_face_yaw_left_right = com.belvoria.whchat.R.raw.rp_face_yaw_left_right;
        public static final int rp_face_blink = com.belvoria.whchat.R.raw.rp_face_blink;
        public static final int rp_face_ding = com.belvoria.whchat.R.raw.rp_face_ding;
    }
}
