// Stand-in for the real-person verification SDK (not served): byte encoding for tokens.
package app.common.util;

import android.util.Base64;

public class CodecUtils {
    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
